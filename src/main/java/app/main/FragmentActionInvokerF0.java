package app.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that shows the pressure unit dialog body on the given fragment and returns Unit.
 */
public final class FragmentActionInvokerF0 implements Function0 {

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
