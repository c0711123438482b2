/*
 * Runs WeatherApiRepository against a StubServer that each test starts and points the app's base
 * URLs at. The repository is taken from a DailyBriefWeatherService that Robolectric creates. Every
 * call is subscribed on the io scheduler and read with blockingLast, so each assertion sees the
 * Observable's final emission. The second test moves the JVM's default time zone and puts it back
 * in finally.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.model.Status;
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;

import io.reactivex.rxjava3.schedulers.Schedulers;
import live.weather.vitality.local.channel.forecast.stubs.StubCities;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;

/**
 * Through the app's own singleton graph (the App from the manifest, DaggerAppComponent,
 * a service it injects), current, hourly and daily weather come from the stand-in server and are
 * stored; with the server stopped the same fetch is answered from the database.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherApiRepositoryTest {
  StubServer server;

  @Before
  public void startServer() throws Exception {
    // Started before every test, so each test begins with a running server; the first test closes
    // it itself.
    server = StubServer.start().useAsBaseUrls();
  }

  @Test
  public void fetchesFromTheServerThenFromTheDatabaseOffline() throws Exception {
    // Creating the service fills its repository field, which the test then uses directly.
    WeatherApiRepository repo =
        Robolectric.buildService(DailyBriefWeatherService.class).create().get().repository;
    // New York's coordinates; the returned key names the city for every later fetch.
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

    // From here every fetch fails on the network, so anything returned must come from storage.
    server.close();
    Resource<TodayParcelable> offline = repo.fetchCurrentCondition(key, true, false, true)
        .subscribeOn(Schedulers.io()).blockingLast();
    // Offline the status is ERROR, yet the data is present and matches the description served
    // earlier.
    assertEquals(Status.ERROR, offline.getStatus());
    assertNotNull(offline.getData());
    assertEquals(today.getData().weatherDesc, offline.getData().weatherDesc);
    assertEquals(24, repo.fetchHourlyWithDefaults(key, 24, true, false, true)
        .subscribeOn(Schedulers.io()).blockingLast().getData().size());
    // For the daily forecast only the ERROR status is checked.
    assertEquals(Status.ERROR, repo.fetchDailyForecast(key, 10, true, false, true)
        .subscribeOn(Schedulers.io()).blockingLast().getStatus());
  }

  /**
   * A city 8 hours ahead of the device's zone, at a moment both share a date (the city's
   * clock at 8:00 or later), keeps its own today as the first daily row.
   */
  @Test
  public void dailyForecastKeepsTheCitysTodayAheadOfTheDeviceZone() {
    // The first stub city whose local clock reads 8:00 or later; get() throws if there is none,
    // which fails the test.
    StubCities.City city = StubCities.ALL.stream()
        .filter(c -> ZonedDateTime.now(c.zone).getHour() >= 8).findFirst().get();
    // The device zone is the city's offset minus 8 hours. A city at +10:00 gives 600 - 480 = 120
    // minutes, "GMT+02:00". A city at +05:30 gives -150 minutes; -150 / 60 = -2 and |-150 % 60| =
    // 30, so "GMT-02:30".
    int offsetMinutes = ZonedDateTime.now(city.zone).getOffset().getTotalSeconds() / 60 - 8 * 60;
    TimeZone deviceZone = TimeZone.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:%02d", offsetMinutes / 60, Math.abs(offsetMinutes % 60))));
    try {
      WeatherApiRepository repo =
          Robolectric.buildService(DailyBriefWeatherService.class).create().get().repository;
      DayDetailBean days = repo.fetchDailyForecast(city.key, 10, true, false, true)
          .subscribeOn(Schedulers.io()).blockingLast().getData();
      // Compares the first ten characters of the first daily row's date, in yyyy-MM-dd form, with
      // today in the city's zone.
      assertEquals(LocalDate.now(city.zone).toString(), days.getDailyForecasts().get(0).getDate().substring(0, 10));
    } finally {
      // Restored even when an assertion fails, so later tests run in the real zone.
      TimeZone.setDefault(deviceZone);
    }
  }
}
