package cynelia.com.occasio.javascript

import java.util.Date

class JavaScriptFunction

class JavaScriptValue {
    fun isUndefined(): Boolean = throw UnsupportedOperationException("issue 3")
    fun unwrapArray(): Array<JavaScriptValue>? = throw UnsupportedOperationException("issue 3")
    fun unwrapDate(): Date? = throw UnsupportedOperationException("issue 3")
    fun unwrapFunction(): JavaScriptFunction? = throw UnsupportedOperationException("issue 3")
    fun unwrapJSValue(): JavaScriptValue? = throw UnsupportedOperationException("issue 3")
    fun unwrapMap(): Map<String, JavaScriptValue>? = throw UnsupportedOperationException("issue 3")
    fun unwrapNumber(): Number? = throw UnsupportedOperationException("issue 3")
    fun unwrapString(): String? = throw UnsupportedOperationException("issue 3")
    fun unwrapStringValue(): String? = throw UnsupportedOperationException("issue 3")
    fun asJavaValue(): Any? = throw UnsupportedOperationException("issue 3")
}

object JavaScriptValueFactory {
    @JvmStatic
    fun create(): JavaScriptValue = throw UnsupportedOperationException("issue 3")

    @JvmStatic
    fun create(value: String): JavaScriptValue = throw UnsupportedOperationException("issue 3")
}

abstract class JavaScriptBridge {
    abstract fun performAction(input: JavaScriptValue): JavaScriptValue?
}
