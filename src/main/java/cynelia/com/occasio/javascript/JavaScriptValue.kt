package cynelia.com.occasio.javascript

import java.util.Date
import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.Wrapper

/**
 * A script function, as a script value gives it.
 */
class JavaScriptFunction(val function: Function)

/**
 * A value of a script, read as the Java types that the app uses. Each unwrap gives null when the
 * value is not of that type.
 */
class JavaScriptValue(val value: Any?) {
    fun isUndefined(): Boolean = Undefined.isUndefined(value)

    fun unwrapArray(): Array<JavaScriptValue>? =
        (value as? NativeArray)?.let { array -> Array(array.length.toInt()) { JavaScriptValue(array.get(it, array)) } }

    fun unwrapDate(): Date? =
        if (value is Scriptable && value.className == "Date") Date(Context.toNumber(value).toLong()) else null

    fun unwrapFunction(): JavaScriptFunction? = (value as? Function)?.let(::JavaScriptFunction)

    fun unwrapJSValue(): JavaScriptValue? = this

    fun unwrapMap(): Map<String, JavaScriptValue>? = (value as? NativeObject)?.let { obj ->
        obj.ids.associate { id -> id.toString() to JavaScriptValue(if (id is Int) obj.get(id, obj) else obj.get(id.toString(), obj)) }
    }

    fun unwrapNumber(): Number? = value as? Number

    /** Any value as text, as the script's String() gives it. */
    fun unwrapString(): String? = Context.toString(value)

    /** The value when it is a string. */
    fun unwrapStringValue(): String? = (value as? CharSequence)?.toString()

    /** Arrays as lists, objects as maps, dates, functions and strings as above, undefined as null. */
    fun asJavaValue(): Any? = when (value) {
        is NativeArray -> unwrapArray()!!.map { it.asJavaValue() }
        is NativeObject -> unwrapMap()!!.mapValues { it.value.asJavaValue() }
        is Function -> unwrapFunction()
        is Wrapper -> value.unwrap()
        is Scriptable -> unwrapDate() ?: value
        is CharSequence -> value.toString()
        else -> value.takeUnless { isUndefined() }
    }
}

/**
 * Makes script values from Java ones.
 */
object JavaScriptValueFactory {
    @JvmStatic
    fun create(): JavaScriptValue = JavaScriptValue(Undefined.instance)

    @JvmStatic
    fun create(value: String): JavaScriptValue = JavaScriptValue(value)
}

/**
 * A native action that scripts call with one input, registered in JavaScriptEnvironment by its TYPE.
 */
abstract class JavaScriptBridge {
    abstract fun performAction(input: JavaScriptValue): JavaScriptValue?
}
