package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.WorkManagerTestInitHelper;
import app.config.WeatherApiRepository;
import app.settings.SettingsManager;
import com.calnomex.dimension.willow.rise.suns.App;
import com.calnomex.dimension.willow.rise.suns.main.MainActivity;
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager;
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;
import com.calnomex.dimension.willow.rise.suns.widget.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.UUID;
import live.weather.vitality.local.channel.forecast.stubs.StubCities;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import settings.MainThemeFragment;

/**
 * A home-screen widget of each layout family is configured for a city of the
 * stand-in server, the update work it queues runs, and the widget shows the city and temperature;
 * "Find me" follows the device, a tap opens the app, refresh queues an update, a deleted widget
 * loses its settings and its city's periodic work.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

  /** provider, its initial layout, its configure activity, the city and temperature views. */
  private static final Object[][] FAMILIES = {
      {AppWidgetProvider10.class, R.layout.layout_widget_material_10, AppWidgetProvider6ConfigActivity.class, R.id.city, R.id.temp},
      {ZYCWeatherWidget21.class, R.layout.widget_layout_2x1_transparent, AppWidgetProvider1ConfigActivity.class, R.id.tv_location, R.id.tv_temp},
      {ZYNormalWeatherWidget42.class, R.layout.widget_layout_4x2_normal, AppWidgetProvider8ConfigActivity.class, R.id.tv_location, R.id.tv_temp},
      {ZYWeatherDailyWidget.class, R.layout.widget_weather_daily, AppWidgetProvider7ConfigActivity.class, R.id.tv_city, R.id.tv_temp_value},
      {ZYClockSenseWidget.class, R.layout.widget_weather_sense, AppWidgetProvider6ConfigActivity.class, R.id.tv_city_sense, R.id.tv_temp_value_sense},
      {ZYHourlyChartWidget.class, R.layout.widget_hourly_chart, AppWidgetProvider9ConfigActivity.class, R.id.tv_location, R.id.tv_temp},
  };

  @BeforeClass
  public static void server() throws Exception {
    StubServer.start().useAsBaseUrls();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void configuredWidgetsShowTheirCityAndADeletedOneLosesItsSettings() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    ShadowAppWidgetManager widgets = widgetHost(app);
    int[] ids = new int[FAMILIES.length];
    for (int i = 0; i < FAMILIES.length; i++) {
      Object[] f = FAMILIES[i];
      StubCities.City city = StubCities.ALL.get(i);
      ids[i] = widgets.createWidget((Class<? extends AppWidgetProvider>) f[0], (Integer) f[1]);
      Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
          .setClass(app, (Class<? extends Activity>) f[2]).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[i]);
      Activity config = Robolectric.buildActivity((Class<? extends Activity>) f[2], configure).setup().get();
      if (config instanceof AppWidgetProvider6ConfigActivity) {
        pickCity(config, city.key);  // "Add city" -> city search answers with the city's key
      } else {  // alpha screens: "Location" -> ForWidgetAddLocationActivity -> "Add city"
        config.findViewById(R.id.btn_location).performClick();
        ShadowActivity.IntentForResult location = shadowOf(config).getNextStartedActivityForResult();
        Activity chooser = Robolectric.buildActivity(ForWidgetAddLocationActivity.class, location.intent).setup().get();
        pickCity(chooser, city.key);
        shadowOf(config).receiveResult(location.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
      }
      assertTrue(config.isFinishing());
      assertEquals(city.key, SettingsManager.INSTANCE.getWelcomeValue(ids[i]));
      View view = awaitText(widgets, ids[i], (Integer) f[3], city.name);
      String temp = ((TextView) view.findViewById((Integer) f[4])).getText().toString();
      assertTrue(f[0] + " shows " + temp, temp.matches("-?\\d+°"));
    }

    // "Find me" stores "-1": the update finds the device's city and shows it
    int here = widgets.createWidget(ZYAppolloWidget.class, R.layout.widget_weather_apollo_4x2);
    Robolectric.buildActivity(AppWidgetProvider6ConfigActivity.class, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
        .setClass(app, AppWidgetProvider6ConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, here))
        .setup().get().findViewById(R.id.ly_find_me).performClick();
    assertEquals("-1", SettingsManager.INSTANCE.getWelcomeValue(here));
    awaitText(widgets, here, R.id.city, StubCities.byKey(SettingsManager.INSTANCE.getLastLocal()).name);

    // a tap on the widget opens the app
    shadowOf(app).clearNextStartedActivities();
    widgets.getViewFor(ids[0]).findViewById(R.id.view_root).performClick();
    assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    // the refresh button's broadcast queues a new update for the widget's city
    WorkManager work = WorkManager.getInstance(app);
    String once = "WORK_UNIQUE_WIDGET_UPDATE_NAME" + StubCities.ALL.get(0).key;
    UUID before = work.getWorkInfosForUniqueWork(once).get().get(0).getId();
    widgets.getViewFor(ids[0]).findViewById(R.id.btn_refresh).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotEquals(before, work.getWorkInfosForUniqueWork(once).get().get(0).getId());

    // deleting a widget clears its key and cancels its city's periodic work; others keep theirs
    String periodic = "WORK_UNIQUE_WIDGET_PERIODIC_UPDATE_TAST";
    widgets.getAppWidgetProviderFor(ids[0]).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]));
    assertNull(SettingsManager.INSTANCE.getWelcomeValue(ids[0]));
    assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork(periodic + StubCities.ALL.get(0).key).get().get(0).getState());
    assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(periodic + StubCities.ALL.get(1).key).get().get(0).getState());

    // a second widget on that city, then an update of the first alone: the city's periodic work refreshes both
    int twin = widgets.createWidget(ZYCWeatherWidget21.class, R.layout.widget_layout_2x1_transparent);
    SettingsManager.INSTANCE.setWelcomeValue(twin, StubCities.ALL.get(1).key);
    RemoteUpdateManager.INSTANCE.updateWidget(WidgetUpdateWork.Companion.getTYPE_BOTH(), ids[1]);
    WorkInfo city = work.getWorkInfosForUniqueWork(periodic + StubCities.ALL.get(1).key).get().stream()
        .filter(i -> i.getState() == WorkInfo.State.ENQUEUED).findFirst().get();
    int[] refreshed = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(city.getId().toString())
        .input.getIntArray(WidgetUpdateWork.Companion.getKEY_WIDGET_ID());
    assertEquals(java.util.Set.of(ids[1], twin), java.util.stream.IntStream.of(refreshed).boxed().collect(java.util.stream.Collectors.toSet()));
  }

  @Test
  public void configureScreensStartedWithoutTheConfigureActionFinish() {
    for (Class<? extends Activity> c : List.of(AppWidgetProvider1ConfigActivity.class, AppWidgetProvider2ConfigActivity.class,
        AppWidgetProvider3ConfigActivity.class, AppWidgetProvider6ConfigActivity.class, AppWidgetProvider7ConfigActivity.class,
        AppWidgetProvider8ConfigActivity.class, AppWidgetProvider9ConfigActivity.class)) {
      Activity a = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)
          .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5)).setup().get();
      assertTrue(c.getSimpleName(), a.isFinishing());
    }
  }

  /**
   * Two widgets tapped in the theme tab's gallery open configure screens that stay open;
   * Done pins that provider, and the widget the pin callback names shows the served temperature of
   * the city picked, or, with none picked, as a widget placed without a city, of the app's city.
   */
  @Test
  @SuppressWarnings("unchecked")
  public void galleryWidgetsArePinnedAndShowTheServedTemperature() throws Exception {
    App app = (App) RuntimeEnvironment.getApplication();
    ShadowAppWidgetManager widgets = widgetHost(app);
    widgets.setRequestPinAppWidgetSupported(true);  // the host pins at once and sends the callback with the new id
    StubCities.City picked = StubCities.ALL.get(2), shown = StubCities.ALL.get(3);
    SettingsManager.INSTANCE.setPagerPosition(shown.key);  // the city the app's feed shows
    MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class)).setup().visible().get();
    main.<BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_theme);
    shadowOf(Looper.getMainLooper()).idle();
    MainThemeFragment theme = (MainThemeFragment) main.getSupportFragmentManager().findFragmentByTag("MainThemeFragment");
    theme.requireView().<ViewPager2>findViewById(R.id.view_pager).setCurrentItem(3, false);  // widgets
    WeatherApiRepository repo = Robolectric.buildService(DailyBriefWeatherService.class).create().get().getRepository();
    Object[][] cards = {  // card, its configure screen, provider, city, city and temperature views
        {0, AppWidgetProvider6ConfigActivity.class, AppWidgetProvider10.class, picked, R.id.city, R.id.temp},
        {5, AppWidgetProvider2ConfigActivity.class, ZYWeatherWidget42.class, shown, R.id.tv_location, R.id.tv_temp}};
    for (Object[] c : cards) {
      Screens.savePng(main, new java.io.File("target/widgets-test.png"));  // lays the gallery out
      RecyclerView gallery = theme.getChildFragmentManager().findFragmentByTag("f3").requireView().findViewById(R.id.recycler_view);
      gallery.scrollToPosition((Integer) c[0]);
      Screens.savePng(main, new java.io.File("target/widgets-test.png"));
      gallery.findViewHolderForAdapterPosition((Integer) c[0]).itemView.performClick();
      Activity config = Robolectric.buildActivity((Class<? extends Activity>) c[1], shadowOf(main).getNextStartedActivity()).setup().get();
      assertFalse(config.isFinishing());
      if (c[3] == picked) pickCity(config, picked.key); else config.findViewById(R.id.btn_done).performClick();
      assertTrue(config.isFinishing());
      int[] pinned = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, (Class<?>) c[2]));
      assertEquals(1, pinned.length);
      shadowOf(Looper.getMainLooper()).idle();  // the callback reaches AppWidgetReceiver
      assertEquals(c[3] == picked ? picked.key : null, SettingsManager.INSTANCE.getWelcomeValue(pinned[0]));
      StubCities.City city = (StubCities.City) c[3];
      View view = awaitText(widgets, pinned[0], (Integer) c[4], city.name);
      TodayParcelable today = repo.fetchCurrentCondition(city.key, true, false, false).subscribeOn(Schedulers.io()).blockingLast().getData();
      assertEquals(Math.round(SettingsManager.INSTANCE.getTempUnit() == 0 ? today.getTempC() : today.getTempF()) + "°",
          ((TextView) view.findViewById((Integer) c[5])).getText().toString());
    }
  }

  /** Work runs at once through the app's worker factory; the widget host draws each update afresh, as updates come from several threads. */
  private static ShadowAppWidgetManager widgetHost(App app) {
    WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
        .setWorkerFactory(app.getWorkManagerConfiguration().getWorkerFactory())
        .setExecutor(new SynchronousExecutor()).build());
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    widgets.setAlwaysRecreateViewsDuringUpdate(true);
    return widgets;
  }

  /** Taps "Add city" and answers the city search the screen starts with the city's key. */
  private static void pickCity(Activity screen, String key) {
    screen.findViewById(R.id.btn_add_city).performClick();
    Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
    shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("getParcelableArg", key));
  }

  /** The update hands the views to a background executor: wait until the city shows. */
  private static View awaitText(ShadowAppWidgetManager widgets, int id, int viewId, String text) throws Exception {
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      View v = widgets.getViewFor(id);
      TextView t = v == null ? null : v.findViewById(viewId);  // a pinned widget has no view before its first update
      if (t != null && t.getText().toString().contains(text)) return v;
      Thread.sleep(50);
    }
    throw new AssertionError("widget " + id + " never showed " + text);
  }
}
