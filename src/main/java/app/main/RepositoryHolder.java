/*
 * Holds a static WeatherViewModel reference annotated with KeepFieldType, together with that
 * class's fully qualified name as a string.
 */
package app.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RepositoryHolder {
    @KeepFieldType
    public static WeatherViewModel repository;

    public static String repositoryClassName = "app.main.WeatherViewModel";
}
