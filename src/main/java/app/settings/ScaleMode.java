/*
 * Runtime-retained annotation naming three int scale choices: none = 0, primary = 1, secondary =
 * 2. The nested ScaleModeValues repeats them as static fields, and its singleton is exposed as
 * defaultValue.
 */
package app.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScaleMode {
    int none = 0,
            primary = 1,
            secondary = 2;

    @SuppressWarnings("unused")
    @org.jetbrains.annotations.NotNull
    ScaleModeValues defaultValue = ScaleModeValues.INSTANCE;

    final class ScaleModeValues {
        public static final int none = ScaleMode.none,
                primary = ScaleMode.primary,
                secondary = ScaleMode.secondary;

        public static final ScaleModeValues INSTANCE = new ScaleModeValues();
    }
}
