/*
 * Checks that the url action opens its URL, and that a script-defined didOpenUrl can rewrite or
 * cancel that URL through a promise.
 */
package cynelia.com.occasio.actions.openurl

import cynelia.com.occasio.javascript.load
import cynelia.com.occasio.javascript.screen
import cynelia.com.occasio.javascript.script
import cynelia.com.occasio.javascript.started
import cynelia.com.occasio.variables_scope.VariableScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlOpenerTest {
    private fun url(url: String) = """{"action": "url", "properties": {"url": "$url"}}"""

    @Test
    fun opensTheUrlOrTheOneDidOpenUrlResolvesTo() {
        val activity = screen()
        started()
        load(activity, VariableScope(), script("didOpenUrl = undefined"), url("https://example.com/plain"))
        assertEquals(listOf("https://example.com/plain"), started())

        // The promise's callback fires on the main looper, with no later run.
        load(activity, VariableScope(),
                script("function didOpenUrl(url) { return Promise.resolve(url.indexOf('cancel') < 0 ? url.replace('promised', URL.length) : ''); }"),
                url("https://example.com/promised"))
        // This expectation needs URL.length to evaluate to 28 in the script environment.
        assertEquals(listOf("https://example.com/28"), started())

        // The didOpenUrl defined in the previous load is still in effect, so a URL containing
        // "cancel" is dropped, and an action without a url opens nothing.
        load(activity, VariableScope(), url("https://example.com/cancel"), """{"action": "url", "properties": {}}""")
        assertEquals(emptyList<String>(), started())
    }
}
