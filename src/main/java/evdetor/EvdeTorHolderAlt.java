package evdetor;

import injection.DaggerGenerated;
import injection.IdentifierNameString;
import injection.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EvdeTorHolderAlt {

    public static String viewModelName = "h8.h0";
    @KeepFieldType
    public static HourlyForecastViewModel viewModel;
}
