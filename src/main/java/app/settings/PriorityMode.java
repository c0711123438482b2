/*
 * Runtime-retained annotation naming four int priorities, from highest = 2 down to lowest = -1, so
 * a larger int goes with a higher name. PriorityModeValues repeats them as static fields, and its
 * singleton is the defaultValue constant.
 */
package app.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PriorityMode {
    int highest = 2,
            high = 1,
            low = 0,
            lowest = -1;

    @SuppressWarnings("unused")
    @org.jetbrains.annotations.NotNull
    PriorityModeValues defaultValue = PriorityModeValues.INSTANCE;

    final class PriorityModeValues {
        public static final int highest = PriorityMode.highest,
                high = PriorityMode.high,
                low = PriorityMode.low,
                lowest = PriorityMode.lowest;

        public static final PriorityModeValues INSTANCE = new PriorityModeValues();
    }
}
