package cynelia.com.occasio.api.retrofit;

public final class Idempotency {
    public static String getIdempotencyKey() {
        throw new UnsupportedOperationException("issue 5");
    }

    public static long getRetryDelay(String retryAfter) {
        throw new UnsupportedOperationException("issue 5");
    }
}
