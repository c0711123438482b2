/*
 * Static fields carrying Dagger keep annotations, so the ThemeViewModel type and its fully
 * qualified name are preserved through code shrinking.
 */
package app.settings;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class LocateViewModelRef {
    @dagger.internal.KeepFieldType
    public static ThemeViewModel instance;

    /**
     * Must match LocateViewModelHandle's className, "app.settings.ThemeViewModel".
     */
    public static String className = "app.settings.ThemeViewModel";
}
