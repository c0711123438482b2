package app.main;

import core.Unit;

import functions.Callback;

/**
 * Callback that shows the hour-system dialog body on the given fragment and returns Unit.
 */
public final class FragmentActionInvokerJ0 implements Callback {

    public final UnitSetDialogFragment fragment;

    public FragmentActionInvokerJ0(UnitSetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.showHourSystemDialogBody();
        return Unit.INSTANCE;
    }
}
