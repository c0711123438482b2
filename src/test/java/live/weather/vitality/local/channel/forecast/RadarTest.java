/*
 * Exercises the radar screen, its premium lock and the map place picker under Robolectric, with
 * one stub server per class held in a static field for building expected URLs. Screens are reached
 * the way the app reaches them: MainActivity starts ForRadarActivity, and the search screen starts
 * ForMapActivity for a result. The recorded intents are then replayed into new activity
 * controllers. No map backend runs, so standInMap builds a GoogleMap over dynamic proxies that
 * capture added tile overlays, and the test hands it to the radar's onMapReady itself. Helpers
 * find fragments by class and read saved cities straight from the Room database.
 */
package live.weather.vitality.local.channel.forecast;

import static live.weather.vitality.local.channel.forecast.LocationsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import app.ads.VipFeatureDialog;
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity;
import com.calnomex.dimension.willow.rise.suns.locations.ForFeatureContainerFragment;
import com.calnomex.dimension.willow.rise.suns.locations.ForFeatureTileFragment;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarActivity;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarFeatureFragment;
import com.calnomex.dimension.willow.rise.suns.locations.RainViewerViewProvider;
import com.calnomex.dimension.willow.rise.suns.main.MainActivity;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyTypeConverters;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable;
import com.calnomex.dimension.willow.rise.suns.util.DataDb;
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper;
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore;
import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import app.settings.SettingsManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The radar and the map pick. No Play services here: the map is a stand-in delegate. */
@RunWith(RobolectricTestRunner.class)
public class RadarTest {
  private static StubServer server;

  @BeforeClass
  public static void server() throws Exception {
    // Kept so tests can build expected tile URLs and fetch city JSON from the same base address
    // the app was pointed at.
    server = StubServer.start().useAsBaseUrls();
  }

  /** The radar of a city fetches the frame list once the map is ready; the frame's tiles come from the stand-in. */
  @Test
  public void radarFetchesFramesAndLoadsATile() throws Exception {
    // Key 100007 is read from the stub's locations endpoint, so the activity receives the same
    // LocListBean shape the app passes.
    ForRadarActivity radar = radar(city("100007"));
    Fragment container = child(radar, ForFeatureContainerFragment.class);
    // The cast expects the radar fragment's provider to be a RainViewerViewProvider; any other
    // provider fails here with a ClassCastException.
    RainViewerViewProvider provider = (RainViewerViewProvider)
        child(container, ForRadarFeatureFragment.class).getRadarViewProvider();
    List<TileOverlayOptions> layers = new ArrayList<>();
    provider.onMapReady(standInMap(layers));   // what Play services would call after getMapAsync
    // The play button turns enabled once the frame list has arrived and layers are added; without
    // this poll the overlay count below would race the fetch.
    waitFor(() -> radar.findViewById(R.id.play_button).isEnabled());
    assertEquals(2, layers.size());            // the newest past frame, and the next one preloaded

    // Only the first overlay's tile provider is inspected; its URLs are built under v2/radar/ on
    // the stub base.
    RainViewerViewProvider.RainViewTileProvider tiles = (RainViewerViewProvider.RainViewTileProvider) layers.get(0).getTileProvider();
    int z = 6, x = 34, y = 21;                  // the tile over Berlin
    String url = tiles.getTileUrl(x, y, z);
    // getTileUrl takes x, y, z but the path puts z first, so for z 6, x 34, y 21 the URL must end
    // with "/256/6/34/21/1/1_1.png"; Locale.ROOT keeps the digits ASCII whatever the default
    // locale.
    assertTrue(url, url.startsWith(server.baseUrl() + "v2/radar/") && url.endsWith(String.format(Locale.ROOT, "/256/%d/%d/%d/1/1_1.png", z, x, y)));
    // getTile runs synchronously on the test thread and must return the bytes served for that URL,
    // checked by the width and the first PNG byte.
    Tile tile = tiles.getTile(x, y, z);
    assertEquals(256, tile.width);
    assertEquals((byte) 0x89, tile.data[0]);   // PNG
  }

