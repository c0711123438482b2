/*
 * Lets WeatherDao.firstLocList be passed where a Function1 is expected, casting the single
 * argument to List before delegating.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FirstLocListMapper implements Function1 {
    public FirstLocListMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WeatherDao.firstLocList((List) obj);
    }

    public FirstLocListMapper(int unused) {
    }
}
