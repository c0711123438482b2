/*
 * Drives the app's city screens under Robolectric against the stub server. Each test builds
 * activities, clicks their views and delivers activity results by hand, because Robolectric does
 * not route results between activities built separately. Each test then reads the saved city keys
 * straight from the database. The helpers hold the shared steps: pick runs one whole search round
 * trip, waitFor pumps the main looper until a condition holds, keys lists stored keys in order,
 * and fragment and find look things up by type. Home screens built through main are kept in a
 * static list so that the @After method destroys them after every test.
 */
package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import app.base.LocationSetDialogFragment;
import app.citymanager.ForHomeLocationViewModel;
import app.citymanager.HomeCityManagerFragment;
import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity;
import com.calnomex.dimension.willow.rise.suns.locations.DrawerCityManagerActivity;
import com.calnomex.dimension.willow.rise.suns.locations.DrawerCityManagerFragment;
import com.calnomex.dimension.willow.rise.suns.main.MainActivity;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable;
import com.calnomex.dimension.willow.rise.suns.util.DataDb;
import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import live.weather.vitality.local.channel.forecast.stubs.StubCities;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** City search, the city manager and the device location. */
@RunWith(RobolectricTestRunner.class)
public class LocationsTest {
  /**
   * Controllers of the home screens built during the current test; static so the static main()
   * helper can add to it, and emptied by destroyHomeScreens after each test.
   */
  private static final List<ActivityController<MainActivity>> mains = new ArrayList<>();

  @BeforeClass
  public static void server() throws Exception {
    // Runs once before the first test of the class, so every test's activities share the server
    // set up here.
    StubServer.start().useAsBaseUrls();
  }

  /** The manager's add button opens the search; a typed query, a picked suggestion: saved, key returned. */
  @Test
  public void searchPicksACityAndReturnsItsKeyToTheCaller() {
    // setup() drives the activity through create, start and resume, so its views and fragments
    // exist before the test clicks anything.
    DrawerCityManagerActivity manager = Robolectric.buildActivity(DrawerCityManagerActivity.class,
        new Intent(app(), DrawerCityManagerActivity.class)).setup().get();
    // pick returns the search screen's result intent; the chosen city's key travels in its
    // "getParcelableArg" extra.
    Intent result = pick(manager, "Berl", "Berlin");
    assertEquals("100007", result.getStringExtra("getParcelableArg"));
    // Polled rather than asserted once, since the stored list may only change after the result has
    // been delivered.
    waitFor(() -> keys(manager).contains("100007"));
  }

