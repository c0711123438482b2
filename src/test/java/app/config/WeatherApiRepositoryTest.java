package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.model.Status;
import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean;
import com.calnomex.dimension.willow.rise.suns.util.DataDb;
import com.calnomex.dimension.willow.rise.suns.util.Utils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AqiService;
import app.core.AuthInterceptor;
import io.reactivex.rxjava3.schedulers.Schedulers;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Issue 6 (repository and Room level; the DaggerAppComponent path follows once AppModule is
 * staged): current, hourly and daily weather come from the stand-in server and are stored; with
 * the server stopped the same fetch is answered from the database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherApiRepositoryTest {

  @Test
  public void fetchesFromTheServerThenFromTheDatabaseOffline() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Utils.setup(app);
    StubServer server = StubServer.start();
    Retrofit retrofit = new Retrofit.Builder().baseUrl(server.baseUrl())
        .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(new RemoteConfigLoader())).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
    DataDb db = DataDb.create(app);
    WeatherApiRepository repo = new WeatherApiRepository(retrofit.create(WeatherApiService.class),
        retrofit.create(AqiService.class), db.weatherDao());
    String key = repo.fetchGeoLocation(40.71f, -74.0f, false).subscribeOn(Schedulers.io()).blockingFirst().key;

    Resource<TodayParcelable> today = repo.fetchCurrentCondition(key, true, false, true)
        .subscribeOn(Schedulers.io()).blockingLast();
    assertEquals(Status.SUCCESS, today.getStatus());
    List<HourListBean> hours = repo.fetchHourlyWithDefaults(key, 24, true, false, true)
        .subscribeOn(Schedulers.io()).blockingLast().getData();
    assertEquals(24, hours.size());
    DayDetailBean days = repo.fetchDailyForecast(key, 10, true, false, true)
        .subscribeOn(Schedulers.io()).blockingLast().getData();
    assertFalse(days.getDailyForecasts().isEmpty());

    server.close();
    Resource<TodayParcelable> offline = repo.fetchCurrentCondition(key, true, false, true)
        .subscribeOn(Schedulers.io()).blockingLast();
    assertEquals(Status.ERROR, offline.getStatus());
    assertNotNull(offline.getData());
    assertEquals(today.getData().weatherDesc, offline.getData().weatherDesc);
    assertEquals(24, repo.fetchHourlyWithDefaults(key, 24, true, false, true)
        .subscribeOn(Schedulers.io()).blockingLast().getData().size());
    assertEquals(Status.ERROR, repo.fetchDailyForecast(key, 10, true, false, true)
        .subscribeOn(Schedulers.io()).blockingLast().getStatus());
    db.close();
  }
}
