package app.settings;

@xa.e_2
@xa.j_2
public final class LocateViewModelRef {
    @xa.m_2
    public static ThemeViewModel instance;

    /**
     * Must match LocateViewModelHandle's className, "c9.h".
     */
    public static String className = "c9.h";
}
