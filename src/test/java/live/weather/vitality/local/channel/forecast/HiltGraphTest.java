package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.GeneratedComponentManager;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The committed Hilt/Dagger code runs: the App from the manifest is created and injected through
 * DaggerAppComponent, MainActivity gets its activity component, and a screen's view model comes
 * from Hilt's factory. Skipped while the graph is not in the staged build yet; the app's classes
 * are named by string for the same reason (as AppLauncher does).
 */
public class HiltGraphTest {
  static final String SUNS = "com.calnomex.dimension.willow.rise.suns.";

  @Test
  public void appActivityAndViewModelGoThroughTheGraph() {
    Assume.assumeTrue("DaggerAppComponent is not compiled yet", compiled(SUNS + "DaggerAppComponent"));
    Result r = new JUnitCore().run(Graph.class);
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTrace());
    }
    assertTrue(r.getFailures().toString(), r.wasSuccessful());
  }

  static boolean compiled(String name) {
    try {
      Class.forName(name, false, HiltGraphTest.class.getClassLoader());
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Graph {
    @Test
    @SuppressWarnings("unchecked")
    public void graph() throws Exception {
      Application app = RuntimeEnvironment.getApplication();
      assertSame(Class.forName(SUNS + "App"), app.getClass());
      Object remoteConfig = app.getClass().getField("firebaseConfigRepository").get(app);
      assertNotNull(remoteConfig);
      assertNotNull(app.getClass().getField("workerFactory").get(app));

      Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(SUNS + "main.MainActivity");
      ComponentActivity activity = (ComponentActivity) Robolectric.buildActivity(main).create().get();
      Object component = ((GeneratedComponentManager<?>) activity).generatedComponent();
      assertTrue(Class.forName("app.main.MainActivityInjector").isInstance(component));

      Class<? extends ViewModel> radar = (Class<? extends ViewModel>) Class.forName(SUNS + "locations.ForRadarViewModel");
      ViewModel vm = new ViewModelProvider(activity).get(radar);
      // The singleton RemoteConfigLoader reaches the view model only through the Hilt graph.
      assertSame(remoteConfig, radar.getMethod("getFirebaseReposity").invoke(vm));
    }
  }
}
