/*
 * Runs each forecast detail screen under Robolectric against the StubServer opened once for the
 * class. setUp takes the app's WeatherApiRepository out of the Hilt component and resolves a city.
 * Each test fetches what a screen should show through that same repository, asks the screen's
 * companion start()/launch() to start it from a plain caller activity, then builds the started
 * activity from the recorded intent. Loads finish on Rx io threads, so shown() keeps idling the
 * main looper and rereading the view tree's texts until the expected value appears. has() and
 * listSizes() then check texts and list lengths.
 */
package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnomex.dimension.willow.rise.suns.detail.allergy.ForDetailAllergyActivity;
import com.calnomex.dimension.willow.rise.suns.detail.aqi.AqiMoreActivity;
import com.calnomex.dimension.willow.rise.suns.detail.aqi.ForAqiDesActivity;
import com.calnomex.dimension.willow.rise.suns.detail.day.DetailDailyActivity;
import com.calnomex.dimension.willow.rise.suns.detail.day.ForPrecipActivity;
import com.calnomex.dimension.willow.rise.suns.detail.daypreview.DetailDayMoreActivity;
import com.calnomex.dimension.willow.rise.suns.detail.daypreview.ForWindActivity;
import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourMoreActivity;
import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourlyInformationActivity;
import com.calnomex.dimension.willow.rise.suns.detail.minute.ForMinuteActivity;
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.alerts.AlertBean;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.model.minute.MinutesData;
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore;
import com.calnomex.dimension.willow.rise.suns.views.SunRiseSetView;
import com.calnomex.dimension.willow.rise.suns.warning.WarningInformationActivity;
import app.core.ViewUtils;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Predicate;

import javax.inject.Provider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.VipFeatureDialog;
import app.config.WeatherApiRepository;
import app.settings.SettingsManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import live.weather.vitality.local.channel.forecast.stubs.StubCities;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;

