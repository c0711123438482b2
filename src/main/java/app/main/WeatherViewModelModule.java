package app.main;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import app.annotation.binding.ClassMapKey;
import dagger.multibindings.IntoMap;

/**
 * Registers WeatherViewModel in Hilt's view model map so that the
 * Hilt factory can create it.
 */
@OriginatingElement(topLevelClass = WeatherViewModel.class)
public final class WeatherViewModelModule {

    /**
     * Binds WeatherViewModel into the HiltViewModelMap keyed by its class. The Hilt factory can
     * only create view models that have an entry in this map.
     */
    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class ViewModelBindingModule {

        /**
         * This declares the map binding for the ViewModel.
         *
         * <p>The {@link ClassMapKey} annotation is used to define the class type of the
         * ViewModel that the binding is keyed by.</p>
         *
         * @param viewModel The ViewModel instance to be bound.
         * @return The androidx.lifecycle.ViewModel associated with the binding.
         */
        @Binds
        @IntoMap
        @ClassMapKey(
                WeatherViewModel.class
        )
        @HiltViewModelMap
        public abstract androidx.lifecycle.ViewModel bindViewModel(
                WeatherViewModel viewModel
        );
    }

    /**
     * Adds WeatherViewModel's class to the HiltViewModelMap key set, in the activity-retained
     * scope. The key set is what marks a class as a Hilt view model, and the map entry above
     * supplies the instance.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class EnabledModule {

        /**
         * Adds the view model to Hilt's key set.
         *
         * @return always true
         */
        @Provides
        @IntoMap
        @ClassMapKey(
                WeatherViewModel.class
        )
        @HiltViewModelMap.KeySet
        public static boolean provideEnabled() {
            // The value itself carries no meaning; only the map key matters.
            return true;
        }
    }

}
