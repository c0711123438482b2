/*
 * Runtime-retained annotation defining four int size states. notSet = -1 is kept apart from none =
 * 0, so an unset value is not confused with an explicit none. SizeModeValues mirrors them, and its
 * singleton is exposed as defaultValue.
 */
package app.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SizeMode {
    int notSet = -1,
            none = 0,
            first = 1,
            second = 2;

    @SuppressWarnings("unused")
    @org.jetbrains.annotations.NotNull
    SizeModeValues defaultValue = SizeModeValues.INSTANCE;

    final class SizeModeValues {
        public static final int notSet = SizeMode.notSet,
                none = SizeMode.none,
                first = SizeMode.first,
                second = SizeMode.second;

        public static final SizeModeValues INSTANCE = new SizeModeValues();
    }
}
