package app.settings;

@xa.e_2
@xa.j_2
public final class WeatherViewModelRef {
    @xa.m_2
    public static MainViewModel instance;

    /**
     * Must match the className string in WeatherViewModelHandle; both read "c9.f0".
     */
    public static String className = "c9.f0";
}
