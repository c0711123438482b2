/*
 * Walks the settings surfaces the way a user reaches them: the drawer of a launcher-started
 * MainActivity, SettingsActivity, the theme tab's pager pages, the premium dialog and the rating
 * dialog. settle is the shared pacing step, idling the main looper and rendering the window so
 * pagers and lists have bound their items before a tap. The notification test reuses the
 * repository-and-LocationStore filling and the delayed NotificationService start, then reads the
 * foreground notification's RemoteViews text. Settings and the launch counter persist between
 * tests, so tests set what they depend on, and the rating test resets the launch count to 0 at its
 * end.
 */
package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.base.LocationStore;
import app.config.WeatherApiRepository;
import app.settings.SettingsFragment;
import app.settings.SettingsManager;
import com.calnomex.dimension.willow.rise.suns.main.MainActivity;
import com.calnomex.dimension.willow.rise.suns.model.Resource;
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.service.NotificationService;
import com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService;
import com.calnomex.dimension.willow.rise.suns.settings.SettingsActivity;
import com.calnomex.dimension.willow.rise.suns.settings.widget.WidgetThemeFragment;
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper;
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore;
import event.MainEvent;
import events.EventBus;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import live.weather.vitality.local.channel.forecast.stubs.StubCities;
import live.weather.vitality.local.channel.forecast.stubs.StubServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import rateus.RateUsDialog;
import settings.MainThemeFragment;