  /** Two cities added in the drawer's manager through the search, reordered (edit button, drag); one deleted in the locations tab. */
  @Test
  public void managerAddsReordersAndDeletesWithTheStoredOrderFollowing() {
    MainActivity main = main();
    DrawerCityManagerActivity.Companion.start(main);
    // DrawerCityManagerActivity.Companion.start only records the launch on the home screen's
    // shadow; the recorded intent is taken back and built into a real activity here.
    DrawerCityManagerActivity manager = Robolectric.buildActivity(DrawerCityManagerActivity.class,
        shadowOf(main).getNextStartedActivity()).setup().get();
    RecyclerView list = manager.findViewById(R.id.recycler_view);
    pick(manager, "Toro", "Toronto");
    waitFor(() -> list.getAdapter().getItemCount() == 1);
    // Advances the main looper's clock by 300 ms, past the 250 ms delay, so that delayed check has
    // run before the dialog is looked up.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));  // the manager's check 250 ms after the result
    assertNotNull(fragment(fragment(manager, DrawerCityManagerFragment.class).getChildFragmentManager(),
        LocationSetDialogFragment.class));  // offers the returned city as the default
    pick(manager, "Lima", "Lima");
    waitFor(() -> list.getAdapter().getItemCount() == 2);
    // Keys come back in stored order: the first pick, then the second.
    assertEquals(List.of("100004", "100022"), keys(manager));

    manager.findViewById(R.id.btn_edit).performClick();
    // Without a measure and layout pass the list has no bound children, and
    // findViewHolderForAdapterPosition would return null.
    layout(list);
    RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
    RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
    // onMove is called directly instead of simulating a drag gesture, moving position 0 onto
    // position 1.
    touchCallback(list).onMove(list, first, second);
    // A second click on the edit button leaves edit mode; the stored order is expected to change
    // only after this.
    manager.findViewById(R.id.btn_edit).performClick();
    waitFor(() -> keys(manager).equals(List.of("100022", "100004")));

    // the home screen's locations tab (HomeCityManagerFragment) lists the stored order; its first city deleted
    ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_locations);
    // Lets the tab switch and its fragment transaction run before the list is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    // Looking inside container2 finds the tab's own list rather than any other view with the same
    // id on the home screen.
    RecyclerView tab = main.findViewById(R.id.container2).findViewById(R.id.recycler_view);
    waitFor(() -> tab.getAdapter().getItemCount() == 2);
    layout(tab);
    tab.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
    // After the swap the first row holds "100022", so deleting it leaves only "100004".
    waitFor(() -> keys(manager).equals(List.of("100004")));
  }

  /** The cities' current conditions answer in any order: the last city's first, the first's after; the map holds both (keys no other test lists, as the map is shared). */
  @Test
  public void cityConditionsReachTheMapInAnyOrder() {
    DrawerCityManagerActivity manager = Robolectric.buildActivity(DrawerCityManagerActivity.class,
        new Intent(app(), DrawerCityManagerActivity.class)).setup().get();
    ForHomeLocationViewModel vm = fragment(manager, DrawerCityManagerFragment.class).getViewModel();
    List<LocationListParcelable> cities = new ArrayList<>();
    // Keys "first" and "last" stand apart from the numeric keys the other tests store.
    for (String key : List.of("first", "last")) { LocationListParcelable c = new LocationListParcelable(); c.setKey(key); cities.add(c); }
    vm.storeCityWeatherOnline(cities.get(1), 1, cities, Resource.Companion.success(new TodayParcelable()));
    // The two stores are made in reverse order, index 1 before index 0.
    vm.storeCityWeatherOnline(cities.get(0), 0, cities, Resource.Companion.success(new TodayParcelable()));
    shadowOf(Looper.getMainLooper()).idle();
    // Both keys present means the later store for index 0 kept the entry written for index 1.
    assertEquals(java.util.Set.of("first", "last"), vm.getWeatherTodayMapLiveData().getValue().keySet());
  }

  /** A position on the device's location manager resolves to the nearest table city. */
  @Test
  public void devicePositionResolvesToTheNearestCity() {
    // Permissions are granted on the shadow application, so the app's location permission checks
    // pass.
    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    shadowOf(lm).setLocationEnabled(true);
    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    Location here = new Location(LocationManager.NETWORK_PROVIDER);
    here.setLatitude(52.4);  // a little off Berlin
    here.setLongitude(13.1);
    here.setTime(System.currentTimeMillis());
    // Hands the position to the shadow location manager as the network provider's fix.
    shadowOf(lm).simulateLocation(here);

    DrawerCityManagerActivity manager = Robolectric.buildActivity(DrawerCityManagerActivity.class,
        new Intent(app(), DrawerCityManagerActivity.class)).setup().get();
    // Asks the view model for the current location explicitly, with the activity as its argument.
    fragment(manager, DrawerCityManagerFragment.class).getViewModel().refreshCurrentLocation(manager);
    TextView current = manager.findViewById(R.id.tv_current_location);
    // contentEquals is used because getText returns a CharSequence, which need not be a String.
    waitFor(() -> "Berlin".contentEquals(current.getText()));
  }

  /** Locations tab, edit, a city tapped, the set-default dialog's map; a place found there replaces the city. */
  @Test
  public void mapResultReplacesTheTappedCity() {
    MainActivity main = main();
    // Saved through a separately built manager; both activities read the same database.
    pick(manager(), "Berl", "Berlin");
    // Returns only once the tab lists exactly one city.
    View tab = locationsTab(main, 1);
    tab.findViewById(R.id.btn_edit).performClick();
    RecyclerView list = tab.findViewById(R.id.recycler_view);
    layout(list);
    // In edit mode, tapping a row is what opens the set-default dialog under
    // HomeCityManagerFragment.
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    FragmentManager children = fragment(main, HomeCityManagerFragment.class).getChildFragmentManager();
    // Both checks are needed: the dialog fragment can be registered before its view is created,
    // and requireView would throw then.
    waitFor(() -> fragment(children, LocationSetDialogFragment.class) != null
        && fragment(children, LocationSetDialogFragment.class).getView() != null);
    View dialog = fragment(children, LocationSetDialogFragment.class).requireView();
    // The three button labels are joined into one string so a single assertion checks their text
    // and order.
    assertEquals("Map OK Cancel", ((TextView) dialog.findViewById(R.id.btn_map)).getText() + " "
        + ((TextView) dialog.findViewById(R.id.btn_ok)).getText() + " " + ((TextView) dialog.findViewById(R.id.btn_cancle)).getText());
    dialog.findViewById(R.id.btn_map).performClick();
    // The request intent is kept so the map's result can be delivered back to the home screen at
    // the end.
    IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    ForMapActivity map = Robolectric.buildActivity(ForMapActivity.class, started.intent).setup().get();
    map.findViewById(R.id.fl_to_search_fragment).performClick();  // the map's search answers Paris
    // The map's own search result is delivered by hand, with name, latitude and longitude extras.
    shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().putExtra("mapshownamestr", "Paris").putExtra("maplatfloat", 48.86).putExtra("maplonfloat", 2.35));
    map.findViewById(R.id.btn_add_this_place).performClick();
    // Forwards the map's result intent to the home screen as the answer to its request.
    shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
    // A single remaining key shows the map place replaced the tapped city rather than being added
    // beside it.
    waitFor(() -> keys(main).equals(List.of("100006")));
  }

  /** Two cities reordered in the locations tab, Done, the moved-up one deleted at once: it stays deleted. */
  @Test
  public void deleteRightAfterAReorderStaysDeleted() throws Exception {
    MainActivity main = main();
    DrawerCityManagerActivity manager = manager();
    pick(manager, "Toro", "Toronto");
    pick(manager, "Lima", "Lima");
    // Waits until the tab lists both picked cities.
    View tab = locationsTab(main, 2);
    RecyclerView list = tab.findViewById(R.id.recycler_view);
    tab.findViewById(R.id.btn_edit).performClick();
    layout(list);
    touchCallback(list).onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
    // The second click is Done, ending edit mode after the move.
    tab.findViewById(R.id.btn_edit).performClick();
    // Laid out again so the holder at position 0 is the row shown after the move.
    layout(list);
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
    waitFor(() -> keys(main).equals(List.of("100004")));
    // Waits half a second; a late write of the reordered list would bring the deleted key back.
    Thread.sleep(500);  // a save of the reorder landing after the delete would show here
    assertEquals(List.of("100004"), keys(main));
  }

  /** Location granted, no device position: the city of the IP lookup. */
  @Test
  public void grantedWithoutDevicePositionResolvesTheIpCity() {
    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    // With both providers off the device has no position to report.
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    DrawerCityManagerActivity manager = manager();
    fragment(manager, DrawerCityManagerFragment.class).getViewModel().refreshCurrentLocation(manager);
    TextView current = manager.findViewById(R.id.tv_current_location);
    // The expected name is whatever StubCities maps the loopback address to.
    waitFor(() -> StubCities.forIp("127.0.0.1").name.contentEquals(current.getText()));
  }

  // ------------------------------------------------------------------ helpers

  /** The home screen, from the launcher intent; destroyed after the test (else it still hears the app's event bus). */
  private static MainActivity main() {
    // Built from the package's launcher intent, so the home screen starts as it would from the
    // launcher.
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
        app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup();
    mains.add(c);
    return c.get();
  }

  /**
   * Runs after every test; pause, stop and destroy follow the lifecycle order from a resumed
   * activity.
   */
  @After
  public void destroyHomeScreens() {
    for (ActivityController<MainActivity> c : mains) c.pause().stop().destroy();
    mains.clear();
  }

  /**
   * A plain explicit intent with no extras.
   */
  private static DrawerCityManagerActivity manager() {
    return Robolectric.buildActivity(DrawerCityManagerActivity.class,
        new Intent(app(), DrawerCityManagerActivity.class)).setup().get();
  }

  /** The home screen's locations tab (HomeCityManagerFragment), once it lists the saved cities. */
  private static View locationsTab(MainActivity main, int cities) {
    ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_locations);
    // Commits the tab switch before its container is searched.
    shadowOf(Looper.getMainLooper()).idle();
    View tab = main.findViewById(R.id.container2);
    // The tab's list is fetched anew on each poll; the wait ends once it shows exactly the given
    // count of cities.
    waitFor(() -> ((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == cities);
    return tab;
  }

  /** Add button of the manager -> search screen; types the query, picks the suggestion; the result reaches the caller. */
  private static Intent pick(FragmentActivity caller, String query, String name) {
    caller.findViewById(R.id.btn_add_city).performClick();
    // Kept so the result can be delivered to the caller with the same request intent.
    IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
    CityManagerSearchActivity search = Robolectric.buildActivity(CityManagerSearchActivity.class, started.intent)
        .setup().get();
    RecyclerView top = search.findViewById(R.id.recycler_view);
    // Before any query is typed, the search list is expected to fill with 50 top cities.
    waitFor(() -> top.getAdapter().getItemCount() == 50);  // with no query: the top cities
    ViewGroup box = search.findViewById(R.id.floating_search_view);
    // The first EditText inside the floating search box is taken as the query field.
    find(box, EditText.class).get(0).setText(query);
    // rows returns null until a matching suggestion appears.
    waitFor(() -> rows(box, name) != null);
    rows(box, name).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // A picked suggestion must finish the search screen with RESULT_OK before its result is
    // forwarded.
    assertTrue(search.isFinishing());
    Intent data = shadowOf(search).getResultIntent();
    assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
    shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK, data);
    return data;
  }

  private static View rows(ViewGroup box, String name) {
    // EditTexts are skipped because the query box itself may start with the name; typing "Lima" to
    // find "Lima" would otherwise match the box.
    for (TextView t : find(box, TextView.class)) {
      if (!(t instanceof EditText) && t.getText().toString().startsWith(name)) return t;
    }
    return null;
  }

  /**
   * Opens its own database instance for each call and closes it afterwards; the activity argument
   * is not used to read the keys.
   */
  private static List<String> keys(FragmentActivity a) {
    List<String> out = new ArrayList<>();
    DataDb db = DataDb.create(app());
    // blockingFirst waits for the query's first emission and uses that list.
    for (LocationListParcelable c : db.weatherDao().queryAllCities().blockingFirst()) out.add(c.getKey());
    db.close();
    return out;
  }

  private static <T> T fragment(FragmentActivity a, Class<T> type) {
    return fragment(a.getSupportFragmentManager(), type);
  }

  /**
   * Returns the first fragment of the type, or null; only fragments held directly by this manager
   * are searched, not their children.
   */
  private static <T> T fragment(FragmentManager fm, Class<T> type) {
    for (Object f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
    return null;
  }

  /**
   * Wraps the list's adapter in a new touch callback so tests can call onMove without gestures;
   * the cast throws ClassCastException if the adapter is of another type.
   */
  private static androidx.recyclerview.widget.ItemTouchHelper.Callback touchCallback(RecyclerView list) {
    return new com.calnomex.dimension.willow.rise.suns.locations.ForSItemTouchHelperCallback(
        (com.calnomex.dimension.willow.rise.suns.locations.ForItemTouchHelperAdapter) list.getAdapter());
  }

  private static void layout(View v) {
    // Measured exactly at 1080 by 1920 and laid out at the same size, so that many rows can be
    // bound.
    v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    v.layout(0, 0, 1080, 1920);
  }

  /**
   * Depth-first and pre-order: the view itself comes before its children, each subtree in child
   * order.
   */
  private static <T extends View> List<T> find(View v, Class<T> type) {
    List<T> out = new ArrayList<>();
    if (type.isInstance(v)) out.add(type.cast(v));
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
    }
    return out;
  }

  /**
   * Each round idles the main looper, then tests the condition, so a condition already true still
   * returns after one idle. Rounds sleep 50 ms until 20 seconds pass; then, or on interruption, it
   * throws AssertionError.
   */
  static void waitFor(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 20_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }
}