  /** The VIP tab stays locked while unpaid and offers the premium dialog instead. */
  @Test
  public void vipRadarStaysLockedWhileUnpaid() throws Exception {
    ForRadarActivity radar = radar(city("100005"));
    Fragment container = child(radar, ForFeatureContainerFragment.class);
    // child_two is the VIP tab; while unpaid, the click must show VipFeatureDialog inside the
    // container instead of adding the tile fragment.
    radar.findViewById(R.id.tv_map_feature_child_two).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(child(container, VipFeatureDialog.class));
    assertNull(child(container, ForFeatureTileFragment.class));
    // The read defaults to 0, so this holds whether the key is absent or stored as 0.
    assertEquals(0, PreferenceHelper.getInstance().getInt("shared_perference_vip_type_local", 0));
  }

  /** The radar stores its tab and layer as Ints; a fresh read of the purchase state after a tab choice reads unpaid. */
  @Test
  public void radarTabChoiceLeavesThePurchaseStateUnpaid() throws Exception {
    radar(city("100007")).findViewById(R.id.tv_map_feature_child_one).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The default is -1 here, so a 0 proves the tab choice actually wrote an Int 0 rather than
    // leaving the key absent.
    assertEquals(0, PreferenceHelper.getInstance().getInt("shared_perference_vip_type_local", -1));
    // as in a new process: PremiumStore holds no flags yet (no observer is told), so it reads the preferences
    Field data = LiveData.class.getDeclaredField("mData"), notSet = LiveData.class.getDeclaredField("NOT_SET");
    data.setAccessible(true);
    notSet.setAccessible(true);
    for (String held : new String[] {"vipFeature", "removeAds"}) {
      Field f = PremiumStore.class.getDeclaredField(held);
      f.setAccessible(true);
      // Both PremiumStore fields are static, hence get(null); after the reset the reads below
      // cannot use cached flags.
      data.set(f.get(null), notSet.get(null));
    }
    // The values now come from preferences alone, so a true here would mean the tab choice had
    // changed the stored purchase state.
    assertFalse(PremiumStore.INSTANCE.readVipFeature());
    assertFalse(PremiumStore.INSTANCE.readRemoveAds());
  }

  /** The search screen's map card opens the map pick (request 30); its place comes back and is saved as a city. */
  @Test
  public void mapPickReturnsThePlaceToTheSearchScreen() {
    PreferenceHelper.getInstance().putFloat("ForMapLatitude", 48.86f, false);   // the last device position: Paris
    PreferenceHelper.getInstance().putFloat("ForMapLongitude", 2.35f, false);
    // setup runs create, start and resume, so the map card can be clicked at once.
    CityManagerSearchActivity search = Robolectric.buildActivity(CityManagerSearchActivity.class,
        new Intent(app(), CityManagerSearchActivity.class)).setup().get();
    search.findViewById(R.id.card_view_map).performClick();
    // Request code 30 is what the search screen matches the result against, and receiveResult
    // below replays it with the same intent.
    IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
    assertEquals(30, started.requestCode);
    // The map activity is built from the exact intent the search screen sent; the coordinates
    // checked below are the floats written above, so with nothing moving the camera the saved
    // position must come back unchanged.
    ForMapActivity map = Robolectric.buildActivity(ForMapActivity.class, started.intent).setup().get();
    map.findViewById(R.id.btn_add_this_place).performClick();
    Intent data = shadowOf(map).getResultIntent();
    assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
    // The float 48.86f widens to about 48.8600006 as a double, so an exact comparison would fail;
    // the 1e-4 tolerance absorbs it.
    assertEquals(48.86, data.getDoubleExtra("maplatfloat", 0), 1e-4);
    assertEquals(2.35, data.getDoubleExtra("maplonfloat", 0), 1e-4);
    String name = data.getStringExtra("mapshownamestr");
    assertNotNull(name);

    // Replaying the result makes the search screen save the place asynchronously, hence the
    // database poll that follows.
    shadowOf(search).receiveResult(started.intent, Activity.RESULT_OK, data);
    // Saved cities are compared as key##name; 100006 is the key expected back for this position.
    waitFor(() -> savedCities().contains("100006##" + name));
    // the list of added cities reads back what it wrote, names with commas included: a city is kept once
    SettingsManager.CityListStore store = SettingsManager.CityListStore.INSTANCE;
    // The name holds a comma, and the check below reads it back whole, so the store keeps such an
    // entry as one city.
    store.addCity("100010##Washington, D.C.");
    // addCity returns false for an entry already present, here the place the map pick saved.
    assertFalse(store.addCity("100006##" + name));
    assertTrue(store.getCities().contains("100010##Washington, D.C."));
  }

