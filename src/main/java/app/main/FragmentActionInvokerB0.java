package app.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that shows the date-system dialog body on the given fragment and returns Unit.
 */
public final class FragmentActionInvokerB0 implements Function0 {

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
