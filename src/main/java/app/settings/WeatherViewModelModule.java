package app.settings;

import androidx.lifecycle.k2_2;

import app.annotation.binding.d_2;

@ia.a_2(topLevelClass = MainViewModel.class)
public final class WeatherViewModelModule {
    @r9.h_2
    @t9.e_2(
        v9.b_2.class
    )
    public static final class EnabledModule {
        /**
         * Always returns true, so the MainViewModel key is included without any condition.
         */
        @r9.i_2
        @d_2
        @za.f_2(MainViewModel.class)
        @dagger.hilt.android.internal.lifecycle.f_2.a_2
        public static boolean isEnabled() {
            return true;
        }
    }

    @r9.h_2
    @t9.e_2(v9.f_2.class)
    public static abstract class ViewModelBindings {
        /**
         * Binds MainViewModel under the k2_2 base type; the za.f_2 key must name the same class as
         * the parameter.
         */
        @r9.a_2
        @d_2
        @za.f_2(MainViewModel.class)
        @dagger.hilt.android.internal.lifecycle.f_2
        public abstract k2_2 bindViewModel(
            MainViewModel viewModel);
    }
}
