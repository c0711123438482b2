package app.main;

import core.Unit;

import functions.Callback;

/**
 * Callback that opens the wind unit dialog on the given fragment and returns Unit.
 */
public final class FragmentActionInvoker implements Callback {

    public final UnitSetDialogFragment fragment;

    public FragmentActionInvoker(UnitSetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.showWindUnitDialog();
        return Unit.INSTANCE;
    }
}
