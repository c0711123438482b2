package app.main;

import core.Unit;

import functions.Callback;

/**
 * Callback that shows the visibility unit dialog body on the given fragment and returns Unit.
 */
public final class FragmentActionInvokerL0 implements Callback {

    public final UnitSetDialogFragment fragment;

    public FragmentActionInvokerL0(UnitSetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.showVisibilityUnitDialogBody();
        return Unit.INSTANCE;
    }
}
