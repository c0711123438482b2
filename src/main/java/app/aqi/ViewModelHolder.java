package app.aqi;

import dagger.internal.DaggerGenerated;

/**
 * Holds the class name key of the view model for lookup at runtime.
 */
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class ViewModelHolder {
    @dagger.internal.KeepFieldType
    public static AqiViewModel viewModel;

    /**
     * A literal, so renaming the view model class leaves it unchanged.
     */
    public static String viewModelKey = "app.aqi.AqiViewModel";
}
