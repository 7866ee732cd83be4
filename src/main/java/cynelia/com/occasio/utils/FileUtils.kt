package cynelia.com.occasio.utils

import java.io.File

object FileUtils {
    @JvmStatic
    fun storageDir(): File = throw UnsupportedOperationException("issue 4")
}
