/*
 * Runs when the user picks a target in the share chooser. It reads the chosen component and the
 * count and origin extras from the broadcast intent, logs them, and records one "content"/"shared"
 * analytics event with content_saved set to false.
 */
package cynelia.com.occasio.actions.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

import cynelia.com.occasio.io.types.PrimitiveWrapper
import cynelia.com.occasio.utils.Analytics

class ShareBroadcastReceiver : BroadcastReceiver() {
    /**
     * A null intent or missing extras still produce the event, with every value null.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // Check which application has been picked by user

        val destination = intent?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName?
        val packageName = destination?.packageName
        // Absent extras become null, but an extra stored with a different type makes the cast
        // throw.
        val extraImageCount = intent?.extras?.get("extra_content_image_count") as Int?
        val extraUrlCount = intent?.extras?.get("extra_content_url_count") as Int?
        val extraTextCount = intent?.extras?.get("extra_content_text_count") as Int?
        val extraOrigin = intent?.extras?.get("extra_origin") as String?
        Log.d("ShareBroadcastReceiver", "onReceive: App: $packageName | Images: $extraImageCount | Urls: $extraUrlCount | Text: $extraTextCount | Origin: $extraOrigin" )

        // Each null value is passed as a null parameter rather than being left out, so the event
        // always carries all six keys.
        Analytics.instance().track("content", "shared",
            Analytics.Parameter("content_saved", PrimitiveWrapper.Boolean(false)),
            Analytics.Parameter("content_destination", packageName?.let { PrimitiveWrapper.String(it) }),
            Analytics.Parameter("content_image_count", extraImageCount?.let { PrimitiveWrapper.Number(it) }),
            Analytics.Parameter("content_text_count", extraTextCount?.let { PrimitiveWrapper.Number(it) }),
            Analytics.Parameter("content_url_count", extraUrlCount?.let { PrimitiveWrapper.Number(it) }),
            Analytics.Parameter("origin", extraOrigin?.let { PrimitiveWrapper.String(it) })
        )
    }
}
