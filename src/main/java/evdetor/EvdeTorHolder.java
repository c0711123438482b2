/*
 * Keeps a view model class name as a string in a static field, next to a static field typed as
 * that view model.
 */
package evdetor;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EvdeTorHolder {
    public static String viewModelName = "evdetor.HourlyForecastViewModel";
    @KeepFieldType
    public static HourlyForecastViewModel viewModel;
}
