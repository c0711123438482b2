/*
 * Registers HourlyForecastViewModel with Hilt's view model support through two nested modules. One
 * binds the instance into the view model map. The other adds its class key to the key set that
 * goes with that map.
 */
package evdetor;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = HourlyForecastViewModel.class
)
public final class HiltViewModelModule {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * Keyed with LazyClassKey, so lookups go by class name, and marked with HiltViewModelMap
         * so it joins Hilt's view model map.
         */
        @Binds
        @IntoMap
        @LazyClassKey(HourlyForecastViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindHourlyForecastViewModel(HourlyForecastViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        /**
         * Installed in the activity-retained component, so the key set lives longer than any
         * single view model component.
         */
        @Provides
        @IntoMap
        @LazyClassKey(HourlyForecastViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }
}
