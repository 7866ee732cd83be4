/*
 * Base for Retrofit callbacks that splits each reply into two steps. An onAsync method converts
 * the body on whatever thread Retrofit delivers it, then an onThreaded method receives the result
 * through postRunnable. A 202 success is retried with a cloned call after the Retry-After delay.
 * Parent fans one outcome out to registered Child callbacks, and RetryingCallback re-sends a
 * failed call a set number of times before reporting failure.
 */
package cynelia.com.occasio.api.retrofit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ThreadedRetrofitCallback<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful extends ErrorResponse> extends ThreadedCallback implements Callback<CallResponseSuccessful> {
    @Override
    public final void onFailure(final Call<CallResponseSuccessful> call, final Throwable throwable) {
        postRunnable(new Runnable() {
            @Override
            public void run() {
                onThreadedFailure(call, throwable);
            }
        });
    }

    @Override
    public final void onResponse(final Call<CallResponseSuccessful> call, final Response<CallResponseSuccessful> response) {
        try {
            // isSuccessful covers every 2xx code, so 202 is checked inside it. A 202 body is never
            // converted.
            if (response.isSuccessful()) {
                if (response.code() == 202) {
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A Retrofit Call can be executed only once, so a clone is enqueued
                            // with this same callback. The delay comes from
                            // Idempotency.getRetryDelay applied to the Retry-After header.
                            call.clone().enqueue(ThreadedRetrofitCallback.this);
                        }
                    }, Idempotency.getRetryDelay(response.headers().get("Retry-After")));
                } else {
                    // Conversion runs before posting. If it throws IOException or JSONException,
                    // the success path is skipped and the error goes to onFailure below.
                    final AsyncResponseSuccessful successBody = onAsyncResponseSuccessful(response.body());
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            onThreadedResponseSuccessful(successBody);
                        }
                    });
                }
            } else {
                // Non-2xx replies pass the status code and raw error body to the subclass, whose
                // result type must extend ErrorResponse.
                final AsyncResponseUnsuccessful errorResponse = onAsyncResponseUnsuccessful(response.code(), response.errorBody());
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        onThreadedResponseUnsuccessful(errorResponse);
                    }
                });
            }
        } catch (IOException | JSONException e) {
            // A conversion error reaches subclasses the same way a network failure does. For
            // RetryingCallback, this also triggers a retry.
            onFailure(call, e);
        }
    }

    protected ThreadedRetrofitCallback() {
        super();
    }

    public abstract AsyncResponseSuccessful onAsyncResponseSuccessful(CallResponseSuccessful callResponseSuccessful) throws IOException, JSONException;

    public abstract AsyncResponseUnsuccessful onAsyncResponseUnsuccessful(int code, ResponseBody errorBody);

    public abstract void onThreadedFailure(Call<CallResponseSuccessful> call, Throwable throwable);

    public abstract void onThreadedResponseSuccessful(AsyncResponseSuccessful asyncResponseSuccessful);

    public abstract void onThreadedResponseUnsuccessful(AsyncResponseUnsuccessful asyncResponseUnsuccessful);

    /**
     * Lets several Child callbacks share one request. The Parent acts as the Retrofit callback,
     * and each outcome is re-posted to every child added so far.
     */
    public static abstract class Parent<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful extends ErrorResponse> extends ThreadedRetrofitCallback<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful> {
        private final List<Child<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful>> children = new ArrayList<>();

        protected Parent() {
            super();
        }

        public void add(Child<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful> child) {
            children.add(child);
        }

        @Override
        public void onThreadedFailure(Call<CallResponseSuccessful> call, Throwable throwable) {
            for (Child<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful> child : children) {
                child.onFailure(call, throwable);
            }
            // Clearing the list after delivery means each registration receives at most one
            // outcome. Children added afterwards wait for the next outcome this Parent handles.
            children.clear();
        }

        @Override
        public void onThreadedResponseSuccessful(AsyncResponseSuccessful asyncResponseSuccessful) {
            for (Child<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful> child : children) {
                child.onResponseSuccessful(asyncResponseSuccessful);
            }
            children.clear();
        }

        @Override
        public void onThreadedResponseUnsuccessful(AsyncResponseUnsuccessful asyncResponseUnsuccessful) {
            for (Child<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful> child : children) {
                child.onResponseUnsuccessful(asyncResponseUnsuccessful);
            }
            children.clear();
        }

        /**
         * Its delivery methods are private but reachable from Parent, because both are nested in
         * the same top-level class. Each one re-posts through the child's own ThreadedCallback
         * handler, so a child can receive results on a different thread than the Parent.
         */
        public static abstract class Child<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful extends ErrorResponse> extends ThreadedCallback {
            public abstract void onThreadedFailure(Call<CallResponseSuccessful> call, Throwable throwable);

            public abstract void onThreadedResponseSuccessful(AsyncResponseSuccessful asyncResponseSuccessful);

            public abstract void onThreadedResponseUnsuccessful(AsyncResponseUnsuccessful asyncResponseUnsuccessful);

            private void onFailure(final Call<CallResponseSuccessful> call, final Throwable throwable) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        onThreadedFailure(call, throwable);
                    }
                });
            }

            private void onResponseSuccessful(final AsyncResponseSuccessful successful) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        onThreadedResponseSuccessful(successful);
                    }
                });
            }

            private void onResponseUnsuccessful(final AsyncResponseUnsuccessful unsuccessful) {
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        onThreadedResponseUnsuccessful(unsuccessful);
                    }
                });
            }
        }
    }

    /**
     * Re-sends a failed call up to retryCount times, then calls onThreadedFailureAfterRetries.
     */
    public static abstract class RetryingCallback<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful extends ErrorResponse> extends ThreadedRetrofitCallback<CallResponseSuccessful, AsyncResponseSuccessful, AsyncResponseUnsuccessful> {
        private final int retryCount;
        /**
         * This counts retries over the instance's lifetime and is never reset. Reusing one
         * instance for a new request starts with the attempts already spent.
         */
        private int retryAttempts = 0;

        protected RetryingCallback(int retryCount) {
            this.retryCount = retryCount;
        }

        @Override
        public final void onThreadedFailure(final Call<CallResponseSuccessful> call, final Throwable throwable) {
            // Example with retryCount 2: the first failure retries (attempts 1), the second
            // retries (attempts 2), and the third calls onThreadedFailureAfterRetries, so three
            // calls in all. A count of zero or less never retries. The clone is enqueued at once,
            // with no delay.
            if (retryCount > retryAttempts) {
                retryAttempts++;
                call.clone().enqueue(this);
            } else {
                onThreadedFailureAfterRetries(call, throwable);
            }
        }

        public abstract void onThreadedFailureAfterRetries(Call<CallResponseSuccessful> call, Throwable throwable);
    }
}
