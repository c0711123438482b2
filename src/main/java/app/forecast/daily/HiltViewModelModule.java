package app.forecast.daily;

import androidx.lifecycle.k2_2;

import r9.h_2;
import r9.i_2;

import t9.e_2;

import app.annotation.binding.d_2;
import app.annotation.binding.f_2;

/**
 * Registers {@link ForecastViewModel} in Hilt's view model map.
 */
@ia.a_2(
  topLevelClass = ForecastViewModel.class
)
public final class HiltViewModelModule {

  /**
   * Marks ForecastViewModel as enabled for injection in the view model key set.
   */
  @h_2
  @e_2(v9.b_2.class)
  public static final class HiltViewModelFlagModule {

    @i_2
    @d_2
    @f_2(ForecastViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f_2.a_2
    public static boolean provideEnabled() {
      // Always true; the key set only records that the class is present.
      return true;
    }
  }

  @h_2
  @e_2(v9.f_2.class)
  public abstract static class ViewModelBindingModule {

    /**
     * Binds ForecastViewModel into the view model map under its class key.
     */
    @r9.a_2
    @d_2
    @f_2(ForecastViewModel.class)
    @dagger.hilt.android.internal.lifecycle.f_2
    public abstract k2_2 bindViewModel(ForecastViewModel viewModel);
  }
}
