/*
 * Click listener that closes its ThemeDialogFragment with dismissAllowingStateLoss, so a click
 * after the state has been saved does not throw.
 */
package app.theme;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ThemeDialogFragment dialog;

    public DismissClickListener(ThemeDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
    }
}
