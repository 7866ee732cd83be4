/*
 * Maps a content URI whose path contains "/internal_files" onto a File in the app's files
 * directory, and throws for any other scheme or path. The path after its first 15 characters is
 * appended to the files directory, and the canonical result must stay inside that directory.
 */
package cynelia.com.occasio.utils

import android.net.Uri
import cynelia.com.occasio.BaseOccasioApplication
import java.io.File

object InternalFileResolver {

    @JvmStatic
    fun resolveFile(contentUri: Uri): File {
        if (contentUri.scheme != "content")
            throw Exception("Unsupported URI Scheme")

        val path = contentUri.path
        if (path == null || !path.contains("/internal_files"))
            throw Exception("Unsupported file location")

        val homePath = BaseOccasioApplication.getContext().filesDir.path

        // Drops the first 15 characters, the length of "/internal_files"
        val internalFilePath = "$homePath${path.substring(15)}"

        val file = File(internalFilePath)
        val baseDir = File(homePath).canonicalFile
        val target = file.canonicalFile
        // Canonical paths resolve ".." and symlinks, and the trailing separator keeps a sibling
        // directory such as "files2" from passing.
        if (target != baseDir && !target.path.startsWith(baseDir.path + File.separator))
            throw Exception("Unsupported file location")

        return file
    }
}
