/*
 * Forwards each checked-state change of a compound button to
 * LocationSetDialogFragment.persistCheckState, passing the button and its new state unchanged.
 */
package app.base;

import android.widget.CompoundButton;

public final class CheckedChangeListener
        implements CompoundButton.OnCheckedChangeListener {

    public CheckedChangeListener() {}

    @Override
    public final void onCheckedChanged(
            CompoundButton buttonView, boolean isChecked
    ) {
        LocationSetDialogFragment.persistCheckState(
                buttonView, isChecked
        );
    }

    public CheckedChangeListener(int i) {}
}
