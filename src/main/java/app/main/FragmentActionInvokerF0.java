package app.main;

import core.Unit;

import functions.Callback;

/**
 * Callback that shows the pressure unit dialog body on the given fragment and returns Unit.
 */
public final class FragmentActionInvokerF0 implements Callback {

    public final UnitSetDialogFragment fragment;

    public FragmentActionInvokerF0(UnitSetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.showPressureUnitDialogBody();
        return Unit.INSTANCE;
    }
}
