/*
 * Dagger factory carrying Hilt's view model KeySet qualifier. get and getValue both return
 * Boolean.TRUE, and alwaysEnabled returns true, whatever the state.
 */
package app.forecast.daily;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory {

  public ViewModelKeySetProvider() {}

  public ViewModelKeySetProvider(int unused) {}

  /**
   * Holder idiom: INSTANCE is created when this nested class first loads, which the first
   * getInstance call triggers, and every caller then shares it.
   */
  public static final class ViewModelKeySetHolder {
    public static final ViewModelKeySetProvider INSTANCE =
        new ViewModelKeySetProvider(0);
  }

  public static ViewModelKeySetProvider getInstance() {
    return ViewModelKeySetHolder.INSTANCE;
  }

  public Boolean getValue() {
    return Boolean.TRUE;
  }

  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static boolean alwaysEnabled() {
    return true;
  }
}
