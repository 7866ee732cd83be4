/*
 * Holds the running Application and a private SharedPreferences named after the package in static
 * fields, both set in onCreate, so code anywhere can reach them without being handed a context.
 */
package cynelia.com.occasio;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The manifest's application: the app-wide context and its one SharedPreferences.
 */
public class BaseOccasioApplication extends Application {
    public static SharedPreferences preferences;

    private static BaseOccasioApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }

    public static BaseOccasioApplication getApplication() {
        return application;
    }

    public static Context getContext() {
        // Before onCreate runs, application is null and this throws NullPointerException.
        return application.getApplicationContext();
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }
}
