/*
 * Click listener that closes the ForLocationAdvancedDialog passed to its constructor.
 */
package app.ads;

import android.view.View;

public final class DismissLocationPermissionDialogListener implements View.OnClickListener {
    public final ForLocationAdvancedDialog owner;

    public DismissLocationPermissionDialogListener(ForLocationAdvancedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Allowing state loss keeps this from throwing after the fragment's instance state is
        // saved.
        owner.dismissAllowingStateLoss();
    }
}
