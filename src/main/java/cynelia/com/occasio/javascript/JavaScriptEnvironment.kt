package cynelia.com.occasio.javascript

import android.os.Handler
import android.os.Looper
import android.util.Log
import cynelia.com.occasio.io.types.data.individual.Bool
import cynelia.com.occasio.io.types.data.individual.Enumeration
import cynelia.com.occasio.io.types.data.individual.Text
import cynelia.com.occasio.io.types.data.individual.Url
import cynelia.com.occasio.javascript.action_bridges.ReviewRequest
import cynelia.com.occasio.storyboard.EventContext
import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.Function
import org.mozilla.javascript.RhinoException
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined

/**
 * Runs the app's scripts on Rhino (ES6) in one global scope that every run shares, so a function
 * that one script defines can be called by a later run. During a run the variables of its scope
 * are globals. The thread keeps its Rhino context entered, so Rhino calls made after a run work,
 * and the promise jobs pending after a run are processed on the main looper.
 * Scripts call a bridge with `bridge(TYPE, input)`.
 */
class JavaScriptEnvironment private constructor() {
    private val bridges: Map<String, JavaScriptBridge> = mapOf(ReviewRequest.TYPE to ReviewRequest())
    private var global: ScriptableObject? = null

    /** The context of the run under way (after a run, of the last one). */
    lateinit var eventContext: EventContext
        private set

    fun run(script: String, eventContext: EventContext) {
        within(eventContext) { cx, scope -> cx.evaluateString(scope, script, "script", 1, null) }
    }

    /** Calls the global function of that name; null when there is none or it returns undefined. */
    fun run(functionName: String, eventContext: EventContext, vararg args: Any?): Any? =
        within(eventContext) { cx, scope ->
            (ScriptableObject.getProperty(scope, functionName) as? Function)
                ?.call(cx, scope, scope, Array(args.size) { Context.javaToJS(args[it], scope) })
                ?.takeUnless { Undefined.isUndefined(it) }
        }

    private fun within(eventContext: EventContext, block: (Context, ScriptableObject) -> Any?): Any? {
        val cx = Context.getCurrentContext() ?: ContextFactory.getGlobal().enterContext()
        cx.languageVersion = Context.VERSION_ES6
        cx.optimizationLevel = -1
        val scope = global ?: cx.initStandardObjects().also {
            ScriptableObject.putProperty(it, "bridge", BridgeFunction())
            global = it
        }
        val variables = eventContext.scope.variables
        val shadowed = variables.keys.associateWith { scope.get(it, scope) }
        variables.forEach { (name, value) -> scope.put(name, scope, Context.javaToJS(unwrap(value), scope)) }
        this.eventContext = eventContext
        return try {
            block(cx, scope)
        } catch (e: RhinoException) {
            Log.e(TAG, "script error: ${e.message}")
            null
        } finally {
            shadowed.forEach { (name, old) -> if (old === Scriptable.NOT_FOUND) scope.delete(name) else scope.put(name, scope, old) }
            Handler(Looper.getMainLooper()).post(cx::processMicrotasks)
        }
    }

    private fun unwrap(value: Any?): Any? = when (value) {
        is Text -> value.value
        is Url -> value.value
        is Bool -> value.value
        is Enumeration -> value.value
        else -> value
    }

    /** `bridge(type, input)`: performs the bridge registered under that type with the input. */
    private inner class BridgeFunction : BaseFunction() {
        override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<Any?>): Any? {
            val type = Context.toString(args.getOrNull(0))
            val bridge = bridges[type] ?: throw Context.reportRuntimeError("no bridge $type")
            return bridge.performAction(JavaScriptValue(args.getOrElse(1) { Undefined.instance }))?.value ?: Undefined.instance
        }
    }

    companion object {
        private const val TAG = "JavaScriptEnvironment"
        private val instance = JavaScriptEnvironment()

        @JvmStatic
        fun getInstance(): JavaScriptEnvironment = instance
    }
}
