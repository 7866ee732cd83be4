package cynelia.com.occasio.api.retrofit;

import java.util.UUID;

/**
 * Idempotency keys for API writes, and the wait before re-sending a request answered 202.
 */
public final class Idempotency {
    /** Wait used when Retry-After is missing or not a whole number of seconds. */
    public static final long DEFAULT_RETRY_DELAY = 1000;

    /** A new random key on every call. */
    public static String getIdempotencyKey() {
        return UUID.randomUUID().toString();
    }

    /** Milliseconds to wait for a Retry-After given in seconds. */
    public static long getRetryDelay(String retryAfter) {
        try {
            return Long.parseLong(retryAfter.trim()) * 1000;
        } catch (NullPointerException | NumberFormatException e) {
            return DEFAULT_RETRY_DELAY;
        }
    }
}
