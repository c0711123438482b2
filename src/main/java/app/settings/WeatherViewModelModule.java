/*
 * Registers MainViewModel with Hilt in two modules. EnabledModule adds TRUE under the
 * MainViewModel class key to the key-set map in the activity-retained component, marking the class
 * as Hilt-provided. ViewModelBindings puts the injected instance under the same key in the
 * ViewModel component's map.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MainViewModel.class)
public final class WeatherViewModelModule {
    @dagger.Module
    @dagger.hilt.InstallIn(
        dagger.hilt.android.components.ActivityRetainedComponent.class
    )
    public static final class EnabledModule {
        /**
         * Keep this LazyClassKey equal to the one in ViewModelBindings; the key-set entry and the
         * map entry are paired by that class.
         */
        @dagger.Provides
        @IntoMap
        @dagger.multibindings.LazyClassKey(MainViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class ViewModelBindings {
        /**
         * Binds MainViewModel under the ViewModel base type; the LazyClassKey key must name the same class as
         * the parameter.
         */
        @dagger.Binds
        @IntoMap
        @dagger.multibindings.LazyClassKey(MainViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(
            MainViewModel viewModel);
    }
}
