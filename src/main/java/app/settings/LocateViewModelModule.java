/*
 * Registers ThemeViewModel with Hilt in two parts. EnabledModule contributes TRUE to the key-set
 * map in the activity-retained component, which marks the class as Hilt-provided.
 * ViewModelBindings maps the same class key to the injected instance in the ViewModel component.
 */
package app.settings;

import androidx.lifecycle.ViewModel;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ThemeViewModel.class)
public final class LocateViewModelModule {
    @dagger.Module
    @dagger.hilt.InstallIn(
        dagger.hilt.android.components.ActivityRetainedComponent.class
    )
    public static final class EnabledModule {
        /**
         * This LazyClassKey must name the same class as the one in ViewModelBindings, since both
         * map entries are looked up by that key.
         */
        @dagger.Provides
        @IntoMap
        @dagger.multibindings.LazyClassKey(ThemeViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            return true;
        }
    }

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class ViewModelBindings {
        /**
         * Binds ThemeViewModel under ViewModel; the key class and parameter type must agree.
         */
        @dagger.Binds
        @IntoMap
        @dagger.multibindings.LazyClassKey(ThemeViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(
            ThemeViewModel viewModel);
    }
}
