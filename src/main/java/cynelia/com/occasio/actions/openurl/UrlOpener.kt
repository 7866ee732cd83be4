/*
 * Opens a URL in two stages. First it runs the JavaScript hook "didOpenUrl", with the URL passed
 * as an argument and exposed as the variable URL. If the script returns a Scriptable, that value
 * is treated as a promise, and the browser opens whatever URL the promise resolves to. Any other
 * result opens the original URL straight away through an ACTION_VIEW intent.
 */
package cynelia.com.occasio.actions.openurl

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import cynelia.com.occasio.io.property.Property
import cynelia.com.occasio.io.types.data.individual.Text
import cynelia.com.occasio.io.types.data.individual.Url
import cynelia.com.occasio.javascript.JavaScriptEnvironment
import cynelia.com.occasio.javascript.JavaScriptFunctionListener
import cynelia.com.occasio.storyboard.EventContext
import cynelia.com.occasio.ui.presentation.interface_objects.Parent
import cynelia.com.occasio.variables_scope.VariableScope

import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

object UrlOpener {
    fun open(parent: Parent, url: Property<Url>) {
        // An absent Url value or url string returns early, so neither the script nor the browser
        // runs.
        val urlValue = url.optionalValueIgnoringUpdates?.url ?: return

        val variablesScope = VariableScope()
        variablesScope.variables = mapOf("URL" to Text(urlValue))
        val eventContext = EventContext(parent, variablesScope)
        // A null result and any non-Scriptable result both take the else branch and open the
        // original URL.
        when (val javaScript = JavaScriptEnvironment.getInstance().run("didOpenUrl", eventContext, urlValue)) {
            is Scriptable -> {
                attachThenCallback(parent.context, javaScript)
            }
            else -> {
                fireBrowserIntent(parent.context, urlValue)
            }
        }
    }

    private fun fireBrowserIntent(context: Context, url: String) {
        try {
            val intentUrl = Uri.parse(url)
            val browserIntent = Intent(Intent.ACTION_VIEW, intentUrl)
            // NEW_TASK lets startActivity succeed when the context is not an Activity.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(browserIntent)
        } catch (e: Exception) {
            Log.e("OpenURLFactory", "'fireBrowserIntent' has caught an exception")
        }
    }

    private fun attachThenCallback(context: Context, javaScriptPromise: Scriptable) {
        ScriptableObject.callMethod(javaScriptPromise, "then", arrayOf(JavaScriptFunctionListener(UrlOpenerCallback(context))))
    }

    class UrlOpenerCallback(private val context: Context) : (String) -> Unit {
        override fun invoke(newUrl: String) = openNewUrl(newUrl)

        private fun openNewUrl(newUrl: String) {
            // An empty resolved URL means the script declined, so no browser is opened.
            if (newUrl.isNotEmpty()) {
                UrlOpener.fireBrowserIntent(context, newUrl)
            }
        }
    }
}
