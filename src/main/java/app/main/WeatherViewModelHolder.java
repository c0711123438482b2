package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds a static WeatherViewModel field and a class-name string used for the lazy key lookup.
 */
@DaggerGenerated
@IdentifierNameString
public final class WeatherViewModelHolder {

    // Keeps the field type for the shrinker.
    @KeepFieldType
    public static WeatherViewModel store;

    // Class name used for the lazy key lookup
    public static String moduleClassName = "app.main.WeatherViewModel";
}
