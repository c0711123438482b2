/*
 * Drives MainActivity under Robolectric after saving cities through the real city search screen.
 * It checks that MainFragment's pager holds one page per saved city, with the my-location page
 * first when location is granted and a search page last. It also checks that each page's feed
 * cards show what the repository returns for that city. The helpers poll throughout: await()
 * repeats a condition, with idle() advancing the main looper in 250 ms steps between tries, until
 * the condition holds or 120 s pass. find, page, feed and id locate views, pages and resource ids.
 * startShell stores the controller so closeShell can tear the activity down after each test.
 */
package live.weather.vitality.local.channel.forecast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.city.CityAdapter;
import app.main.MainFragment;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import app.config.WeatherApiRepository;
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean;
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean;
import viewholder.AqiWeatherHolder;
import viewholder.ForDailyWeatherHolder;
import viewholder.HourlyWeatherHolder;
import viewholder.WindDetailHolder;
import com.calnomex.dimension.willow.rise.suns.views.WindDetailChartView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import app.event.AppEvent;
import app.main.SearchCityListFragment;
import app.ui.binding.IndexItemBinding;
import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService;
import com.calnomex.dimension.willow.rise.suns.model.indices.IndicesBean;
import events.EventBus;
import java.util.Objects;
import viewholder.IndicesWeatherHolder;
import app.core.FragmentUtils;
import app.main.MainVPItemFragment;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.main.FeedAdapter;
import app.settings.SettingsManager;
import com.calnomex.dimension.willow.rise.suns.detail.aqi.AqiMoreActivity;
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.viewholder.ForCurrentConditionHolder;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity;
import com.calnomex.dimension.willow.rise.suns.main.MainActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.annotation.Config;
import android.widget.PopupMenu;
import app.ui.binding.ItemHolderHourlyBinding;

