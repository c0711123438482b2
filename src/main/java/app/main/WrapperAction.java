/*
 * Lets the static SearchCityListFragment.logSearchOpened be passed wherever a Kotlin Function0 is
 * expected, holding no state of its own.
 */
package app.main;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns whatever SearchCityListFragment.logSearchOpened returns.
 */
public final class WrapperAction implements Function0 {

    public WrapperAction() {}

    @Override
    public final Object invoke() {
        return SearchCityListFragment.logSearchOpened();
    }

    public WrapperAction(int i) {}
}
