package settings.background

import android.view.View
import androidx.fragment.app.DialogFragment

/** Close button of a dialog: dismisses it, also after the host has saved its state. */
class CloseClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Unlike dismiss(), this does not throw after the host has saved its state.
        dialog.dismissAllowingStateLoss()
    }
}
