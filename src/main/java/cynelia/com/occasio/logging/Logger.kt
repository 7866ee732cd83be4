package cynelia.com.occasio.logging

object Logger {
    @JvmStatic
    fun logErrorWithTag(tag: String, message: String) {
        throw UnsupportedOperationException("issue 4")
    }
}
