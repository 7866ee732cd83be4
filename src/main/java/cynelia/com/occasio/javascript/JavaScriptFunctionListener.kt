package cynelia.com.occasio.javascript

class JavaScriptFunctionListener(private val callback: (String) -> Unit) {
    init {
        throw UnsupportedOperationException("issue 3")
    }
}
