package app.main;

import core.Unit;

import functions.Callback;

/**
 * Callback that shows the temperature unit dialog on the given fragment and returns Unit.
 */
public final class FragmentActionInvokerH0 implements Callback {

    public final UnitSetDialogFragment fragment;

    public FragmentActionInvokerH0(UnitSetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.showTempUnitDialog();
        return Unit.INSTANCE;
    }
}
