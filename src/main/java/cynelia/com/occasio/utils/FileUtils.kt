package cynelia.com.occasio.utils

import cynelia.com.occasio.BaseOccasioApplication
import java.io.File

/**
 * Where the app keeps its own files.
 */
object FileUtils {
    /**
     * The app's files folder: the FileProvider's "internal_files" root, which
     * InternalFileResolver resolves.
     */
    @JvmStatic
    fun storageDir(): File = BaseOccasioApplication.getContext().filesDir
}
