package app.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that opens the wind unit dialog on the given fragment and returns Unit.
 */
public final class FragmentActionInvoker implements Function0 {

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
