package app.aqi;

import androidx.lifecycle.k2_2;

import t9.e_2;

/**
 * Hilt modules that register y_2 in the view model map.
 */
@ia.a_2(topLevelClass = y_2.class)
public final class ViewModelModule {
    /**
     * Contributes a key entry for y_2 whose value is the constant true.
     */
    @r9.h_2
    @e_2(v9.b_2.class)
    public static final class KeyModule {
        @r9.i_2
        @za.d_2
        @za.f_2(y_2.class)
        @dagger.hilt.android.internal.lifecycle.f_2.a_2
        public static boolean provide() {
            return true;
        }
    }

    /**
     * Binds y_2 as the k2_2 instance for its key.
     */
    @r9.h_2
    @e_2(v9.f_2.class)
    public abstract static class BindsModule {
        @r9.a_2
        @za.d_2
        @za.f_2(y_2.class)
        @dagger.hilt.android.internal.lifecycle.f_2
        public abstract k2_2 binds(y_2 viewModel);
    }
}
