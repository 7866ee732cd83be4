/*
 * Checks that a script action sees the scope's variables as globals and leaves its functions in
 * the shared JavaScriptEnvironment.
 */
package cynelia.com.occasio.actions.script

import cynelia.com.occasio.io.types.data.individual.Bool
import cynelia.com.occasio.io.types.data.individual.Text
import cynelia.com.occasio.javascript.JavaScriptEnvironment
import cynelia.com.occasio.javascript.load
import cynelia.com.occasio.javascript.screen
import cynelia.com.occasio.javascript.script
import cynelia.com.occasio.storyboard.EventContext
import cynelia.com.occasio.variables_scope.VariableScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScriptActionTest {
    @Test
    fun scriptReadsTheScopeAndDefinesAFunctionForLater() {
        val activity = screen()
        val scope = VariableScope().apply { variables = mapOf("NAME" to Text("Ada"), "ON" to Bool(true)) }
        load(activity, scope, script("var greeting = 'Hi ' + NAME + ' ' + ON; function greet(end) { return greeting + end; }"))
        // greet runs later with an empty scope but still returns the greeting built at load time,
        // with the Bool printed as true and the "!" argument appended.
        assertEquals("Hi Ada true!", JavaScriptEnvironment.getInstance().run("greet", EventContext(activity, VariableScope()), "!"))
    }
}
