package app.aqi;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

/**
 * Hilt modules that register y_2 in the view model map.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = y_2.class)
public final class ViewModelModule {
    /**
     * Contributes a key entry for y_2 whose value is the constant true.
     */
    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class KeyModule {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(y_2.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    /**
     * Binds y_2 as the ViewModel instance for its key.
     */
    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindsModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(y_2.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel binds(y_2 viewModel);
    }
}
