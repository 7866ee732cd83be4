package cynelia.com.occasio.api.retrofit;

import android.os.Handler;

public abstract class ThreadedCallback {
    protected void postRunnable(Runnable runnable) {
        throw new UnsupportedOperationException("issue 5");
    }

    protected Handler getHandler() {
        throw new UnsupportedOperationException("issue 5");
    }
}
