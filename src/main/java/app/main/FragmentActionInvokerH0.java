package app.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that shows the temperature unit dialog on the given fragment and returns Unit.
 */
public final class FragmentActionInvokerH0 implements Function0 {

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
