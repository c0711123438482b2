/*
 * Function that passes its argument, cast to List, to HomeViewModel.saveCityList and returns that
 * call's result.
 */
package app.main;

import java.util.List;

public final class ListMapper implements kotlin.jvm.functions.Function1 {
    public ListMapper() {
    }

    public ListMapper(int ignored) {
    }

    @Override // nd.Function1
    public final Object invoke(Object obj) {
        return HomeViewModel.saveCityList((List) obj);
    }
}
