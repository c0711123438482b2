package app.forecast.daily;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import app.annotation.binding.ClassMapKey;

/**
 * Registers {@link DayDetailViewModel} in Hilt's view model map.
 */
@dagger.hilt.codegen.OriginatingElement(
  topLevelClass = DayDetailViewModel.class
)
public final class HiltViewModelModule {

  /**
   * Marks DayDetailViewModel as enabled for injection in the view model key set.
   */
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class HiltViewModelFlagModule {

    @Provides
    @IntoMap
    @ClassMapKey(DayDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true; the key set only records that the class is present.
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {

    /**
     * Binds DayDetailViewModel into the view model map under its class key.
     */
    @dagger.Binds
    @IntoMap
    @ClassMapKey(DayDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(DayDetailViewModel viewModel);
  }
}
