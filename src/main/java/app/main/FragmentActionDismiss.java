package app.main;

import core.Unit;

import functions.Callback;

/**
 * Dismisses the fragment with state loss allowed, so calling this after the state is saved does
 * not throw, and returns Unit.
 */
public final class FragmentActionDismiss implements Callback {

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
