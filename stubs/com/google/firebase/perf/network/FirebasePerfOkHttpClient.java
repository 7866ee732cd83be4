package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) {
        throw new UnsupportedOperationException("issue 5");
    }
}
