/*
 * Function1 adapter around WeatherDao.firstDayDetail. Any argument that is not a List fails the
 * cast in invoke.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FirstDayDetailMapper implements Function1 {
    public FirstDayDetailMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WeatherDao.firstDayDetail((List) obj);
    }

    public FirstDayDetailMapper(int unused) {
    }
}
