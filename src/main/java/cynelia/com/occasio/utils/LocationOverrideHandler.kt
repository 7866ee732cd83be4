package cynelia.com.occasio.utils

import android.location.Location
import android.net.Uri
import android.text.TextUtils
import java.util.Calendar

object LocationOverrideHandler {

    /**
     * Handles a deep link with the path "/location". Its "override" query parameter sets a test
     * location given as "lat,lng", or clears the override when it is "none".
     */
    @JvmStatic
    fun handleUri(uri: Uri?) {
        uri?.let { _uri ->
            if (_uri.path == "/location") {
                applyOverride(_uri)
            }
        }
    }

    private fun applyOverride(uri: Uri) {
        // A missing "override" parameter or an empty value leaves the current override unchanged.
        val locationParam = uri.getQueryParameter("override")?:return
        if (!TextUtils.isEmpty(locationParam)) {
            if ("none" == locationParam) {
                LocationManager.getInstance().setOverrideLocation(null)
            } else {
                // Only exactly two comma-separated parts are applied: "51.5,-0.12" sets latitude
                // 51.5 and longitude -0.12, while "1,2,3" and "a,b" are ignored.
                val latLng = locationParam.split(",").toTypedArray()
                if (latLng.size == 2 && latLng.all { it.toDoubleOrNull() != null }) {
                    val testLocation = Location("Occasio App Control")
                    testLocation.latitude = java.lang.Double.valueOf(latLng[0])
                    testLocation.longitude = java.lang.Double.valueOf(latLng[1])
                    testLocation.time = Calendar.getInstance().timeInMillis
                    LocationManager.getInstance().setOverrideLocation(testLocation)
                }
            }
        }
    }
}
