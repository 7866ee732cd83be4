package cynelia.com.occasio.javascript

import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.Context
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.Undefined

/**
 * A script function that hands its first argument, as text, to a Kotlin callback.
 */
class JavaScriptFunctionListener(private val callback: (String) -> Unit) : BaseFunction() {
    override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<Any?>): Any {
        callback(Context.toString(args.getOrElse(0) { Undefined.instance }))
        return Undefined.instance
    }
}
