package app.forecast.daily;

import xa.e_2;
import xa.h_2;
import xa.w_2;
import xa.x_2;

@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class ViewModelKeySetProvider implements h_2 {

  public ViewModelKeySetProvider() {}

  public ViewModelKeySetProvider(int unused) {}

  /**
   * The nested holder delays creating INSTANCE until getInstance is first called.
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
