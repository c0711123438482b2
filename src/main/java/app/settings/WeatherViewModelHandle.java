package app.settings;

@xa.e_2
@xa.j_2
public final class WeatherViewModelHandle {
    @xa.m_2
    public static MainViewModel instance;

    /**
     * Same string as WeatherViewModelRef's className; keep the two equal.
     */
    public static String className = "c9.f0";
}
