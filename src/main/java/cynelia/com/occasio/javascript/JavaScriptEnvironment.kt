package cynelia.com.occasio.javascript

import cynelia.com.occasio.storyboard.EventContext

class JavaScriptEnvironment {
    val eventContext: EventContext
        get() = throw UnsupportedOperationException("issue 3")

    fun run(script: String, eventContext: EventContext) {
        throw UnsupportedOperationException("issue 3")
    }

    fun run(functionName: String, eventContext: EventContext, vararg args: Any?): Any? {
        throw UnsupportedOperationException("issue 3")
    }

    companion object {
        @JvmStatic
        fun getInstance(): JavaScriptEnvironment = throw UnsupportedOperationException("issue 3")
    }
}
