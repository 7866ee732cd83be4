package cynelia.com.occasio.logging

import android.util.Log

/**
 * The app's log: messages go to Android's log under the given tag.
 */
object Logger {
    @JvmStatic
    fun logErrorWithTag(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logInfoWithTag(tag: String, message: String) {
        Log.i(tag, message)
    }
}
