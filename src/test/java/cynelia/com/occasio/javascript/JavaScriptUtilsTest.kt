/*
 * Builds a script object holding one value of each kind and checks the JavaScriptUtils getters on
 * it: each returns its value only when the key holds the matching kind, and null for a missing
 * key, an undefined value, a wrong kind or a null map. Also checks the full conversion of a map to
 * plain values, the map of undefined values made from a key list, and how ErrorResponse flags
 * become script strings.
 */
package cynelia.com.occasio.javascript

import cynelia.com.occasio.api.retrofit.ErrorResponse
import cynelia.com.occasio.javascript.JavaScriptUtils.generateMapOfNulls
import cynelia.com.occasio.javascript.JavaScriptUtils.getArray
import cynelia.com.occasio.javascript.JavaScriptUtils.getDate
import cynelia.com.occasio.javascript.JavaScriptUtils.getFunction
import cynelia.com.occasio.javascript.JavaScriptUtils.getJSValue
import cynelia.com.occasio.javascript.JavaScriptUtils.getMap
import cynelia.com.occasio.javascript.JavaScriptUtils.getNumber
import cynelia.com.occasio.javascript.JavaScriptUtils.getString
import cynelia.com.occasio.javascript.JavaScriptUtils.mapToJavaValues
import cynelia.com.occasio.storyboard.EventContext
import cynelia.com.occasio.variables_scope.VariableScope
import java.util.Date
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JavaScriptUtilsTest {
    @Test
    fun gettersReadAMapThatAScriptMade() {
        val env = JavaScriptEnvironment.getInstance()
        val context = EventContext(screen(), VariableScope())
        // One property per getter, plus an undefined one that must behave like a missing key.
        env.run("function made() { return {s: 'a', n: 2.5, d: new Date(5), a: [1.5, 'x'], m: {k: 'v'}, f: function () {}, u: undefined}; }", context)
        // The empty spread selects the function-call overload; unwrapMap gives keys mapped to
        // script values.
        val map = JavaScriptValue(env.run("made", context, *emptyArray())).unwrapMap()!!

        assertEquals("a", getString(map, "s"))
        // A number is not text, so with no default the result is null.
        assertNull(getString(map, "n"))
        // With a default given, the number 2.5 is turned into the text "2.5" rather than replaced.
        assertEquals("2.5", getString(map, "n", "default"))
        assertEquals(2.5, getNumber(map, "n"))
        assertNull(getNumber(map, "s"))
        assertEquals(Date(5), getDate(map, "d"))
        assertNull(getDate(map, "m"))
        assertEquals(listOf(1.5, "x"), getArray(map, "a")!!.map { it.asJavaValue() })
        assertNull(getArray(map, "m"))
        assertEquals("v", getMap(map, "m")!!["k"]!!.unwrapStringValue())
        assertNull(getMap(map, "a"))
        // The wrapper holds the very function object stored in the map.
        assertSame(map["f"]!!.value, getFunction(map, "f")!!.function)
        assertNull(getFunction(map, "s"))
        assertSame(map["s"], getJSValue(map, "s"))
        // An undefined value and an absent key are handled alike: the default for getString, null
        // for every getter.
        for (absent in listOf("u", "missing")) {
            assertEquals("default", getString(map, absent, "default"))
            val getters = listOf(::getString, ::getNumber, ::getDate, ::getArray, ::getMap, ::getFunction, ::getJSValue)
            assertEquals(List(getters.size) { null }, getters.map { it(map, absent) })
        }
        assertNull(getString(null, "s"))

        // Arrays become lists, objects maps, dates Date and undefined null, recursively.
        val java = mapToJavaValues(map)
        assertEquals(listOf("a", 2.5, Date(5), listOf(1.5, "x"), mapOf("k" to "v"), null),
                listOf(java["s"], java["n"], java["d"], java["a"], java["m"], java["u"]))
        // A repeated key is kept once, in first-seen order, with an undefined value.
        assertEquals(listOf("a", "b"), generateMapOfNulls(listOf("a", "b", "a")).filterValues { it.isUndefined() }.keys.toList())
    }

    @Test
    fun errorFlagsBecomeScriptStrings() {
        val error = ErrorResponse(400, """{"error": {"reason": "r", "flags": ["a", 2]}}""".toResponseBody())
        // The numeric flag 2 becomes the text "2".
        assertEquals(listOf("a", "2"), error.flagsAsJsVal.map { it.unwrapStringValue() })
    }
}
