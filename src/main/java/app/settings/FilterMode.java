/*
 * Runtime-retained annotation defining three int filter states, with -1 reserved for none;
 * FilterModeValues repeats them as static fields, and its singleton is exposed as the defaultValue
 * constant.
 */
package app.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FilterMode {
    int none = -1,
            active = 0,
            inactive = 1;

    @SuppressWarnings("unused")
    @org.jetbrains.annotations.NotNull
    FilterModeValues defaultValue = FilterModeValues.INSTANCE;

    final class FilterModeValues {
        public static final int none = FilterMode.none,
                active = FilterMode.active,
                inactive = FilterMode.inactive;

        public static final FilterModeValues INSTANCE = new FilterModeValues();
    }
}
