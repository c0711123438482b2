package app.notification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LocationViewModel.class
)
public final class ViewModelModule {
  /**
   * Binds LocationViewModel into Hilt's view model map under a lazily resolved class key.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelProvidesModule {
    @Binds
    @IntoMap
    @LazyClassKey(LocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LocationViewModel vm);
  }

  /**
   * Marks LocationViewModel's class key as present in the key set, so Hilt knows this view model exists.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelBindings {
    @Provides
    @IntoMap
    @LazyClassKey(LocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() { return true; }
  }
}
