/*
 * Runtime-retained annotation defining off = 0 and on = 1. The nested ToggleModeValues mirrors
 * both as static fields, and its singleton is exposed through defaultValue.
 */
package app.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ToggleMode {
    int off = 0,
            on = 1;

    @SuppressWarnings("unused")
    @org.jetbrains.annotations.NotNull
    ToggleModeValues defaultValue = ToggleModeValues.INSTANCE;

    final class ToggleModeValues {
        public static final int off = ToggleMode.off,
                on = ToggleMode.on;

        public static final ToggleModeValues INSTANCE = new ToggleModeValues();
    }
}
