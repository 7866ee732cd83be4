/*
 * Wraps an image's content URI, parsed from the raw JSON text by CREATOR; every description and
 * variation it hands out points at that same URI.
 */
package cynelia.com.occasio.io.types.data.individual.image

import android.net.Uri
import cynelia.com.occasio.io.types.JsonTypedValue
import cynelia.com.occasio.update_notifications.IgnoreUpdatables

/**
 * An image given by its content URI.
 */
class ImageDataType(private val contentUri: Uri) {
    class Variation(val contentUri: Uri)

    class ImageDescription(private val variation: Variation) {
        /**
         * Ignores the requested size, so each size yields the one variation.
         */
        fun getVariation(size: Any?): Variation = variation
    }

    fun getImageDescription(updatables: IgnoreUpdatables): ImageDescription =
        ImageDescription(Variation(contentUri))

    companion object {
        @JvmField
        val CREATOR = JsonTypedValue.Creator { ImageDataType(Uri.parse(it.toString())) }
    }
}
