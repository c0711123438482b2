/*
 * Kotlin Function1 adapter that casts its argument to List and returns the result of
 * CityViewModel.loadCitySearchCitys$lambda$10 for it.
 */
package app.city;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LoadCitySearchFunction implements Function1 {
    public LoadCitySearchFunction() {
    }

    public LoadCitySearchFunction(int i) {
    }

    @Override
    public final Object invoke(Object search) {


        return CityViewModel.loadCitySearchCitys$lambda$10((List) search);
    }
}
