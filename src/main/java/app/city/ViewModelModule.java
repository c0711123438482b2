/*
 * Registers CityViewModel with Hilt's view-model maps. FlagsModule puts a true entry keyed by
 * CityViewModel.class into the KeySet map of the activity-retained component. BindsModule maps the
 * same key to the CityViewModel binding in the view-model component.
 */
package app.city;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import app.annotation.binding.ClassMapKey;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CityViewModel.class)
public final class ViewModelModule {
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FlagsModule {
    @Provides
    @IntoMap
    @ClassMapKey(CityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    @dagger.Binds
    @IntoMap
    @ClassMapKey(CityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CityViewModel cityviewmodel);
  }
}
