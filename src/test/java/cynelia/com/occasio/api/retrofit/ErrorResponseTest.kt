/*
 * Checks how ErrorResponse turns an HTTP code and body, or a bare exception, into an error code,
 * reason, metadata, flags and throwable, and how hasFlag looks up a flag among them.
 */
package cynelia.com.occasio.api.retrofit

import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorResponseTest {
    /**
     * Joins every field into one string so each case needs one assertEquals; a null field prints
     * as "null".
     */
    private fun ErrorResponse.text() = "$errorCode $reason $metadata $flags ${throwable.message}"

    private fun read(body: String) = ErrorResponse(400, body.toResponseBody()).text()

    @Test
    fun readsErrorBodiesAndFailures() {
        val error = ErrorResponse(400, """{"error": {"reason": "Bad", "data": {"f": 1}, "flags": ["data_version_must_exist", 3]}}""".toResponseBody())
        // The numeric flag 3 is kept next to the text flag, and the reason doubles as the
        // throwable's message.
        assertEquals("""400 Bad {"f":1} [data_version_must_exist, 3] Bad true""", "${error.text()} ${error.hasFlag("data_version_must_exist")}")
        assertEquals("400 No body {} [] No body", read(""))
        assertEquals("400 No error key {} [] No error key", read("""{"message": "x"}"""))
        // A body that is not JSON leaves every field null, while the empty and keyless bodies
        // above get a fallback reason with empty metadata and flags.
        assertEquals("400 null null null null", read("<html>"))
        assertFalse(ErrorResponse(400, "<html>".toResponseBody()).hasFlag("data_version_must_exist"))
        assertFalse(ErrorResponse(400, """{"error": {"reason": "Bad"}}""".toResponseBody()).hasFlag("data_version_must_exist"))
        // An exception alone gives code 0, the reason "Throwable" and keeps the exception's own
        // message.
        assertEquals("0 Throwable {} [] offline", ErrorResponse(IOException("offline")).text())
    }
}
