/*
 * Function1 form of WeatherDao.firstToday. invoke casts the incoming object to List and returns
 * the DAO's result as it is.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FirstTodayMapper implements Function1 {
    public FirstTodayMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WeatherDao.firstToday((List) obj);
    }

    public FirstTodayMapper(int unused) {
    }
}
