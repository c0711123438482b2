/*
 * Dagger factory for the Hilt view-model key-set entry; get, getValue and isEnabled all yield
 * true, and create hands out one shared instance.
 */
package app.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public Boolean getValue() {
    return Boolean.TRUE;
  }

  public static ViewModelKeySetProvider create() {
    // INSTANCE is built when InstanceHolder is first loaded, so every create call returns that
    // same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return true;
  }

  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }
}
