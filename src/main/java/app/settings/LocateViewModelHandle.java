package app.settings;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class LocateViewModelHandle {
    @dagger.internal.KeepFieldType
    public static ThemeViewModel instance;

    /**
     * Same "app.settings.ThemeViewModel" value as LocateViewModelRef; keep them equal.
     */
    public static String className = "app.settings.ThemeViewModel";
}