/**
 * Each detail screen, started by its own start()/launch() from a screen with what its
 * caller passes (data from the app's repository over the stand-in server), shows the served values;
 * free users get 25 days and 72 hours.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
  /**
   * Shared by every test: serve() starts it before the first test and stop() closes it after the
   * last one.
   */
  private static StubServer server;
  /**
   * A bare Activity, rebuilt before each test. Robolectric records the startActivity calls it
   * receives, so started() can read back the intent a companion start method built.
   */
  private Activity caller;
  private WeatherApiRepository repo;
  /**
   * Reassigned by setUp before every test, so the allergy test's switch to Sydney lasts for that
   * test only.
   */
  private LocListBean city;

  @BeforeClass public static void serve() throws Exception { server = StubServer.start().useAsBaseUrls(); }
  @AfterClass public static void stop() { server.close(); }

  /** The app's WeatherApiRepository from the Hilt singleton component the App built; New York. */
  @Before public void setUp() throws Exception {
    // Hilt's generated application exposes its singleton component through
    // GeneratedComponentManagerHolder. The provider field is not accessible from here, so it is
    // opened by reflection to get the repository the app itself was given.
    Object component = ((GeneratedComponentManagerHolder) RuntimeEnvironment.getApplication()).generatedComponent();
    Field f = component.getClass().getDeclaredField("weatherApiRepositoryProvider");
    f.setAccessible(true);
    repo = (WeatherApiRepository) ((Provider<?>) f.get(component)).get();
    // The coordinates 40.71, -74.0 resolve to the New York entry that most tests use.
    city = get(repo.fetchGeoLocation(40.71f, -74.0f, false));
    caller = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /**
   * blockingLast waits for completion and keeps the final emission. When a repository call answers
   * more than once, as stored and then as served, the freshest value wins. A stream that completes
   * with no item throws NoSuchElementException here.
   */
  private static <T> T get(Observable<T> o) { return o.subscribeOn(Schedulers.io()).blockingLast(); }

  /**
   * Both helpers use the same flag arguments in every test, so a screen is always compared against
   * a list fetched the same way. n is the number of hours or days asked for.
   */
  private List<HourListBean> hours(int n) { return get(repo.fetchHourlyWithDefaults(city.key, n, true, false, true)).getData(); }
  private DayDetailBean days(int n) { return get(repo.fetchDailyForecast(city.key, n, true, false, true)).getData(); }

  /** The screen the caller asked to start, created through that intent. */
  private <T extends Activity> T started(Class<T> cls) {
    // Each call removes the oldest recorded start, so a test that starts two screens reads them in
    // order, as the precipitation and wind test does. If nothing was started the intent is null
    // and getComponent() throws.
    Intent intent = shadowOf(caller).getNextStartedActivity();
    assertEquals(cls.getName(), intent.getComponent().getClassName());
    // setup() runs create, start and resume. visible() attaches the window so the views lay out
    // and their texts can be read.
    return Robolectric.buildActivity(cls, intent).setup().visible().get();
  }

  /** Idles the main looper (loads run on Rx io threads) until the screen's texts pass, then returns them. */
  private static List<String> shown(Activity a, Predicate<List<String>> ok) throws Exception {
    List<String> texts = null;
    // Makes at most 100 rounds of idle plus 50 ms sleep, about five seconds of wall time. If ok
    // never passes, the last texts are still returned so the following has() fails with the whole
    // list in its message.
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      texts = Screens.texts(a.getWindow().getDecorView());
      if (ok.test(texts)) break;
      Thread.sleep(50);
    }
    return texts;
  }

  private static void has(List<String> shown, String... values) {
    for (String v : values) assertTrue(v + " not in " + shown, shown.contains(v));
  }

  /** Item counts of every list on the screen. */
  private static List<Integer> listSizes(View v, List<Integer> out) {
    // Counts the adapter's items, not the rows laid out. A 72-hour list therefore reports 72 even
    // though only a few rows fit on screen.
    if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) out.add(((RecyclerView) v).getAdapter().getItemCount());
    // Recurses depth-first through every descendant, so lists nested inside another list's rows
    // are counted too.
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listSizes(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  private static List<Integer> listSizes(Activity a) { return listSizes(a.getWindow().getDecorView(), new ArrayList<>()); }

  /**
   * Temp unit 0 selects the Celsius value and any other the Fahrenheit one. For example deg(21,
   * 70) gives "21°" when the unit is 0 and "70°" otherwise.
   */
  private static String deg(long c, long f) { return (SettingsManager.INSTANCE.getTempUnit() == 0 ? c : f) + "°"; }

  @Test
  public void hourlyDetailShowsTheChosenHour() throws Exception {
    List<HourListBean> hours = hours(24);
    // Index 3 is the hour the screen should open on. The whole 24-hour list travels with it, which
    // the pager count below checks.
    DetailHourlyInformationActivity.Companion.startActivity(caller, city.getTimeZone(), 3, hours, city.key);
    DetailHourlyInformationActivity a = started(DetailHourlyInformationActivity.class);
    HourListBean h = hours.get(3);
    // Temperatures are rounded half-up to match the screen, so 21.5 °C is expected as "22°".
    has(shown(a, t -> t.contains(h.iconPhrase)), h.iconPhrase, deg(Math.round(h.getTempC()), Math.round(h.getTempF())));
    assertEquals(24, a.getBinding().viewPager.getAdapter().getItemCount());
  }

  @Test
  public void hourlyListLoadsTheFree72Hours() throws Exception {
    DetailHourMoreActivity.Companion.start(caller, city);
    DetailHourMoreActivity a = started(DetailHourMoreActivity.class);
    HourListBean h = hours(72).get(0);
    // Waits for both the first hour's phrase and a list of at least 72 items, because the list can
    // fill after the phrase appears.
    has(shown(a, t -> t.contains(h.iconPhrase) && listSizes(a).stream().anyMatch(n -> n >= 72)),
        h.iconPhrase, deg(Math.round(h.getTempC()), Math.round(h.getTempF())));
    // The upper bound of 120 checks that the free 72 hours were loaded and no longer premium span.
    assertTrue(listSizes(a).toString(), listSizes(a).stream().anyMatch(n -> n >= 72 && n < 120));
  }

  @Test
  public void dailyListLoadsTheFree25Days() throws Exception {
    DetailDayMoreActivity.Companion.start(caller, city);
    DetailDayMoreActivity a = started(DetailDayMoreActivity.class);
    DailyForecastItemBean d = days(25).getDailyForecasts().get(0);
    // The first day's maximum is shown with a leading "↑". The wait is for the 25-item list, not
    // for the text.
    has(shown(a, t -> listSizes(a).contains(25)), "↑" + deg(d.getTempMaxC(), d.getTempMaxF()), d.getDay().getShortPhrase());
    assertTrue(listSizes(a).toString(), listSizes(a).contains(25));
    // No 45-item list may appear, so the longer span stays out of reach for an unpaid user.
    assertTrue(listSizes(a).stream().noneMatch(n -> n == 45));
  }

  @Test
  public void dayDetailShowsTheChosenDay() throws Exception {
    List<DailyForecastItemBean> days = days(10).getDailyForecasts();
    // Passes ten days and index 2, so the screen should open on the third day.
    DetailDailyActivity.Companion.start(caller, city.getTimeZone(), 2, days, city.key);
    DetailDailyActivity a = started(DetailDailyActivity.class);
    DailyForecastItemBean d = days.get(2);
    has(shown(a, t -> t.contains(d.getDay().getLongPhrase())), d.getDay().getLongPhrase(), d.getNight().getLongPhrase(),
        deg(d.getTempMaxC(), d.getTempMaxF()), deg(d.getTempMinC(), d.getTempMinF()));
    // unpaid: the upgrade button opens VipFeatureDialog; choosing a plan buys nothing, VIP stays locked
    assertEquals(View.VISIBLE, a.getBinding().upgradeToVipButton.getVisibility());
    // The dialog is added through the fragment manager, so the looper must idle before it can be
    // found among the fragments.
    a.getBinding().upgradeToVipButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    VipFeatureDialog dialog = (VipFeatureDialog) a.getSupportFragmentManager().getFragments().stream()
        .filter(x -> x instanceof VipFeatureDialog).findFirst().get();
    dialog.getBinding().continueBuyLayout.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // After the plan button is clicked the stored VIP flag is still false, and the upgrade button
    // below stays visible.
    assertFalse(PremiumStore.INSTANCE.readVipFeature());
    assertEquals(View.VISIBLE, a.getBinding().upgradeToVipButton.getVisibility());
  }

  /** The sun arc without a fixed size in a scrolling column: it takes 300dp across and the height it draws in. */
  @Test
  public void sunArcTakesTheSizeItDraws() {
    SunRiseSetView sun = new SunRiseSetView(caller);
    // Width AT_MOST 2000 with height UNSPECIFIED is how a vertical scrolling parent measures a
    // child: width is capped and height is left free.
    sun.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    assertEquals(ViewUtils.Companion.dpToPx(300f), sun.getMeasuredWidth());
    // Expected height is 14dp × 1.2 plus 150dp, cut to int. Where 1dp is 1px that is 16.8 + 150 =
    // 166.8, giving 166.
    assertEquals((int) (ViewUtils.Companion.dpToPx(14f) * 1.2f + ViewUtils.Companion.dpToPx(150f)), sun.getMeasuredHeight());
  }

  @Test
  public void hourlyListWithoutItsLocationCloses() {
    // The intent has no extras, so the screen has no location to show and is expected to finish
    // during setup.
    Intent none = new Intent(caller, DetailHourMoreActivity.class);
    assertTrue(Robolectric.buildActivity(DetailHourMoreActivity.class, none).setup().get().isFinishing());
  }

  @Test
  public void aqiShowsTheServedIndex() throws Exception {
    // The index is fetched first so the expected number comes from the same repository the screen
    // reads.
    AqiDetailBean.DataBean aqi = get(repo.fetchAqiDetail(city.key, true, true)).getData().getData();
    AqiMoreActivity.Companion.launch(caller, city);
    AqiMoreActivity a = started(AqiMoreActivity.class);
    // Compared as plain decimal text, as the screen prints it.
    String index = String.valueOf(aqi.getOverallPlumeLabsIndex());
    has(shown(a, t -> t.contains(index)), index, aqi.getHazardStatement());
  }

  @Test
  public void aqiScaleHelpOpens() throws Exception {
    ForAqiDesActivity.Companion.launch(caller);
    ForAqiDesActivity a = started(ForAqiDesActivity.class);
    // Both expected texts come from string resources, so the check holds in any locale the test
    // runs under.
    String good = a.getString(R.string.string_aqi_des_level_good);
    has(shown(a, t -> t.contains(good)), good, a.getString(R.string.string_aqi_des_good));
  }

  /**
   * The grass page first; the tabs follow the pager (grass, mold, tree, ragweed), and Mold shows the mold page.
   * With the device's zone 8 hours behind the city, the Mold page's first day row shows the mold level on the city's date.
   */
  @Test
  public void allergyShowsTheServedGrassLevels() throws Exception {
    // Sydney, the device 8 hours behind it: the served days (07:00 in Sydney) fall on the device's day before
    StubCities.City place = StubCities.ALL.stream().filter(c -> c.name.equals("Sydney")).findFirst().get();
    // Sydney's current UTC offset in minutes, less eight hours. At +10:00 that is 600 − 480 = 120,
    // giving "GMT+02:00". During Sydney's daylight time it is 660 − 480 = 180, giving "GMT+03:00".
    // %+03d writes the sign and two digits, and the minutes part uses the absolute remainder.
    int offsetMinutes = ZonedDateTime.now(place.zone).getOffset().getTotalSeconds() / 60 - 8 * 60;
    // The default zone is JVM-wide, so it is restored in finally and later tests see the original
    // zone even when this one fails.
    TimeZone deviceZone = TimeZone.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:%02d", offsetMinutes / 60, Math.abs(offsetMinutes % 60))));
    try {
      // Replaces the field so that days() and the screen below both use Sydney's key.
      city = get(repo.fetchGeoLocation((float) place.lat, (float) place.lon, false));
      List<DailyForecastItemBean> days = days(25).getDailyForecasts();
      ForDetailAllergyActivity.Companion.launch(caller, city.getTimeZone(), 0, city.key);
      ForDetailAllergyActivity a = started(ForDetailAllergyActivity.class);
      // The grass category of the first served day, shown as a bare number.
      String today = String.valueOf(days.get(0).getAirAndPollenGrass().getCategory());
      has(shown(a, t -> listSizes(a).contains(25)), today);
      assertTrue(listSizes(a).toString(), listSizes(a).contains(25));

      Thread.sleep(500);   // the forecast answers twice (stored, then served): each answer rebinds the pager at its first page
      shadowOf(Looper.getMainLooper()).idle();
      TabLayout tabs = a.findViewById(R.id.tab_layout);
      // Exactly four tabs are expected, one per pollen page.
      assertEquals(4, tabs.getTabCount());
      assertEquals("Mold", tabs.getTabAt(1).getText());
      tabs.getTabAt(1).view.performClick();
      ViewPager pager = a.findViewById(R.id.view_pager);
      // Only used to idle until the tab click has moved the pager to page 1; the texts it returns
      // are ignored.
      shown(a, t -> pager.getCurrentItem() == 1);
      assertEquals(1, pager.getCurrentItem());
      Fragment page = a.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments().stream()
          .filter(Fragment::isMenuVisible).findFirst().get();   // the pager's shown page
      has(Screens.texts(page.requireView()), a.getString(R.string.str_allergy_mold_pollen));
      // The first child row is taken as the first day, which holds while the list has not been
      // scrolled.
      View firstDay = ((RecyclerView) page.requireView().findViewById(R.id.recycler_view_daily)).getChildAt(0);
      // The mold category is expected on the first row, fetched from the same 25-day forecast as
      // the grass value.
      assertEquals(String.valueOf(days.get(0).getAirAndPollenMold().getCategory()), ((TextView) firstDay.findViewById(R.id.tv_percent)).getText().toString());
      // Date format 0 selects day first ("dd/M") and any other value month first ("M/dd"). 5 March
      // is "05/3" or "3/05". The date is taken in Sydney's zone, where it is a day ahead of the
      // device's clock.
      String cityDate = LocalDate.now(place.zone).format(DateTimeFormatter.ofPattern(SettingsManager.INSTANCE.getDateFormat() == 0 ? "dd/M" : "M/dd"));
      assertEquals(cityDate, ((TextView) firstDay.findViewById(R.id.tv_date)).getText().toString());
    } finally {
      TimeZone.setDefault(deviceZone);
    }
  }

  @Test
  public void alertShowsTheServedAlertAndPlace() throws Exception {
    // The alert is fetched first and handed to the screen, so the expected summary is the one the
    // screen receives.
    AlertBean alert = get(repo.fetchAlerts(city.key)).getData();
    WarningInformationActivity.Companion.start(caller, city, alert);
    WarningInformationActivity a = started(WarningInformationActivity.class);
    // the toolbar shows the activity's label: AppCompat sets the window title on the toolbar in onPostCreate
    has(shown(a, t -> !t.isEmpty()), alert.getAeraBean().getSummary(),
        city.getLocationName() + ", " + city.getCountryName());
  }

  @Test
  public void precipitationAndWindLoadTheFreeLengths() throws Exception {
    // Only ten days and 24 hours are passed in. The screens must load the longer 25-day and
    // 72-hour lists themselves, which the size checks below require.
    DayDetailBean days = days(10);
    List<HourListBean> hours = hours(24);
    ForPrecipActivity.Companion.start(caller, city.getTimeZone(), days, hours, city.key);
    ForPrecipActivity p = started(ForPrecipActivity.class);
    // The expected first-day values come from the 25-day fetch that matches the list the screen
    // loads.
    DailyForecastItemBean d = days(25).getDailyForecasts().get(0);
    String percent = d.getPrecipitationProbability() + "%";
    has(shown(p, t -> listSizes(p).contains(25) && listSizes(p).contains(72)), percent);
    assertTrue(listSizes(p).toString(), listSizes(p).contains(25) && listSizes(p).contains(72));
    // Started after the precipitation screen, so started() reads this second recorded intent.
    ForWindActivity.Companion.start(caller, city.getTimeZone(), days, hours, city.key);
    ForWindActivity w = started(ForWindActivity.class);
    has(shown(w, t -> listSizes(w).contains(25) && listSizes(w).contains(72)), d.getDay().getIconPhrase(), deg(d.getTempMaxC(), d.getTempMaxF()));
    assertTrue(listSizes(w).toString(), listSizes(w).contains(25) && listSizes(w).contains(72));
  }

  @Test
  public void minuteCastShowsTheServedSummaryOrNothingWithoutData() throws Exception {
    // Minute data is asked for by a "latitude,longitude" string built from the city's position.
    MinutesData m = get(repo.fetchMinutes(city.getGeoPosition().getLatitude() + "," + city.getGeoPosition().getLongitude())).getData();
    ForMinuteActivity.Companion.start(caller, m);
    ForMinuteActivity a = started(ForMinuteActivity.class);
    has(shown(a, t -> t.contains(m.getSummary().getShortPhrase())), m.getSummary().getShortPhrase());
    // A null payload must open a screen that shows no summary.
    ForMinuteActivity.Companion.start(caller, null);
    ForMinuteActivity empty = started(ForMinuteActivity.class);
    // A test that is always false makes shown() wait all 100 rounds, so a late load would have
    // time to appear before the absence is checked.
    assertTrue(shown(empty, t -> false).stream().noneMatch(s -> s.equals(m.getSummary().getShortPhrase())));
  }
}
