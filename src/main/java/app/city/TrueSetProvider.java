/*
 * Dagger Factory, marked with the HiltViewModelMap.KeySet qualifier, that always yields Boolean
 * true; get delegates to getTrue, and getInstance returns one shared instance held by a nested
 * class.
 */
package app.city;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TrueSetProvider implements Factory {
  public TrueSetProvider() {
  }

  public TrueSetProvider(int i) {
  }

  @Override
  public Boolean get() {
    return getTrue();
  }

  public Boolean getTrue() {
    return true;
  }

  public static TrueSetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return true;
  }

  /**
   * The JVM initialises this nested class on the first getInstance call, so INSTANCE is created
   * only once and creation is thread-safe.
   */
  public static final class InstanceHolder {
    public static final TrueSetProvider INSTANCE = new TrueSetProvider(0);
  }
}
