package app.ads;

import android.view.View;

public final class DismissLocationPermissionDialogListener implements View.OnClickListener {
    public final LocationPermissionDialog owner;

    public DismissLocationPermissionDialogListener(LocationPermissionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Allowing state loss keeps the click from throwing if it arrives after the dialog's state
        // was saved.
        owner.dismissAllowingStateLoss();
    }
}
