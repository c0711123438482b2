/*
 * Kotlin Function1 adapter that casts its argument to List and returns the result of
 * CityViewModel.loadCityCompleteCitys$lambda$5 for it.
 */
package app.city;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LoadCityCompleteFunction implements Function1 {
    public LoadCityCompleteFunction() {
    }

    public LoadCityCompleteFunction(int i) {
    }

    @Override
    public final Object invoke(Object completes) {


        return CityViewModel.loadCityCompleteCitys$lambda$5((List) completes);
    }
}
