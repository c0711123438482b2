package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import app.ui.binding.DrawerLayoutBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Fails when aapt, R or Robolectric's resource apk break: a first-commit binding inflates its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the pipeline alone, whether or not App compiles yet
public class ResourcePipelineTest {
  @Test
  public void drawerBindingInflatesItsLayout() {
    DrawerLayoutBinding b = DrawerLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    // The binding's root and its lyRoot field being the same view shows the generated binding
    // inflated the real layout.
    assertSame(b.getRoot(), b.lyRoot);
  }
}
