/*
 * Dagger-generated holder that only names CityViewModel, both as the className string and as the
 * type of the static instance field.
 */
package app.city;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MapViewModelHolder {

    public static String className = "app.city.CityViewModel";

    @KeepFieldType
    public static CityViewModel instance;

}
