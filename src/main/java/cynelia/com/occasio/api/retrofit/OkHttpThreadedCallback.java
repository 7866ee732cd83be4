/*
 * Adapts OkHttp's Callback so results reach subclasses through the handler supplied by
 * ThreadedCallback. A 202 reply is re-sent after the Retry-After delay. Any other reply is first
 * converted by onAsyncResponse on the delivering thread, then posted to onThreadedResponse.
 */
package cynelia.com.occasio.api.retrofit;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class OkHttpThreadedCallback<T> extends ThreadedCallback implements Callback {
    @Override
    public void onFailure(final Call call, final IOException exception) {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                onThreadedFailure(call, exception);
            }
        });
    }

    @Override
    public void onResponse(final Call call, Response response) {
        // The 202 response is closed before retrying so its resources are released. The call is
        // cloned because an OkHttp Call can run only once.
        if (response.code() == 202) {
            response.close();
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FirebasePerfOkHttpClient.enqueue(call.clone(), OkHttpThreadedCallback.this);
                }
            }, Idempotency.getRetryDelay(response.headers().get("Retry-After")));
        } else {
            final T successful = onAsyncResponse(call, response);
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    try {
                        onThreadedResponse(successful);
                    } catch (IOException e) {
                        // An IOException from onThreadedResponse is rerouted to onFailure, which
                        // posts again, so onThreadedFailure runs in a later handler turn.
                        onFailure(call, e);
                    }
                }
            });
        }
    }

    public abstract T onAsyncResponse(Call call, Response response);

    public abstract void onThreadedFailure(Call call, IOException exception);

    public abstract void onThreadedResponse(T successful) throws IOException;
}
