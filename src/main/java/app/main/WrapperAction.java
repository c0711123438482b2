package app.main;

import functions.Callback;

/**
 * Callback that returns whatever SearchCityListFragment.logSearchOpened returns.
 */
public final class WrapperAction implements Callback {

    public WrapperAction() {}

    @Override
    public final Object invoke() {
        return SearchCityListFragment.logSearchOpened();
    }

    public WrapperAction(int i) {}
}
