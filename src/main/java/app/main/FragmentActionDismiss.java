/*
 * Kotlin no-argument function that dismisses the held UnitSetDialogFragment with state loss
 * allowed and returns Unit, so it can serve wherever a Kotlin lambda is expected.
 */
package app.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FragmentActionDismiss implements Function0 {

    public final UnitSetDialogFragment fragment;

    public FragmentActionDismiss(UnitSetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
