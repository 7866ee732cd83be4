package cynelia.com.occasio.utils;

import android.location.Location;

/**
 * Keeps the test location that a deep link sets, and reports it as the current location.
 */
public class LocationManager {
    private static final LocationManager instance = new LocationManager();

    private Location overrideLocation;

    public static LocationManager getInstance() {
        return instance;
    }

    /**
     * A null location clears the override.
     */
    public void setOverrideLocation(Location location) {
        overrideLocation = location;
    }

    public Location getCurrentLocation() {
        return overrideLocation;
    }
}
