/*
 * Dagger builds each of these providers at most once for the app. The graph runs from the OkHttp
 * client through the Retrofit services to the repositories: WeatherApiRepository gets both
 * services and the DAO, and LocateRepository gets the weather service, the DAO and the database.
 * The two service providers also call provideHttpClient directly, so the method caches the client
 * itself to keep one instance across direct and injected calls.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;
import com.calnomex.dimension.willow.rise.suns.util.DataDb;
import com.calnomex.dimension.willow.rise.suns.util.Utils;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import app.config.LocateRepository;
import app.config.WeatherApiRepository;
import app.core.AqiService;
import app.core.AuthInterceptor;
import app.core.WeatherDao;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's singletons: the HTTP client and the two Retrofit services, the database and its DAO,
 * and the repositories over them. The system properties weather.api.base.url and
 * aqi.api.base.url replace the services' base URLs (the stand-in servers of stubs/ use them).
 */
@Module
@InstallIn(SingletonComponent.class)
public class AppModule {

    public static final String WEATHER_BASE_URL_PROPERTY = "weather.api.base.url";
    public static final String AQI_BASE_URL_PROPERTY = "aqi.api.base.url";

    /**
     * Filled by provideHttpClient. Direct calls from the service providers bypass Dagger's
     * scoping, so this field is what keeps them on the same client.
     */
    private OkHttpClient httpClient;

    public AppModule() {
    }

    /**
     * Unscoped: each request for a Context gets the Application itself.
     */
    @Provides
    public Context provideContext(Application application) {
        return application;
    }

    /** The plain client; the weather service adds the API key interceptor to it. */
    @Provides
    @Singleton
    public synchronized OkHttpClient provideHttpClient() {
        // Synchronized with the null check, so concurrent first calls still build a single client:
        // 15 s connect timeout, 20 s read and write.
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    @Provides
    @Singleton
    public WeatherApiService provideWeatherApiService(AuthInterceptor oauthInterceptor) {
        // newBuilder keeps the base client's pool and settings but adds the interceptor only to
        // this copy, so AQI requests go out without it.
        OkHttpClient client = provideHttpClient().newBuilder()
                .addInterceptor(oauthInterceptor)
                .build();
        // A set system property wins, otherwise the service's constant is used. Retrofit rejects a
        // base URL that does not end in a slash.
        return retrofit(System.getProperty(WEATHER_BASE_URL_PROPERTY, WeatherApiService.BASE_API_URL), client)
                .create(WeatherApiService.class);
    }

    @Provides
    @Singleton
    public AqiService provideAqiApi() {
        // Uses the shared client unchanged, with the base URL chosen the same way as for the
        // weather service.
        return retrofit(System.getProperty(AQI_BASE_URL_PROPERTY, AqiService.CONSTANTS.getBaseUrl()),
                provideHttpClient())
                .create(AqiService.class);
    }

    @Provides
    @Singleton
    public DataDb provideDataDb() {
        // Opened with Utils.getApp() as its context, not with the Application this module binds.
        return DataDb.create(Utils.getApp());
    }

    @Provides
    @Singleton
    public WeatherDao provideDao(DataDb db) {
        return db.weatherDao();
    }

    @Provides
    @Singleton
    public WeatherApiRepository provideCombinedRepository(WeatherApiService apiService,
            AqiService aqiApi, WeatherDao dao) {
        return new WeatherApiRepository(apiService, aqiApi, dao);
    }

    @Provides
    @Singleton
    public LocateRepository provideWeatherRepository(WeatherApiService apiService, WeatherDao dao,
            DataDb db) {
        return new LocateRepository(apiService, dao, db);
    }

    /**
     * Each service gets its own Retrofit. Gson converts the bodies, and the RxJava 3 adapter lets
     * service methods return Rx types.
     */
    private static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
