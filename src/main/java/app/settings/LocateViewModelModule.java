package app.settings;

import androidx.lifecycle.k2_2;

import app.annotation.binding.d_2;

@ia.a_2(topLevelClass = ThemeViewModel.class)
public final class LocateViewModelModule {
    @r9.h_2
    @t9.e_2(
        v9.b_2.class
    )
    public static final class EnabledModule {
        /**
         * Always true, so the ThemeViewModel key is included without any condition.
         */
        @r9.i_2
        @d_2
        @za.f_2(ThemeViewModel.class)
        @dagger.hilt.android.internal.lifecycle.f_2.a_2
        public static boolean isEnabled() {
            return true;
        }
    }

    @r9.h_2
    @t9.e_2(v9.f_2.class)
    public static abstract class ViewModelBindings {
        /**
         * Binds ThemeViewModel under k2_2; the key class and parameter type must agree.
         */
        @r9.a_2
        @d_2
        @za.f_2(ThemeViewModel.class)
        @dagger.hilt.android.internal.lifecycle.f_2
        public abstract k2_2 bindViewModel(
            ThemeViewModel viewModel);
    }
}
