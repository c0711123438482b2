/*
 * View click listener that dismisses the held LocConfirmDialogFragment with state loss allowed, so
 * a click after state is saved does not throw.
 */
package app.main;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final LocConfirmDialogFragment dialogFragment;

    public DismissClickListener(LocConfirmDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(View v) {
        dialogFragment.dismissAllowingStateLoss();
    }
}
