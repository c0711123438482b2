package app.settings;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class LocateViewModelRef {
    @dagger.internal.KeepFieldType
    public static ThemeViewModel instance;

    /**
     * Must match LocateViewModelHandle's className, "c9.h".
     */
    public static String className = "c9.h";
}