  // ------------------------------------------------------------------ helpers

  /** Started as the home screen's radar card starts it. */
  private static ForRadarActivity radar(LocListBean city) {
    // The launch intent from the package manager is what the launcher sends, so MainActivity takes
    // its normal start before starting the radar.
    MainActivity main = Robolectric.buildActivity(MainActivity.class,
        app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup().get();
    // start only records the intent on main's shadow; the radar is built from that recorded intent
    // so it receives the city the way the app passes it.
    ForRadarActivity.Companion.start(main, city);
    return Robolectric.buildActivity(ForRadarActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
  }

  /** The city as the stand-in's locations API answers it. */
  private static LocListBean city(String key) throws Exception {
    // Fetched directly with OkHttp instead of the repository, so the helper needs no injected
    // components.
    Request get = new Request.Builder().url(server.baseUrl() + "locations/v1/" + key + ".json?details=true").build();
    try (Response r = new OkHttpClient().newCall(get).execute()) {
      // Parsed with the app's own Gson so its type adapters apply; try-with-resources closes the
      // response.
      return DailyTypeConverters.getGson().fromJson(r.body().string(), LocListBean.class);
    }
  }

  private static List<String> savedCities() {
    List<String> out = new ArrayList<>();
    // A fresh DataDb handle is opened and closed on each call; blockingFirst takes the query's
    // current contents.
    DataDb db = DataDb.create(app());
    // Entries are built as key##localizedName, the same form the assertions use.
    for (LocationListParcelable c : db.weatherDao().queryAllCities().blockingFirst()) out.add(c.getKey() + "##" + c.localizedName);
    db.close();
    return out;
  }

  /** A GoogleMap over a stand-in delegate (Play services' part): records the tile overlays the app adds. */
  private static GoogleMap standInMap(List<TileOverlayOptions> layers) {
    // One handler serves every proxy: it records addTileOverlay arguments and answers every call
    // with a default, so map code runs with no backend.
    InvocationHandler h = new InvocationHandler() {
      @Override public Object invoke(Object proxy, java.lang.reflect.Method m, Object[] args) {
        if (m.getName().equals("addTileOverlay")) layers.add((TileOverlayOptions) args[0]);
        Class<?> t = m.getReturnType();
        // An interface return type gets a new proxy with this same handler, so chained calls on a
        // returned delegate keep working instead of hitting null.
        if (t.isInterface()) return Proxy.newProxyInstance(t.getClassLoader(), new Class<?>[] {t}, this);
        if (t == boolean.class) return false;
        if (t == int.class) return 0;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == long.class) return 0L;
        if (t == String.class) return "";
        return null;
      }
    };
    // The camera factory is given a proxy with the same handler, so camera updates the radar
    // creates through CameraUpdateFactory need no backend either.
    CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(
        RadarTest.class.getClassLoader(), new Class<?>[] {ICameraUpdateFactoryDelegate.class}, h));
    // Every GoogleMap method the radar calls ends in the handler above.
    return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(
        RadarTest.class.getClassLoader(), new Class<?>[] {IGoogleMapDelegate.class}, h));
  }

  private static <T> T child(Object host, Class<T> type) {
    // Searches one level only, the activity's own fragments or a fragment's child fragments;
    // returns the first match or null, so tests can assert absence.
    List<Fragment> all = host instanceof FragmentActivity ? ((FragmentActivity) host).getSupportFragmentManager().getFragments()
        : ((Fragment) host).getChildFragmentManager().getFragments();
    for (Fragment f : all) if (type.isInstance(f)) return type.cast(f);
    return null;
  }

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }
}
