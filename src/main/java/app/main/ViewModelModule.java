/*
 * Two Dagger modules register HomeViewModel with Hilt: one adds its class key to the key set in
 * the activity-retained component, and the other binds the instance into the view model map in the
 * view model component.
 */
package app.main;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = HomeViewModel.class
)
public final class ViewModelModule {
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class FlagModule {
        // The true value only marks HomeViewModel's key as present; the map key is its class,
        // resolved lazily.
        @Provides
        @IntoMap
        @LazyClassKey(HomeViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            return true;
        }
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class ViewModelBindingModule {
        // Maps the HomeViewModel supplied by its own factory to ViewModel with no extra code, so
        // Hilt can look it up by class.
        @Binds
        @IntoMap
        @LazyClassKey(HomeViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel provideViewModel(HomeViewModel homeViewModel);
    }
}
