/*
 * Drives MainActivity on Robolectric from a launcher intent through the splash, the consent panel,
 * the location rationale dialog and the system's permission answer. launch builds each activity
 * and records the splash panel's visibility in consentPanel. continueAndAnswer plays both the
 * user's and the system's answers. idle, click and settle advance the main looper by set amounts
 * of time so timers and animations finish. The second launch in the first test runs in the same
 * application, which lets it check that consent and the permission request are not repeated.
 */
package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.citymanager.HomeCityManagerFragment;
import app.main.MainSplashFragment;
import app.main.UnitSetDialogFragment;
import com.calnomex.dimension.willow.rise.suns.App;
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity;
import com.calnomex.dimension.willow.rise.suns.main.MainActivity;
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import settings.MainThemeFragment;

/**
 * The launcher start shows the consent panel; Continue and a granted location
 * permission lead to the main shell; a refusal opens city search; a second launch skips consent;
 * the bottom tabs and the drawer switch.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Test
  public void firstLaunchConsentThenGrantedShellAndSecondLaunchWithoutConsent() {
    MainActivity first = launch();
    // Read from the static that launch's fragment callback filled while the splash view was
    // created.
    assertEquals(View.VISIBLE, consentPanel);
    assertEquals(View.GONE, nav(first).getVisibility());
    // Grants location, then waits past the splash timer.
    continueAndAnswer(first, true);
    assertNull(find(first, MainSplashFragment.class));
    assertEquals(View.VISIBLE, nav(first).getVisibility());
    assertTrue(App.Companion.getInstance().hasRequestedLocation());
    assertNotNull(find(first, UnitSetDialogFragment.class)); // launch 1: the unit dialog
    assertFalse(PremiumStore.INSTANCE.hasPurchased()); // nothing on the way sets a purchase

    MainActivity second = launch();
    assertEquals(View.GONE, consentPanel); // the splash only shows its loading state
    // Gives the splash's loading state time to end before checking that the splash is gone.
    idle(1_500);
    assertNull(find(second, MainSplashFragment.class));
    // Null, because the second activity never asked for a permission.
    assertNull(shadowOf(second).getLastRequestedPermission());
    assertEquals(View.VISIBLE, nav(second).getVisibility());
  }

  @Test
  public void refusedPermissionOpensCitySearch() {
    MainActivity a = launch();
    continueAndAnswer(a, false);
    click(DialogInterface.BUTTON_NEGATIVE); // "personalized experience": do not allow
    // Refusing the permission and then declining the second dialog starts city search for a
    // result.
    ShadowActivity.IntentForResult search = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(CityManagerSearchActivity.class.getName(), search.intent.getComponent().getClassName());
    assertEquals(11, search.requestCode);
    // A toast asks the user to add a location, and the shell stays shown.
    assertEquals(a.getString(R.string.string_s_add_location), ShadowToast.getTextOfLatestToast());
    assertEquals(View.VISIBLE, nav(a).getVisibility());
  }

  @Test
  public void tabsAndDrawerSwitch() {
    MainActivity a = launch();
    continueAndAnswer(a, true);
    BottomNavigationView nav = nav(a);
    // Locations shows container2 with HomeCityManagerFragment. Theme hides container2 and puts
    // MainThemeFragment in container3. Weather hides container3.
    nav.setSelectedItemId(R.id.navigation_locations);
    idle(100);
    assertEquals(View.VISIBLE, a.findViewById(R.id.container2).getVisibility());
    assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container2) instanceof HomeCityManagerFragment);
    nav.setSelectedItemId(R.id.navigation_theme);
    idle(100);
    assertEquals(View.GONE, a.findViewById(R.id.container2).getVisibility());
    assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container3) instanceof MainThemeFragment);
    nav.setSelectedItemId(R.id.navigation_weather);
    assertEquals(View.GONE, a.findViewById(R.id.container3).getVisibility());

    // The drawer layout is reached as the parent of the drawer's content container.
    DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.container_drawer).getParent();
    a.switchDrawer();
    settle(drawer);
    assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    a.onBackPressed(); // back first closes the drawer
    settle(drawer);
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
  }

  /** The consent panel's visibility when the splash's view was created. */
  static int consentPanel;

  static MainActivity launch() {
    Intent main = MainActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), Intent.ACTION_MAIN);
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main);
    // Registered before setup because the splash view is created during setup; false leaves child
    // fragments out of the callbacks.
    c.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
      @Override
      public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
        // Every MainSplashFragment view overwrites the static, so it holds the value from the
        // latest launch.
        if (f instanceof MainSplashFragment) consentPanel = ((MainSplashFragment) f).getBinding().lyFirstAllow.getVisibility();
      }
    }, false);
    // setup runs create, start, post-create and resume; visible attaches the window so clicks and
    // visibility behave as they do on a device.
    MainActivity a = c.setup().visible().get();
    idle(100);
    return a;
  }

  /** Continue on the consent panel, Allow in the rationale, then the system answers the request. */
  static void continueAndAnswer(MainActivity a, boolean grant) {
    // Continue on the panel opens the rationale dialog, and its positive button makes the activity
    // request permissions.
    splash(a).getBinding().btnContinue.performClick();
    click(DialogInterface.BUTTON_POSITIVE);
    ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
    assertTrue(Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.ACCESS_FINE_LOCATION));
    // A new int array holds zeros, which equal PERMISSION_GRANTED, so only a refusal needs to fill
    // it.
    int[] results = new int[asked.requestedPermissions.length];
    if (grant) {
      // The shadow application's permission state is set as well, so later checkSelfPermission
      // calls agree with the delivered results.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
    } else {
      shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked.requestedPermissions);
      Arrays.fill(results, PackageManager.PERMISSION_DENIED);
    }
    // Called by hand because Robolectric records the request but does not answer it.
    a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    idle(4_000); // the splash timer
  }

  static void click(int button) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    idle(100);
  }

  static MainSplashFragment splash(MainActivity a) {
    return find(a, MainSplashFragment.class);
  }

  /**
   * Searches only the activity's top-level fragments; the first fragment of the type wins, and the
   * result is null if there is none.
   */
  static <T extends Fragment> T find(MainActivity a, Class<T> type) {
    for (Fragment f : a.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
    }
    return null;
  }

  static BottomNavigationView nav(MainActivity a) {
    return a.findViewById(R.id.nav_view);
  }

  /** The drawer slides in computeScroll, which Robolectric's frames don't call: one call after the slide's time. */
  static void settle(DrawerLayout drawer) {
    idle(1_000);
    drawer.computeScroll();
    idle(100);
  }

  static void idle(long ms) {
    // Advances the main looper's clock by ms and runs everything that falls due, delayed posts
    // included.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }
}
