/*
 * Runtime-retained annotation with three int sort states: descending = 1, ascending = 0, unsorted
 * = -1. The nested SortModeValues holds the same values as static fields, and its singleton is
 * exposed as defaultValue.
 */
package app.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SortMode {
    int descending = 1,
            ascending = 0,
            unsorted = -1;

    @SuppressWarnings("unused")
    @org.jetbrains.annotations.NotNull
    SortModeValues defaultValue = SortModeValues.INSTANCE;

    final class SortModeValues {
        public static final int descending = SortMode.descending,
                ascending = SortMode.ascending,
                unsorted = SortMode.unsorted;

        public static final SortModeValues INSTANCE = new SortModeValues();
    }
}
