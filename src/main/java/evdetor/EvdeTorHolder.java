package evdetor;

import injection.DaggerGenerated;
import injection.IdentifierNameString;
import injection.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EvdeTorHolder {
    public static String viewModelName = "h8.h0";
    @KeepFieldType
    public static HourlyForecastViewModel viewModel;
}
