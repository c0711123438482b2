/*
 * Runtime-retained annotation naming unit systems as ints: metric = 0, imperial = 1, kelvin = 2,
 * with unknown = -1 kept below the valid range. UnitModeValues mirrors them, and its singleton is
 * defaultValue.
 */
package app.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnitMode {
    int unknown = -1,
            metric = 0,
            imperial = 1,
            kelvin = 2;

    @SuppressWarnings("unused")
    @org.jetbrains.annotations.NotNull
    UnitModeValues defaultValue = UnitModeValues.INSTANCE;

    final class UnitModeValues {
        public static final int unknown = UnitMode.unknown,
                metric = UnitMode.metric,
                imperial = UnitMode.imperial,
                kelvin = UnitMode.kelvin;

        public static final UnitModeValues INSTANCE = new UnitModeValues();
    }
}
