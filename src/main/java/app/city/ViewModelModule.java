package app.city;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import r9.h_2;
import r9.i_2;

import t9.e_2;

import app.annotation.binding.d_2;
import app.annotation.binding.f_2;

/**
 * Registers CityViewModel for the view model map through a key entry and an abstract binding.
 */
@ia.a_2(topLevelClass = CityViewModel.class)
public final class ViewModelModule {
  @h_2
  @e_2(v9.b_2.class)
  public static final class FlagsModule {
    @i_2
    @d_2
    @f_2(CityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true, so the CityViewModel key is always present in the key set.
      return true;
    }
  }

  @h_2
  @e_2(v9.f_2.class)
  public abstract static class BindsModule {
    /**
     * Binds the CityViewModel itself as a ViewModel in the map under its class key.
     */
    @r9.a_2
    @d_2
    @f_2(CityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CityViewModel cityviewmodel);
  }
}
