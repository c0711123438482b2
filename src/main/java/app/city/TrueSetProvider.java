package app.city;

import xa.e_2;
import xa.h_2;
import xa.w_2;
import xa.x_2;

/**
 * Provides the constant true for the view model key set; the singleton comes from a lazy holder
 * class.
 */
@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class TrueSetProvider implements h_2 {
  public TrueSetProvider() {
  }

  public TrueSetProvider(int i) {
  }

  @Override
  public Boolean get() {
    return getTrue();
  }

  /**
   * Boxed true, returned by every call.
   */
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
   * Created on first use of getInstance through class initialization, so no locking is needed.
   */
  public static final class InstanceHolder {
    public static final TrueSetProvider INSTANCE = new TrueSetProvider(0);
  }
}
