/*
 * Declares a Retrofit endpoint that returns air-quality data for one point as an RxJava
 * Observable. The relative path resolves against the base URL in AqiConstants, and CONSTANTS
 * exposes that class's single shared INSTANCE.
 */
package app.core;

import com.calnomex.dimension.willow.rise.suns.model.AqiResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Air Quality Index service.
 */
public interface AqiService {
    @NotNull
    public static final AqiConstants CONSTANTS = AqiConstants.INSTANCE;

    /**
     * Example: lat 51.5 and lng -0.12 give the path feed/geo:51.5;-0.12/, with the token added as
     * a query parameter.
     */
    @GET("feed/geo:{lat};{lng}/")
    @NotNull
    io.reactivex.rxjava3.core.Observable<AqiResponse> fetchAqi(@Path("lat") float lat, @Path("lng") float lng, @Query("token") @NotNull String token);

    public static final class AqiConstants {

        @NotNull
        public static final String BASE_URL = "https://api.waqi.info/";
        public static final AqiConstants INSTANCE = new AqiConstants(0);

        public AqiConstants() {
        }

        @NotNull
        public final String getBaseUrl() {
            return BASE_URL;
        }

        public AqiConstants(int unused) {
        }

    }
}
