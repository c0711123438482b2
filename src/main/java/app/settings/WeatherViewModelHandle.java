/*
 * Static fields carrying Dagger keep annotations, so the MainViewModel type and its qualified name
 * survive shrinking.
 */
package app.settings;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class WeatherViewModelHandle {
    @dagger.internal.KeepFieldType
    public static MainViewModel instance;

    public static String className = "app.settings.MainViewModel";
}