/** The weather feed of each saved city; the my-location page and the indices card. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
  /**
   * Opened once before all tests and closed after all of them, so every test's repository calls
   * share it.
   */
  static StubServer server;

  @BeforeClass public static void startServer() throws Exception { server = StubServer.start().useAsBaseUrls(); }
  @AfterClass public static void stopServer() { server.close(); }

  /** The main shell a test starts; destroyed after it, as the app's EventBus and LocationStore outlive the test. */
  static ActivityController<MainActivity> shell;

  /**
   * Runs pause, stop and destroy in lifecycle order. It then clears the field so a test that never
   * started a shell does not destroy the previous test's activity again.
   */
  @After public void closeShell() {
    if (shell != null) shell.pause().stop().destroy();
    shell = null;
  }

  static MainActivity startShell(Application app) {
    // setup() drives the activity through resume and visible() attaches its window so the pager
    // and feeds lay out.
    shell = Robolectric.buildActivity(MainActivity.class, MainActivity.Companion.createIntent(app, Intent.ACTION_MAIN)).setup().visible();
    return shell.get();
  }

  /**
   * A first run that declines location ends the splash (EVENT_SPLASH_END loads the saved cities):
   * MainFragment pages one MainVPItemFragment per saved city, then the search page, and shows the
   * city picked last in the search; each city's page shows its served temperature in the
   * current-conditions card, whose AQI row opens the AQI detail of that city.
   */
  @Test
  @Config(qualifiers = "w411dp-h891dp")
  public void eachSavedCityGetsAFeedPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // London is picked before Tokyo, and the pager keys below follow that saving order: London
    // 100005, then Tokyo 100012.
    pick(app, "London");
    pick(app, "Tokyo");
    FragmentActivity main = startShell(app);
    idle(300);
    // The continue button is looked up by its resource name at runtime rather than through a
    // generated id constant.
    main.findViewById(app.getResources().getIdentifier("btn_continue", "id", app.getPackageName())).performClick();
    // The two dialogs that follow are each dismissed with their negative button. The idle in
    // between lets the second dialog appear before it is read.
    idle(300);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    idle(300);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    MainFragment mf = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
    // Three pages: the two saved cities plus the search page. The await allows time for the splash
    // end to load the saved cities.
    await("pages", () -> mf.getPagerAdapter() != null && mf.getPagerAdapter().getCount() == 3);
    List<String> keys = new ArrayList<>();
    for (LocationListParcelable l : mf.getPagerAdapter().getLocations()) keys.add(l.getKey());
    assertEquals(Arrays.asList("100005", "100012", ""), keys);
    // The shown page's current-conditions card holds the city's temperature as served; so does
    // London's after a swipe, whose AQI row opens AqiMoreActivity for London.
    ViewPager pager = find(mf.getView(), ViewPager.class, null);
    // A one-element array so the lambda below can store the holder it finds.
    ForCurrentConditionHolder[] card = new ForCurrentConditionHolder[1];
    for (String key : Arrays.asList("100012", "100005")) {
      // Tokyo's page is shown first, being the last city picked. For London the pager jumps to
      // page 0 without animation.
      if (key.equals("100005")) pager.setCurrentItem(0, false);
      await("current card of " + key, () -> {
        MainVPItemFragment p = page(mf, key);
        RecyclerView rv = p == null ? null : find(p.getView(), RecyclerView.class, FeedAdapter.class);
        if (rv == null || !(rv.findViewHolderForAdapterPosition(0) instanceof ForCurrentConditionHolder)) return false;
        card[0] = (ForCurrentConditionHolder) rv.findViewHolderForAdapterPosition(0);
        // Asked again on each try, so the value compared is whatever the repository holds once the
        // page has loaded.
        TodayParcelable today = p.viewModel.getWeatherApiRepository().fetchCurrentCondition(key, true, false, false)
            .subscribeOn(Schedulers.io()).blockingLast().getData();   // as last served and stored
        if (today == null) return false;
        // Rounded as the card shows it, so 17.6 is expected as "18".
        String want = String.valueOf(Math.round(SettingsManager.INSTANCE.getTempUnit() == 0 ? today.getTempC() : today.getTempF()));
        return want.equals(((TextView) card[0].itemView.findViewById(id(app, "tv_temp"))).getText().toString());
      });
    }
    // Drops one earlier recorded start, if any, so the next read returns the intent caused by the
    // tap.
    shadowOf(main).getNextStartedActivity();
    Screens.tap(main, card[0].itemView.findViewById(id(app, "ll_aqi_current_content")));   // A touch at the row's middle
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(AqiMoreActivity.class.getName(), next.getComponent().getClassName());
    // The city reaches AqiMoreActivity as a parcelable extra under the key "getParcelableArg".
    assertEquals("100005", ((LocListBean) next.getParcelableExtra("getParcelableArg")).key);
    // Laid out tall, London's page shows the served first hour (the holder truncates), first day's
    // max and AQI index on the hourly, daily and AQI cards.
    MainVPItemFragment p = page(mf, "100005");
    // After the swipe London's page is resumed, so page() finds it.
    RecyclerView rv = find(p.getView(), RecyclerView.class, FeedAdapter.class);
    WeatherApiRepository repo = p.viewModel.getWeatherApiRepository();
    boolean c = SettingsManager.INSTANCE.getTempUnit() == 0;
    HourListBean hour = repo.fetchHourlyWithDefaults("100005", 24, true, false, true).subscribeOn(Schedulers.io()).blockingLast().getData().get(0);
    DailyForecastItemBean day = repo.fetchDailyForecast("100005", 10, true, false, true).subscribeOn(Schedulers.io()).blockingLast().getData().getDailyForecasts().get(0);
    AqiDetailBean aqi = repo.fetchAqiDetail("100005", false, true).subscribeOn(Schedulers.io()).blockingLast().getData();
    // Unlike the current card, the hourly and daily values are cut to int, so 17.6 is expected as
    // "17°". They are formatted with the default locale.
    List<String> want = Arrays.asList(String.format(Locale.getDefault(), "%d°", c ? (int) hour.getTempC() : (int) hour.getTempF()),
        String.format(Locale.getDefault(), "%d°", c ? day.getTempMaxC() : day.getTempMaxF()), String.valueOf(aqi.getData().getOverallPlumeLabsIndex()));
    String[] got = new String[3];
    HourlyWeatherHolder[] hourly = new HourlyWeatherHolder[1];
    WindDetailHolder[] wind = new WindDetailHolder[1];
    await("hourly, daily and AQI cards", () -> {
      // Falls back to a width of 1080 while the list has not been laid out yet. The 40000 px
      // height gives every card a bound holder.
      int w = rv.getWidth() > 0 ? rv.getWidth() : 1080;
      rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
      rv.layout(0, 0, w, 40000);
      // Each try rescans all the children. Entries in got stay null until their card is bound,
      // which keeps the comparison failing.
      for (int i = 0; i < rv.getChildCount(); i++) {
        RecyclerView.ViewHolder h = rv.getChildViewHolder(rv.getChildAt(i));
        if (h instanceof HourlyWeatherHolder) hourly[0] = (HourlyWeatherHolder) h;
        if (h instanceof WindDetailHolder) wind[0] = (WindDetailHolder) h;
        if (h instanceof HourlyWeatherHolder) got[0] = firstRow(app, ((HourlyWeatherHolder) h).getBinding().recyclerViewList, "tv_temp");
        if (h instanceof ForDailyWeatherHolder) got[1] = firstRow(app, ((ForDailyWeatherHolder) h).getBinding().recyclerView, "tv_simple_temp_max");
        if (h instanceof AqiWeatherHolder) got[2] = ((AqiWeatherHolder) h).getBinding().aqiText.getText().toString();
      }
      return want.equals(Arrays.asList(got));
    });
    // Another wind unit replots the wind card's daily chart in it: m/s, or km/h when m/s was set.
    int unit = SettingsManager.INSTANCE.getWindUnit() == 2 ? 0 : 2;
    // Only the setting changes, with no click, so the wind card must pick up the new unit on its
    // own within the idle.
    SettingsManager.INSTANCE.setWindUnit(unit);
    idle(300);
    // The chart's plotted values are in a non-public field named data, read by reflection. Entry 0
    // is the first day's speed, cut to int.
    Field plotted = WindDetailChartView.class.getDeclaredField("data");
    plotted.setAccessible(true);
    assertEquals((int) (unit == 2 ? day.getDay().getWind().getSpeedByMs() : day.getDay().getWind().getSpeedByKmh()),
        ((List<?>) plotted.get(wind[0].getBinding().viewDailyChart)).get(0));
    // Choosing list, then chart, on the hourly card shows each alone.
    ItemHolderHourlyBinding b = hourly[0].getBinding();
    // Chooses the list first and then the chart, so each choice is checked against the state the
    // previous one left.
    for (int choice : new int[] {R.id.navigation_hourly_list, R.id.navigation_hourly_zhexian}) {
      b.tvTypeStyle.performClick();
      PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
      // Calls the popup's listener directly with the chosen item instead of clicking the shown
      // menu.
      shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(choice));
      idle(300);
      boolean list = choice == R.id.navigation_hourly_list;
      // In list mode only recyclerViewList is shown. In chart mode both the chart view and
      // recyclerView are shown and the list is hidden.
      assertEquals(list, b.recyclerViewList.isShown());
      assertEquals(!list, b.viewHoursChart.isShown());
      assertEquals(!list, b.recyclerView.isShown());
    }
    // Location granted afterwards, then a refresh: the my-location page comes first and London keeps its page.
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    // The permission is granted after the shell started, and the posted refresh makes the pages be
    // rebuilt.
    EventBus.INSTANCE.post(new AppEvent(AppEvent.TYPE_REFRESH_LOCATIONS));
    idle(300);
    // Page 1 must still carry London's key, so the my-location page has taken page 0 without
    // dropping London.
    assertEquals("100005", FragmentUtils.INSTANCE.readString(mf.getPagerAdapter().getItem(1)));
  }

  /**
   * A first start with location granted pages the device's place first (its position
   * near Paris resolves through locateCurrentLocation), then London and Tokyo as saved, then the
   * search page; page 0 shows Paris's served temperature. TYPE_REFRESH_LOCATIONS keeps those pages.
   */
  @Test
  public void myLocationPageShowsThePositionsCity() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    pick(app, "London");
    pick(app, "Tokyo");
    LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // The network provider is enabled so the app's location request has a provider that can
    // answer.
    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    Location here = new Location(LocationManager.NETWORK_PROVIDER);
    here.setLatitude(48.85);
    here.setLongitude(2.35);
    here.setTime(System.currentTimeMillis());
    Runnable fix = () -> {   // a fix the device takes now (a located position counts for 10 s)
      here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      shadowOf(lm).simulateLocation(here);
    };
    // A fix is simulated before the shell starts, so one is already recent when the app first
    // asks.
    fix.run();
    MainActivity main = startShell(app);
    AppStartTest.continueAndAnswer(main, true);
    MainFragment mf = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
    // Four pages: the device's place, the two saved cities and the search page.
    await("pages", () -> mf.getPagerAdapter() != null && mf.getPagerAdapter().getCount() == 4);
    // Round 0 checks the first start. Round 1 takes a fresh fix, posts a refresh, and must find
    // the same pages and the same city on page 0.
    for (int round = 0; round < 2; round++) {
      if (round == 1) {
        fix.run();
        EventBus.INSTANCE.post(new AppEvent(AppEvent.TYPE_REFRESH_LOCATIONS));
      }
      List<String> keys = new ArrayList<>();
      for (int i = 0; i < 3; i++) keys.add(FragmentUtils.INSTANCE.readString(mf.getPagerAdapter().getItem(i)));
      // The my-location page carries no key, so its entry is null.
      assertEquals(Arrays.asList(null, "100005", "100012"), keys);
      assertTrue(mf.getPagerAdapter().getItem(3) instanceof SearchCityListFragment);
      // Shows page 0 so its fragment is resumed, since page() only returns resumed fragments.
      find(mf.getView(), ViewPager.class, null).setCurrentItem(0, false);
      await("Paris on page 0", () -> {
        MainVPItemFragment p = page(mf, null);
        RecyclerView rv = feed(p);
        RecyclerView.ViewHolder card = rv == null ? null : rv.findViewHolderForAdapterPosition(0);
        // The position near Paris must resolve to the key 100006 before the temperature is
        // compared.
        if (!(card instanceof ForCurrentConditionHolder) || p.viewModel.getCurrentLocation() == null
            || !"100006".equals(p.viewModel.getCurrentLocation().getKey())) return false;
        TodayParcelable today = p.viewModel.getWeatherApiRepository().fetchCurrentCondition("100006", true, false, false)
            .subscribeOn(Schedulers.io()).blockingLast().getData();   // as last served and stored
        if (today == null) return false;
        // Rounded as the card shows it, so 12.4 is expected as "12".
        String want = String.valueOf(Math.round(SettingsManager.INSTANCE.getTempUnit() == 0 ? today.getTempC() : today.getTempF()));
        return want.equals(((TextView) card.itemView.findViewById(id(app, "tv_temp"))).getText().toString());
      });
    }
  }

  /** The indices card of London's and of Tokyo's page lists the indices served for the city. */
  @Test
  public void indicesCardShowsTheServedIndices() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    pick(app, "London");
    pick(app, "Tokyo");
    MainActivity main = startShell(app);
    AppStartTest.continueAndAnswer(main, true);
    MainFragment mf = (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
    List<String> keys = Arrays.asList("100005", "100012");
    for (String key : keys) { // page 0 is the device's place
      await("page of " + key, () -> {
        // The page is reselected on every try, so a pager that was rebound back to its first page
        // is moved again.
        find(mf.getView(), ViewPager.class, null).setCurrentItem(keys.indexOf(key) + 1, false);
        return page(mf, key) != null;
      });
      MainVPItemFragment p = page(mf, key);
      List<String> want = new ArrayList<>();
      // Each served index becomes "category: text", the same form indicesShown builds from the
      // card's two text views.
      for (IndicesBean b : p.viewModel.getWeatherApiRepository().fetchIndices(key, WeatherApiService.INDICES_1DAY)
          .subscribeOn(Schedulers.io()).blockingLast().getData()) want.add(b.getCategory() + ": " + b.getText());
      // indicesShown returns null while the card is hidden or its rows are unbound, so the wait
      // continues.
      await("indices card of " + key, () -> want.equals(indicesShown(p)));
    }
  }

  /** The page's feed (null without the page), laid out tall so that every card is bound. */
  static RecyclerView feed(MainVPItemFragment p) {
    RecyclerView rv = p == null ? null : find(p.getView(), RecyclerView.class, FeedAdapter.class);
    if (rv == null) return null;
    // Measured and laid out exactly at 1080 × 40000 px so every card gets a holder, whatever the
    // test's screen qualifiers.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 40000);
    return rv;
  }

  /** The rows of the page's indices card, or null while the card is hidden. */
  static List<String> indicesShown(MainVPItemFragment p) {
    RecyclerView rv = feed(p);
    for (int i = 0; i < rv.getChildCount(); i++) {
      RecyclerView.ViewHolder h = rv.getChildViewHolder(rv.getChildAt(i));
      // Skips every holder that is not the indices card, and the indices card itself while it is
      // not visible.
      if (!(h instanceof IndicesWeatherHolder) || h.itemView.getVisibility() != View.VISIBLE) continue;
      RecyclerView list = ((IndicesWeatherHolder) h).getBinding().recyclerView;
      List<String> rows = new ArrayList<>();
      for (int r = 0; r < list.getAdapter().getItemCount(); r++) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(r);
        // A row not laid out yet makes the whole result null, so the caller waits instead of
        // comparing a partial list.
        if (row == null) return null;
        IndexItemBinding b = ((IndicesWeatherHolder.IndicesAdapter.IndicesViewHolder) row).getBinding();
        rows.add(b.tvTitleItem.getText() + ": " + b.tvValueItem.getText());
      }
      return rows;
    }
    return null;
  }

  static String firstRow(Application app, RecyclerView list, String view) {
    RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
    // Returns null while the list's first row has no holder, which leaves that card's entry unset.
    return row == null ? null : ((TextView) row.itemView.findViewById(id(app, view))).getText().toString();
  }

  static MainVPItemFragment page(MainFragment mf, String key) {
    for (Fragment f : mf.getChildFragmentManager().getFragments()) {
      // Only resumed pages count, so pages kept off-screen are ignored. Objects.equals also
      // matches the my-location page, whose key is null.
      if (f instanceof MainVPItemFragment && f.isResumed() && Objects.equals(key, FragmentUtils.INSTANCE.readString(f))) return (MainVPItemFragment) f;
    }
    return null;
  }

  static int id(Application app, String name) {
    // getIdentifier returns 0 when no id of that name exists in the app package.
    return app.getResources().getIdentifier(name, "id", app.getPackageName());
  }

  /** Picks a top city in the app's city search, which saves it. */
  static void pick(Application app, String name) throws Exception {
    // The search screen is built directly from an intent rather than reached through the shell.
    Activity search = Robolectric.buildActivity(CityManagerSearchActivity.class,
        new Intent(app, CityManagerSearchActivity.class)).setup().visible().get();
    RecyclerView[] list = new RecyclerView[1];
    await("top cities", () -> {
      list[0] = find(search.getWindow().getDecorView(), RecyclerView.class, CityAdapter.class);
      return list[0] != null && list[0].getAdapter().getItemCount() > 0;
    });
    CityAdapter adapter = (CityAdapter) list[0].getAdapter();
    int pos = 0;
    while (!name.equals(adapter.getCurrentList().get(pos).getLocationName())) pos++;
    list[0].scrollToPosition(pos);
    // The idle lets the scrolled-to row be laid out, so findViewHolderForAdapterPosition finds a
    // holder for it.
    idle(100);
    list[0].findViewHolderForAdapterPosition(pos).itemView.performClick();
    // The longer idle gives the click time to save the city before the next pick or the shell
    // start.
    idle(500);
  }

  static void idle(long ms) throws InterruptedException {
    // Whole 250 ms steps, rounded up. idle(300) advances the looper by 500 ms in two steps and
    // sleeps 100 ms of real time. idle(100) takes one step.
    for (long t = 0; t < ms; t += 250) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      Thread.sleep(50);
    }
  }

  static void await(String what, BooleanSupplier cond) throws InterruptedException {
    // The deadline is measured in wall-clock time, 120 s from the first check.
    long end = System.currentTimeMillis() + 120000;
    while (!cond.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + what);
      // Each failed check advances the looper by 250 ms and sleeps 50 ms before the next try.
      idle(250);
    }
  }

  @SuppressWarnings("unchecked")
  static <T extends View> T find(View v, Class<T> type, Class<?> adapterType) {
    // A non-null adapterType casts the view to RecyclerView, so callers pass it only when
    // searching for a RecyclerView.
    if (type.isInstance(v) && (adapterType == null || adapterType.isInstance(((RecyclerView) v).getAdapter()))) return (T) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        // Searches depth-first and returns the first match, so an outer view hides any nested one
        // of the same kind.
        T t = find(((ViewGroup) v).getChildAt(i), type, adapterType);
        if (t != null) return t;
      }
    }
    return null;
  }
}
