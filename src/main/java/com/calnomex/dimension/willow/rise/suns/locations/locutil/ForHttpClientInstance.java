package com.calnomex.dimension.willow.rise.suns.locations.locutil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttpClient of the radar views (frame lists and tiles). The system property
 * radar.api.base.url, when set, sends the requests for RainViewer's hosts to that base instead
 * (the stand-in server of stubs/ sets it).
 */
public final class ForHttpClientInstance {

    public static final String RADAR_BASE_URL_PROPERTY = "radar.api.base.url";

    private static volatile ForHttpClientInstance instance;

    private final OkHttpClient httpClient;

    private ForHttpClientInstance() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new RadarBaseUrlInterceptor())
                .build();
    }

    public static ForHttpClientInstance getInstance() {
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

    private static final class RadarBaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String base = System.getProperty(RADAR_BASE_URL_PROPERTY);
            HttpUrl baseUrl = base == null || base.isEmpty() ? null : HttpUrl.parse(base);
            if (baseUrl != null && request.url().host().endsWith("rainviewer.com")) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(baseUrl.scheme())
                        .host(baseUrl.host())
                        .port(baseUrl.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
