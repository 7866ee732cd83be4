/*
 * Checks HttpImage.checkForImage: a response body whose media type is image/jpeg is saved as a
 * file under the app's files folder and reported as SuccessfulImageImport with a content URI that
 * reads back the same bytes and resolves through InternalFileResolver to that file; any other or
 * missing media type gives the NoneImageType object.
 */
package cynelia.com.occasio.javascript.action_bridges

import android.net.Uri
import androidx.core.content.FileProvider
import cynelia.com.occasio.javascript.action_bridges.HttpImage.HttpImageResponse
import cynelia.com.occasio.utils.InternalFileResolver
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class HttpImageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Body content compared byte for byte after the round trip.
     */
    private val bytes = byteArrayOf(-1, -40, -1, 1, 2, 3)

    /** FileProvider keeps its roots across tests, while each test has a new files folder. */
    @Before
    fun forgetFileProviderRoots() = ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

    @Test
    fun imageResponseIsSavedAndReadBackThroughItsContentUri() {
        // Cast fails, and the test with it, unless the import succeeded.
        val result = HttpImage.checkForImage(bytes.toResponseBody("image/jpeg".toMediaType()))
        val uri = Uri.parse((result as HttpImageResponse.SuccessfulImageImport).imageUri)
        assertArrayEquals(bytes, app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
        val file = InternalFileResolver.resolveFile(uri)
        // Canonical forms let the two paths compare equal whatever relative parts either holds.
        assertEquals(File(app.filesDir, "images").canonicalFile, file.parentFile!!.canonicalFile)
        assertArrayEquals(bytes, file.readBytes())
    }

    @Test
    fun otherTypesAreNoImage() {
        // An image type with a parameter and a non-image type both count as no image.
        for (type in listOf("image/png; charset=x", "text/html")) {
            assertSame(HttpImageResponse.NoneImageType, HttpImage.checkForImage(bytes.toResponseBody(type.toMediaType())))
        }
        // A body with no media type at all is no image either.
        assertSame(HttpImageResponse.NoneImageType, HttpImage.checkForImage(bytes.toResponseBody()))
    }
}
