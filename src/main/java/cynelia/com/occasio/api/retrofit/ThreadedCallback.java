package cynelia.com.occasio.api.retrofit;

import android.os.Handler;
import android.os.Looper;

/**
 * Base of the threaded callbacks: hands work to the main thread through a main-looper Handler.
 */
public abstract class ThreadedCallback {
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    protected Handler getHandler() {
        return handler;
    }
}
