package app.main;

import core.Unit;

import functions.Callback;

/**
 * Callback that shows the date-system dialog body on the given fragment and returns Unit.
 */
public final class FragmentActionInvokerB0 implements Callback {

    public final UnitSetDialogFragment fragment;

    public FragmentActionInvokerB0(UnitSetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.showDateSystemDialogBody();
        return Unit.INSTANCE;
    }
}