/** The settings screen, the theme tab and dialogs: settings, themes, widget gallery, VIP, rate us. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  /**
   * Every test in the class shares one stub server, pointed at by the app's base URLs.
   */
  @BeforeClass public static void server() throws Exception { StubServer.start().useAsBaseUrls(); }

  private static Application app() { return RuntimeEnvironment.getApplication(); }

  /** Idles the main looper and lays the screen out, so pagers and lists bind their items. */
  private static void settle(Activity a) throws Exception {
    // Three rounds of 300 ms each: work posted during one layout, such as a pager adding its page
    // fragment, runs and lays out in the next round.
    for (int i = 0; i < 3; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
      // Rendering the activity forces a measure and layout pass; each round overwrites the same
      // file, so the last screen is left on disk.
      Screens.savePng(a, new java.io.File("target/settings-test.png"));
    }
  }

  /** The launcher's own start: MainActivity from the MAIN/LAUNCHER intent. */
  private static MainActivity main() throws Exception {
    // ACTION_MAIN with CATEGORY_LAUNCHER matches the launcher's intent, so MainActivity takes its
    // launch path.
    Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), MainActivity.class);
    // visible() attaches the window, which the layout passes in settle and touch-based taps need.
    MainActivity a = Robolectric.buildActivity(MainActivity.class, i).setup().visible().get();
    settle(a);
    return a;
  }

  private static Fragment drawer(MainActivity a) {
    // The drawer fragment is found by its container id, the same in every test.
    return a.getSupportFragmentManager().findFragmentById(R.id.container_drawer);
  }

  private static <T extends Fragment> T child(Fragment host, Class<T> cls) {
    for (Fragment f : host.getChildFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
    // Throws instead of returning null, and the message lists the fragments that are present.
    throw new AssertionError("no " + cls.getSimpleName() + " in " + host.getChildFragmentManager().getFragments());
  }

  private static List<String> texts(Notification n) {
    return Screens.texts(n.contentView.apply(app(), new FrameLayout(app())));
  }

  /** The unit picked in SettingsActivity's dialog re-renders the notification's temperature. */
  @Test
  public void temperatureUnitFromSettingsFollowsInTheNotification() throws Exception {
    WeatherApiRepository repo = Robolectric.buildService(DailyBriefWeatherService.class).create().get().getRepository();
    String key = StubCities.ALL.get(0).key;
    LocListBean loc = repo.fetchLocationByKey(key).subscribeOn(Schedulers.io()).blockingFirst();
    Resource<TodayParcelable> current = repo.fetchCurrentCondition(key, true, false, true).subscribeOn(Schedulers.io()).blockingLast();
    TodayParcelable today = current.getData();
    SettingsManager.INSTANCE.setTempUnit(0); // °C (the en-US locale defaults to °F)
    SettingsManager.INSTANCE.setNotificationTheme(0);
    LocationStore.INSTANCE.updateLocation(loc);
    LocationStore.INSTANCE.updateToday(current);
    LocationStore.INSTANCE.updateHourly(repo.fetchHourlyWithDefaults(key, 24, true, false, true).subscribeOn(Schedulers.io()).blockingLast());
    LocationStore.INSTANCE.updateDayDetail(repo.fetchDailyForecast(key, 10, true, false, true).subscribeOn(Schedulers.io()).blockingLast());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // App.onCreate starts the service after 3 s
    ServiceController<NotificationService> sc = Robolectric.buildService(NotificationService.class,
        shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
    // 1.5 s lets the service's first build, and anything it posts on the main looper, finish
    // before the foreground notification is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    // For example, a tempC of 18.4 must appear as "18°".
    assertTrue(texts(shadowOf(sc.get()).getLastForegroundNotification()).contains(Math.round(today.getTempC()) + "°"));

    MainActivity main = main();
    drawer(main).requireView().findViewById(R.id.ly_setting).performClick(); // SettingsActivity.launch
    // The click only records the start; the check confirms it targets SettingsActivity before that
    // activity is built from the same intent.
    Intent started = shadowOf(app()).getNextStartedActivity();
    assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class, started).setup().visible().get();
    SettingsFragment f = (SettingsFragment) s.getSupportFragmentManager().findFragmentById(R.id.container);
    f.getBinding().lyTempUnit.performClick();
    // The latest dialog is the unit picker opened by the row click.
    AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
    Thread.sleep(1000); // the service rebuilds a place's notification at most once a (wall-clock) second and drops changes in between
    // Position 1 and id 1 pick the second item; a null view still reaches the dialog's item
    // listener.
    picker.getListView().performItemClick(null, 1, 1); // °F
    shadowOf(Looper.getMainLooper()).idle();
    // The picker stores unit 1 for the second item, and the row label must switch to the °F
    // string.
    assertEquals(1, SettingsManager.INSTANCE.getTempUnit());
    assertEquals(s.getString(R.string.string_f), f.getBinding().tvTempUnit.getText().toString());
    // Rounded °F, e.g. a tempF of 65.1 gives "65°"; the test calls no refresh, so the service must
    // rebuild on the unit change by itself.
    assertTrue(texts(shadowOf(sc.get()).getLastForegroundNotification()).contains(Math.round(today.getTempF()) + "°"));
  }

  /** On a phone-sized window, a touch at the middle of the open drawer's temperature-unit row opens its unit choice. */
  @Test
  @Config(qualifiers = "w411dp-h891dp")
  public void drawerTemperatureRowTakesATouch() throws Exception {
    // The qualifiers give a 411 by 891 dp window, so the drawer lays out at phone size and the row
    // has real bounds to touch.
    MainActivity a = main();
    // switchDrawer opens the drawer; the settle that follows finishes its layout before the row's
    // position is taken.
    a.switchDrawer();
    settle(a);
    // A touch at the row's middle goes through touch dispatch, unlike performClick, so a view
    // covering the row or a closed drawer would make it miss.
    Screens.tap(a, drawer(a).requireView().findViewById(R.id.ly_temp_unit));
    AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
    assertNotNull(picker);
    // The picker is recognised by its title text somewhere in its decor view.
    assertTrue(Screens.texts(picker.getWindow().getDecorView()).contains(a.getString(R.string.string_temparute_unit)));
  }

  /** Theme tab: a dark background and another icon set are stored and applied; the widget gallery opens a widget's config. */
  @Test
  public void themeTabAppliesBackgroundAndIconsAndOpensWidgetGallery() throws Exception {
    MainActivity a = main();
    a.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.nav_view).setSelectedItemId(R.id.navigation_theme);
    settle(a);
    MainThemeFragment theme = (MainThemeFragment) a.getSupportFragmentManager().findFragmentByTag("MainThemeFragment");
    ViewPager2 pager = theme.requireView().findViewById(R.id.view_pager);
    // Four pages; 1, 2 and 3 are backgrounds, icon sets and widgets, as used below.
    assertEquals(4, pager.getAdapter().getItemCount());

    pager.setCurrentItem(1, false); // backgrounds: pick 3, "dark real"
    settle(a);
    // ViewPager2's FragmentStateAdapter tags a page fragment "f" plus its item id, so "f1" is page
    // 1 while ids equal positions.
    Fragment bg = theme.getChildFragmentManager().findFragmentByTag("f1");
    tap(bg, 3);
    settle(a);
    child(bg, settings.background.ThemePickerDialog.class).requireView().findViewById(R.id.btn_apply).performClick();
    settle(a);
    // Background 3 must be stored and applied: the drawer shows its dark-theme marker and the list
    // marks item 3 as selected.
    assertEquals(3, SettingsManager.INSTANCE.getBgType());
    assertEquals(View.VISIBLE, ((app.main.MainSettingsFragment) drawer(a)).getBinding().viewThemeDark.getVisibility());
    assertEquals(View.VISIBLE, selectedFlag(bg, 3));

    pager.setCurrentItem(2, false); // icon sets: the second listed is id 2, "real"
    settle(a);
    Fragment icons = theme.getChildFragmentManager().findFragmentByTag("f2");
    // List position 1 maps to icon id 2, so position and id differ here.
    tap(icons, 1);
    settle(a);
    child(icons, app.icon.IconPreviewDialog.class).requireView().findViewById(R.id.btn_apply).performClick();
    settle(a);
    assertEquals(2, SettingsManager.INSTANCE.getIcon());
    assertEquals(View.VISIBLE, selectedFlag(icons, 1));

    pager.setCurrentItem(3, false); // widgets
    settle(a);
    Fragment widgets = theme.getChildFragmentManager().findFragmentByTag("f3");
    RecyclerView gallery = widgets.requireView().findViewById(R.id.recycler_view);
    assertEquals(12, gallery.getAdapter().getItemCount());
    // The first gallery entry starts AppWidgetProvider6ConfigActivity while its extra names
    // AppWidgetProvider10, so the config activity and the widget class need not match.
    tap(widgets, 0);
    Intent config = shadowOf(app()).getNextStartedActivity();
    assertEquals(com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider6ConfigActivity.class.getName(), config.getComponent().getClassName());
    assertEquals(com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider10.class, config.getSerializableExtra(WidgetThemeFragment.KEY_WIDGET_CLASS));
  }

  /**
   * findViewHolderForAdapterPosition returns null for an item not laid out, which would throw
   * here, so call it only for a position that tap has scrolled to.
   */
  private static int selectedFlag(Fragment page, int position) {
    RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
    return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.img_selected_flag).getVisibility();
  }

  private static void tap(Fragment page, int position) throws Exception {
    RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
    // A RecyclerView binds holders only for items on screen, so it scrolls and settles first; the
    // assertion message gives the position and item count if the holder is still missing.
    list.scrollToPosition(position);
    settle((Activity) page.requireActivity());
    RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
    assertNotNull("item " + position + " of " + list.getAdapter().getItemCount(), h);
    h.itemView.performClick();
  }

  /** The drawer's Premium opens VipFeatureDialog; Continue starts the purchase (event 5), which ends unpaid. */
  @Test
  public void vipDialogPurchaseEndsUnpaid() throws Exception {
    MainActivity a = main();
    List<Integer> events = new ArrayList<>();
    // Subscribed before any click, so the purchase event is caught.
    EventBus.INSTANCE.observeType(MainEvent.class).subscribe(e -> events.add(e.getType()));
    Fragment d = drawer(a);
    d.requireView().findViewById(R.id.ly_premium_pro).performClick();
    settle(a);
    app.ads.VipFeatureDialog vip = child(d, app.ads.VipFeatureDialog.class);
    vip.requireView().findViewById(R.id.rl_continue_buy).performClick();
    settle(a);
    // Exactly one event, type 5, shows Continue started the purchase and sent nothing else.
    assertEquals(List.of(5), events);
    // The dialog removes itself once the purchase has started.
    assertFalse(vip.isAdded());
    // No purchase completes here, so both flags must stay false.
    assertFalse(PremiumStore.INSTANCE.readVipFeature());
    assertFalse(PremiumStore.INSTANCE.readRemoveAds());
  }

  /** Five stars open the store listing; fewer open the feedback form, whose send opens a mail chooser. */
  @Test
  public void rateUsFiveStarsGoToTheStoreFewerToFeedback() throws Exception {
    MainActivity a = main();
    Fragment d = drawer(a);
    d.requireView().findViewById(R.id.ly_rate).performClick();
    settle(a);
    RateUsDialog rate = child(d, RateUsDialog.class);
    // Drains starts queued by earlier steps, so the next read sees only the rating's own intent.
    while (shadowOf(app()).getNextStartedActivity() != null) { }
    rate.getStar5().performClick();
    // With five stars, the action button goes straight to the store listing.
    rate.getActionButton().performClick();
    Intent store = shadowOf(app()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    // The listing is addressed by this app's package name.
    assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());

    // A new dialog is shown in the drawer's child manager for the low-rating path.
    RateUsDialog.Companion.show(d.getChildFragmentManager(), false);
    settle(a);
    RateUsDialog low = child(d, RateUsDialog.class);
    // Three stars and the first press only switch to the feedback step; no activity is started
    // yet.
    low.getStar3().performClick();
    low.getActionButton().performClick(); // rating step -> feedback form
    assertEquals(View.VISIBLE, low.getFeedbackLayout().getVisibility());
    assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    low.getFeedbackInput().setText("too few cities");
    low.getActionButton().performClick();
    // Sending wraps the mail intent in a chooser; the text extra need only end with what was
    // typed, so the app may put other text before it.
    Intent chooser = shadowOf(app()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("mailto:feedback@company.example", mail.getDataString());
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("too few cities"));
  }

  /** The launch-3 prompt opens with its button disabled; five stars there are remembered, so launch 8 asks no more. */
  @Test
  public void fiveStarRatingStopsTheLaunchEightPrompt() throws Exception {
    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION); // the splash ends on its own
    SettingsManager.RateStore.INSTANCE.setRated(false);                           // not rated yet (settings outlive a test)
    SettingsManager.RateStore.INSTANCE.setRatedFiveStars(false);
    // A count of 2 makes the coming launch the third, where the prompt appears.
    launchesSoFar(2);
    RateUsDialog rate = (RateUsDialog) launch().getSupportFragmentManager().findFragmentByTag("RateUsDialog");
    // The action button stays disabled until a star is picked.
    assertFalse(rate.getActionButton().isEnabled());
    rate.getStar5().performClick();
    // Submitting five stars stores the rating that the launch-8 check reads.
    rate.getActionButton().performClick();
    // A count of 7 makes the next launch the eighth; with five stars stored, no RateUsDialog may
    // be added.
    launchesSoFar(7);
    assertNull(launch().getSupportFragmentManager().findFragmentByTag("RateUsDialog"));
    launchesSoFar(0);   // the other tests start as a first launch (settings outlive a test)
  }

  private static void launchesSoFar(int n) {
    // Writes the counter straight into the settings file; like other settings, the value outlives
    // the test.
    PreferenceHelper.get(SettingsManager.FILE_SETTINGS).putInt(SettingsManager.LaunchCounter.KEY_MAIN_LAUNCHER_COUNT, n, true);
  }

  /** main(), then past the splash (1 s) and the launch prompts' 500 ms delay. */
  private static MainActivity launch() throws Exception {
    MainActivity a = main();
    // 2 s covers the 1 s splash and the 500 ms prompt delay with margin, so a prompt fragment is
    // already added when the test looks for it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    return a;
  }
}
