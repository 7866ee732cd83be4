/*
 * Checks JavaScriptEnvironment's shared instance: scope variables of an EventContext become script
 * globals only for the run that carries that context, and calls to absent functions or failing
 * scripts give null while errors go to the log under the class's tag.
 */
package cynelia.com.occasio.javascript

import cynelia.com.occasio.io.types.data.individual.Bool
import cynelia.com.occasio.io.types.data.individual.Enumeration
import cynelia.com.occasio.io.types.data.individual.Text
import cynelia.com.occasio.io.types.data.individual.Url
import cynelia.com.occasio.storyboard.EventContext
import cynelia.com.occasio.variables_scope.VariableScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class JavaScriptEnvironmentTest {
    /**
     * One instance for every test, so globals defined by an earlier run persist.
     */
    private val env = JavaScriptEnvironment.getInstance()
    private val activity = screen()

    /**
     * Wraps the given variables in a scope on the test screen.
     */
    private fun context(vararg variables: Pair<String, Any?>) =
            EventContext(activity, VariableScope().apply { this.variables = mapOf(*variables) })

    /** Calls a function with no arguments (without the spread, Kotlin picks the script overload). */
    private fun call(function: String, context: EventContext) = env.run(function, context, *emptyArray())

    @Test
    fun scopeVariablesAreGlobalsOnlyDuringTheirRun() {
        // Defines global T and a read function reporting T and the types of U, B and E.
        env.run("var T = 'global'; function read() { return [T, typeof U, typeof B, typeof E].join(); }", context())
        val during = context("T" to Text("t"), "U" to Url("u"), "B" to Bool(false), "E" to Enumeration("e"))
        // For this run the scope's T hides the global; Url and Enumeration arrive as strings and
        // Bool as a boolean.
        assertEquals("t,string,boolean,string", call("read", during))
        // The environment keeps the context of the most recent run.
        assertEquals(during, env.eventContext)
        // With an empty scope the global T shows again and U, B and E are undefined.
        assertEquals("global,undefined,undefined,undefined", call("read", context()))
    }

    @Test
    fun absentFunctionsAndScriptErrorsGiveNull() {
        env.run("function nothing() {}", context())
        // A function that returns nothing gives null, like one that does not exist.
        assertNull(call("nothing", context()))
        assertNull(call("noSuchFunction", context()))
        env.run("throw new Error('boom')", context())
        env.run("bridge('no_such_bridge', 1)", context())
        // Exactly these two messages are logged, so the null-returning calls above log nothing.
        assertEquals(listOf("script error: Error: boom (script#1)", "script error: no bridge no_such_bridge (script#1)"),
                ShadowLog.getLogsForTag("JavaScriptEnvironment").map { it.msg })
    }
}
