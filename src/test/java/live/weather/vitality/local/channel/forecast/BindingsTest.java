/*
 * Finds the binding classes by listing the .java files under app/ui/binding, resolved from the
 * test's working directory, and loads each compiled class by name. For each class it calls the
 * static inflate(LayoutInflater), or inflate(LayoutInflater, ViewGroup) when there is no
 * one-argument form, and checks that getRoot() is not null. Inflation failures are collected so
 * that one run reports every failing binding. The test also fails when nothing inflated, so an
 * empty directory does not pass.
 */
package live.weather.vitality.local.channel.forecast;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every binding in app/ui/binding inflates its layout through its own inflate method. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsTest {
  @Test
  public void everyBindingInflates() throws Exception {
    // The context carries R.style.AppTheme, so layouts that use theme attributes can resolve them.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<String> failed = new ArrayList<>();
    int n = 0;
    for (String cls : stagedBindings()) {
      // A source file with no compiled class throws ClassNotFoundException here, outside the inner
      // try, and fails the whole test at once instead of being collected.
      Class<?> c = Class.forName(cls);
      try {
        Object b;
        try {
          // The target is null because inflate is static.
          b = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException mergeLayout) { // <merge> layouts need their parent
          Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
          b = m.invoke(null, inflater, new FrameLayout(inflater.getContext()));
        }
        assertNotNull(c.getMethod("getRoot").invoke(b));
        n++;
      } catch (InvocationTargetException e) {
        // Only exceptions thrown inside inflate or getRoot are collected, and getCause gives the
        // real inflation error. A missing two-argument inflate or a failed assertNotNull ends the
        // test straight away.
        failed.add(c.getSimpleName() + ": " + e.getCause());
      }
    }
    if (!failed.isEmpty() || n == 0) throw new AssertionError(n + " inflated; failed: " + failed);
  }

  private static List<String> stagedBindings() {
    List<String> out = new ArrayList<>();
    // listFiles gives null when the directory is missing, for example when the test runs from
    // another working directory, and the loop then throws NullPointerException.
    for (File j : new File("src/main/java/app/ui/binding").listFiles()) {
      // The class name comes from the file name: DrawerLayoutBinding.java becomes
      // app.ui.binding.DrawerLayoutBinding.
      if (j.getName().endsWith(".java")) out.add("app.ui.binding." + j.getName().replace(".java", ""));
    }
    return out;
  }
}
