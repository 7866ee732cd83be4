/*
 * Checks that InternalFileResolver.resolveFile throws for a file URI, for a content URI outside
 * internal_files and for one that climbs out of internal_files with "..".
 */
package cynelia.com.occasio.utils

import android.net.Uri
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InternalFileResolverTest {
    @Test
    fun refusesOtherSchemesLocationsAndEscapes() {
        // Each URI is the assertion message, so a failure names the URI that resolved.
        for (uri in listOf("file:///internal_files/a.png", "content://cynelia.com.occasio.file/cache/a.png",
                "content://cynelia.com.occasio.file/internal_files/../shared_prefs/a.xml")) {
            assertThrows(uri, Exception::class.java) { InternalFileResolver.resolveFile(Uri.parse(uri)) }
        }
    }
}
