/*
 * Drives the app's notification paths end to end under Robolectric, against a stub server started
 * once for the class. The ongoing-notification test fills LocationStore with data fetched through
 * the repository and lets App's delayed start of NotificationService fire. It then reads the
 * foreground notification's RemoteViews text in two themes. The alert and push tests run the
 * WorkManager workers through the app's own worker factory on a background thread, then read what
 * reached the NotificationManager shadow. SettingsManager and the server are shared across tests,
 * so each test first sets the location, unit or theme it depends on.
 */
package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.testing.TestListenableWorkerBuilder;
import app.base.LocationStore;
import app.config.WeatherApiRepository;
import app.settings.SettingsManager;
import com.calnomex.dimension.willow.rise.suns.App;
import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.service.LocationPushWork;
import com.calnomex.dimension.willow.rise.suns.service.NotificationService;
import com.calnomex.dimension.willow.rise.suns.service.PeriodicTasksWork;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import live.weather.vitality.local.channel.forecast.stubs.StubCities;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The ongoing notification, the alert and the hourly push. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

  @BeforeClass
  public static void server() throws Exception {
    // Runs once per class; useAsBaseUrls points the app's API base addresses at the stub, so the
    // repository and worker calls below are answered by it.
    StubServer.start().useAsBaseUrls();
  }

  /** Runs a worker made by the app's HiltWorkerFactory off the main thread (Room refuses it). */
  static ListenableWorker.Result run(App app, Class<? extends Worker> type) throws Exception {
    // Passing the app's worker factory gives the worker the same injected dependencies it gets
    // under WorkManager; the builder without a factory would construct it reflectively.
    Worker w = TestListenableWorkerBuilder.from(app, type).setWorkerFactory(app.getWorkerFactory()).build();
    // doWork is synchronous, so blocking on get yields its Result directly; a run longer than 60 s
    // fails the test with a TimeoutException, and an exception inside doWork arrives wrapped in an
    // ExecutionException.
    return Executors.newSingleThreadExecutor().submit(w::doWork).get(60, TimeUnit.SECONDS);
  }

  static List<String> texts(App app, Notification n) {
    // Inflates the notification's custom RemoteViews into a throwaway FrameLayout parent so the
    // shown strings can be collected; only contentView is read, so a notification without one
    // would throw a NullPointerException here.
    return Screens.texts(n.contentView.apply(app, new FrameLayout(app)));
  }

  /** App's start posts the service; its notification (id 19) shows city and temperature, per theme. */
  @Test
  public void ongoingNotificationShowsCityAndTemperatureInTwoThemes() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    // The repository comes from a created DailyBriefWeatherService, which gives the test an
    // injected WeatherApiRepository without building an activity.
    WeatherApiRepository repo = Robolectric.buildService(DailyBriefWeatherService.class).create().get().getRepository();
    String key = StubCities.ALL.get(0).key;
    // subscribeOn(io) keeps database and HTTP work off the main thread; the location takes the
    // first emission, while the condition, hourly and daily calls use blockingLast to wait for the
    // final Resource after any earlier ones.
    LocListBean loc = repo.fetchLocationByKey(key).subscribeOn(Schedulers.io()).blockingFirst();
    Resource<TodayParcelable> current = repo.fetchCurrentCondition(key, true, false, true).subscribeOn(Schedulers.io()).blockingLast();
    // what the home screen's WeatherViewModel publishes for the selected location
    LocationStore.INSTANCE.updateLocation(loc);
    LocationStore.INSTANCE.updateToday(current);
    LocationStore.INSTANCE.updateHourly(repo.fetchHourlyWithDefaults(key, 24, true, false, true).subscribeOn(Schedulers.io()).blockingLast());
    LocationStore.INSTANCE.updateDayDetail(repo.fetchDailyForecast(key, 10, true, false, true).subscribeOn(Schedulers.io()).blockingLast());
    // Unit 0 is pinned because the expected text is built from getTempC; theme 0 gives the
    // baseline layout that theme 3 is compared against.
    SettingsManager.INSTANCE.setTempUnit(0);
    SettingsManager.INSTANCE.setNotificationTheme(0);

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // App.onCreate: NotificationService.start after 3 s
    // The shadow only records the start, so the test builds the service itself from this intent;
    // getNextStartedService also takes it off the queue.
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
    // startCommand(0, 1) passes flags 0 and start id 1; the idle that follows runs whatever the
    // service posted to the main looper before the foreground notification is read.
    ServiceController<NotificationService> sc = Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
    shadowOf(Looper.getMainLooper()).idle();
    // Expected text, for example a tempC of 21.6 rounds to 22 and gives "22°"; Math.round rounds
    // halves up, so 21.5 also gives 22.
    String temp = Math.round(current.getData().getTempC()) + "°";
    assertEquals(19, shadowOf(sc.get()).getLastForegroundNotificationId());
    Notification simple = shadowOf(sc.get()).getLastForegroundNotification();
    assertEquals("WEATHER", simple.getChannelId());
    // containsAll checks only that both strings appear somewhere among the rendered views, not
    // their order or which view holds them.
    assertTrue(texts(app, simple).containsAll(List.of(loc.getLocationName(), temp)));

    SettingsManager.INSTANCE.setNotificationTheme(3); // as ThemeViewModel.setNotificationTheme does
    Thread.sleep(1100); // the service drops rebuilds for the same place within a second (wall clock)
    // The next read comes without idling the looper, so the test counts on this refresh having
    // posted the rebuilt notification by the time it returns.
    NotificationService.Companion.refreshNotification(app);
    Notification cartoon = shadowOf(sc.get()).getLastForegroundNotification();
    // Different layout ids show that the theme swapped the RemoteViews layout, not just the values
    // in it.
    assertNotEquals(simple.contentView.getLayoutId(), cartoon.contentView.getLayoutId());
    assertTrue(texts(app, cartoon).containsAll(List.of(loc.getLocationName(), temp)));
  }

  /** A new alert id is posted (id 51, on its channel) once; the same id again is not. */
  @Test
  public void alertIsPostedOncePerAlertId() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    NotificationManager nm = app.getSystemService(NotificationManager.class);
    StubCities.City city = StubCities.ALL.get(0);
    // The selected location decides which city PeriodicTasksWork checks; the assertions expect
    // city 0 to carry an alert in the stub's answers.
    SettingsManager.INSTANCE.setSelectedLocation(city.key);
    assertEquals(ListenableWorker.Result.success(), run(app, PeriodicTasksWork.class));
    Notification alert = shadowOf(nm).getNotification(51);
    // The alert text is the city name and its country joined by a comma and a space, as "Name,
    // Country".
    assertEquals(city.name + ", " + city.countryName, alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertNotNull(nm.getNotificationChannel(alert.getChannelId()));
    // cancelAll empties the manager, so a null at id 51 after the second run means the worker did
    // not post again for the same alert id.
    nm.cancelAll();
    assertEquals(ListenableWorker.Result.success(), run(app, PeriodicTasksWork.class));
    assertNull(shadowOf(nm).getNotification(51));
    // Switching to city 1 is expected to bring an alert id not seen yet, so id 51 is posted again;
    // this run's Result is not checked, only the notification.
    SettingsManager.INSTANCE.setSelectedLocation(StubCities.ALL.get(1).key);
    run(app, PeriodicTasksWork.class);
    assertNotNull(shadowOf(nm).getNotification(51));
  }

  /** The hourly push posts the selected city's current temperature. */
  @Test
  public void locationPushPostsCurrentConditions() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    StubCities.City city = StubCities.ALL.get(2);
    SettingsManager.INSTANCE.setSelectedLocation(city.key);
    assertEquals(ListenableWorker.Result.success(), run(app, LocationPushWork.class));
    Notification push = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(LocationPushWork.PUSH_NOTIFICATION_ID);
    // Only the prefix of city name plus a space is checked; the text after it is not, so the
    // temperature unit left by other tests does not matter.
    assertTrue(push.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith(city.name + " "));
  }
}
