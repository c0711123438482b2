/*
 * Holds one OkHttpClient for the whole process: getInstance builds the holder lazily and only
 * once, and every caller shares its client, which has a 15-second connect timeout and a 20-second
 * read timeout.
 */
package com.calnomex.dimension.willow.rise.suns.locations.locutil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient of the radar views (frame lists and tiles).
 */
public final class ForHttpClientInstance {

    private static volatile ForHttpClientInstance instance;

    private final OkHttpClient httpClient;

    private ForHttpClientInstance() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static ForHttpClientInstance getInstance() {
        // Double-checked on the class lock; the volatile field makes the built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (ForHttpClientInstance.class) {
                if (instance == null) {
                    instance = new ForHttpClientInstance();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
