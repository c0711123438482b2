package app.main;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import ia.OriginatingElement;

import r9.Binds;
import r9.Module;
import app.annotation.binding.Provides;

import t9.InstallIn;

import v9.ActivityRetainedComponent;
import v9.ViewModelComponent;

import app.annotation.binding.IntoMap;
import app.annotation.binding.LazyClassKey;

@OriginatingElement(
        topLevelClass = HomeViewModel.class
)
public final class ViewModelModule {
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class FlagModule {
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
        @Binds
        @IntoMap
        @LazyClassKey(HomeViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel provideViewModel(HomeViewModel homeViewModel);
    }
}
