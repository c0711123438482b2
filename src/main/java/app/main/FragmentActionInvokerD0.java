package app.main;

import core.Unit;

import functions.Callback;

/**
 * Callback that shows the precipitation unit dialog body on the given fragment and returns Unit.
 */
public final class FragmentActionInvokerD0 implements Callback {

    public final UnitSetDialogFragment fragment;

    public FragmentActionInvokerD0(UnitSetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.showPrecipUnitDialogBody();
        return Unit.INSTANCE;
    }
}
