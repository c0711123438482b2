package evdetor;

import androidx.lifecycle.ViewModel;

import codegen.OriginatingElement;

import components.ActivityRetainedComponent;
import components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import install.InstallIn;

import modules.Binds;
import modules.Module;
import app.annotation.binding.Provides;

import multibindings.IntoMap;
import multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = HourlyForecastViewModel.class
)
public final class HiltViewModelModule {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * Puts the view model into the ViewModelComponent's map under its class key, so Hilt's
         * factory can create it.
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
         * Marks the class as a Hilt view model in the key set. Only the key's presence matters,
         * and the value is always true.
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
