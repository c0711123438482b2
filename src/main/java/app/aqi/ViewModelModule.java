package app.aqi;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

/**
 * Hilt modules that register AqiViewModel in the view model map.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AqiViewModel.class)
public final class ViewModelModule {
    /**
     * Contributes a key entry for AqiViewModel whose value is the constant true.
     */
    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class KeyModule {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(AqiViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    /**
     * Binds AqiViewModel as the ViewModel instance for its key.
     */
    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindsModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(AqiViewModel.class)
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel binds(AqiViewModel viewModel);
    }
}
