/*
 * Saves an HTTP response body to a file when its content type is one of a fixed set of image
 * types, and reports the outcome as one of three HttpImageResponse cases. checkForImage picks the
 * file extension from the content type. generateImageFile then writes the body into an images
 * folder under app storage and exposes the file through a FileProvider content URI.
 */
package cynelia.com.occasio.javascript.action_bridges

import androidx.core.content.FileProvider
import cynelia.com.occasio.BaseOccasioApplication
import cynelia.com.occasio.utils.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

object HttpImage {

    private val imageTypes =
            mapOf(
                    "image/png" to "png",
                    "image/jpeg" to "jpg",
                    "image/gif" to "gif",
                    "image/tiff" to "tiff",
                    "image/heic" to "heic",
                    "image/heif" to "heif"
            )

    @JvmStatic
    fun checkForImage(response: ResponseBody): HttpImageResponse {
        // The lookup uses the content type's full text, so a value carrying parameters or
        // different letter case finds no table entry and yields NoneImageType.
        return when (val contentType = response.contentType()?.toString()) {
            null -> HttpImageResponse.NoneImageType
            else ->
                    imageTypes[contentType]?.let { generateImageFile(response, it) }
                            ?: HttpImageResponse.NoneImageType
        }
    }

    private fun generateImageFile(
            body: ResponseBody,
            fileExtension: String
    ): HttpImageResponse {
        val storageDir = FileUtils.storageDir()
        val imageDir = File(storageDir, "images")
        if (!imageDir.exists()) {
            imageDir.mkdirs()
        }

        // Create an image file name
        val locale = Locale.getDefault()
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", locale).format(Date())
        val imageFileName = "httpimage_$timeStamp"
        return try {
            // createTempFile adds a unique part to the timestamped name, so two images saved in
            // the same second still get separate files.
            val file = File.createTempFile(imageFileName, ".$fileExtension", imageDir).apply {
                try {
                    this.sink().buffer().use { sink -> sink.writeAll(body.source()) }
                } catch (exception: java.io.IOException) {
                    this.delete()
                    exception.printStackTrace()
                    return HttpImageResponse.FailedImageImport
                }
            }

            // The authority is the package name plus ".file" and must match the provider declared
            // for it. Only IOException is caught here, so other exceptions from this call reach
            // the caller.
            val uri = FileProvider.getUriForFile(
                BaseOccasioApplication.getContext(),
                BaseOccasioApplication.getContext().packageName + ".file",
                file
            )
            val uriString = uri.toString()
            HttpImageResponse.SuccessfulImageImport(uriString)
        } catch (exception: java.io.IOException) {
            exception.printStackTrace()
            HttpImageResponse.FailedImageImport
        }
    }

    sealed class HttpImageResponse {
        class SuccessfulImageImport(val imageUri: String): HttpImageResponse()
        object FailedImageImport: HttpImageResponse()
        object NoneImageType: HttpImageResponse()
    }
}
