/*
 * Retrofit endpoint that sends a GET to getip.aspx, relative to the client's base URL, and emits
 * the raw response body.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

/**
 * IP lookup service.
 */
public interface IpService {

    @GET("getip.aspx")
    @NotNull
    io.reactivex.rxjava3.core.Observable<okhttp3.ResponseBody> fetchIp();

}
