/*
 * These checks cover the injected members of the App, the component type of a created
 * MainActivity, and the identity of a repository shared by the App and a view model.
 */
package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import app.main.MainActivityInjector;
import com.calnomex.dimension.willow.rise.suns.App;
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarViewModel;
import com.calnomex.dimension.willow.rise.suns.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The committed Hilt/Dagger code runs. The App from the manifest is created and injected
 * through DaggerAppComponent, MainActivity gets its activity component and injection, and a
 * screen's view model comes from Hilt's factory with the graph's singleton in it.
 */
@RunWith(RobolectricTestRunner.class)
public class HiltGraphTest {

  @Test
  public void appActivityAndViewModelGoThroughTheGraph() {
    App app = (App) RuntimeEnvironment.getApplication();
    assertNotNull(app.getFirebaseConfigRepository());
    assertNotNull(app.getWorkerFactory());
    // The App Companion must hold this very application object.
    assertSame(app, App.Companion.getInstance());

    // Only create() runs, so the checks need neither a started nor a visible activity.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class,
        MainActivity.Companion.createIntent(app, android.content.Intent.ACTION_MAIN)).create().get();
    assertTrue(activity.generatedComponent() instanceof MainActivityInjector);

    // With the activity as owner, ViewModelProvider builds the view model through the activity's
    // default factory.
    ForRadarViewModel vm = new ViewModelProvider(activity).get(ForRadarViewModel.class);
    // The singleton RemoteConfigLoader reaches the view model only through the Hilt graph.
    assertSame(app.getFirebaseConfigRepository(), vm.getFirebaseReposity());
  }
}
