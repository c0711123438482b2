/*
 * Click listener that closes the VipFeatureDialog passed to its constructor.
 */
package app.ads;

import android.view.View;

public final class DismissVipFeatureDialogListener implements View.OnClickListener {
    public final VipFeatureDialog owner;

    public DismissVipFeatureDialogListener(VipFeatureDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Unlike plain dismiss, this does not throw once instance state is saved.
        owner.dismissAllowingStateLoss();
    }
}
