package app.settings;

@xa.e_2
@xa.j_2
public final class LocateViewModelHandle {
    @xa.m_2
    public static ThemeViewModel instance;

    /**
     * Same "c9.h" value as LocateViewModelRef; keep them equal.
     */
    public static String className = "c9.h";
}
