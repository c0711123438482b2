/*
 * Click listener that closes the dialog it was built with, using dismissAllowingStateLoss so the
 * dismissal is still carried out after the host's state has been saved.
 */
package app.main;

import android.view.View;

import com.calnomex.dimension.willow.rise.suns.main.WidgetTipDialogFragment;

public final class DismissClickListener2 implements View.OnClickListener {
    public final WidgetTipDialogFragment dialog;

    public DismissClickListener2(WidgetTipDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
