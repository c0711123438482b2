package app.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that shows the hour-system dialog body on the given fragment and returns Unit.
 */
public final class FragmentActionInvokerJ0 implements Function0 {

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
