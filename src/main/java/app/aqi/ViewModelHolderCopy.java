package app.aqi;

import dagger.internal.DaggerGenerated;

/**
 * Holds the class name key of the view model for lookup at runtime.
 */
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class ViewModelHolderCopy {
    @dagger.internal.KeepFieldType
    public static AqiViewModel viewModel;

    /**
     * A literal with the same value as in ViewModelHolder.
     */
    public static String viewModelKey = "app.aqi.AqiViewModel";
}
