package app.settings;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class WeatherViewModelRef {
    @dagger.internal.KeepFieldType
    public static MainViewModel instance;

    /**
     * Must match the className string in WeatherViewModelHandle; both read "app.settings.MainViewModel".
     */
    public static String className = "app.settings.MainViewModel";
}
