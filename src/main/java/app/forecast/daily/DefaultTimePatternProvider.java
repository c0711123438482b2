/*
 * Exposes DailyForecastDetailFragment.getDefaultTimePattern as a Kotlin no-argument function,
 * calling it again on every invoke.
 */
package app.forecast.daily;

public final class DefaultTimePatternProvider implements kotlin.jvm.functions.Function0 {
    public DefaultTimePatternProvider() {}

    @Override
    public final Object invoke() {
        return DailyForecastDetailFragment.getDefaultTimePattern();
    }

    public DefaultTimePatternProvider(int unused) {}
}
