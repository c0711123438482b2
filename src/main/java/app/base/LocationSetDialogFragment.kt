/*
 * Shows a message with cancel, OK and map buttons, and hands each choice to a callback that the
 * caller sets. Settings are plain fields read in onViewCreated, so they must be set before the
 * view exists. cancelCallback is nulled on each path that consumes it, so cancel, OK, map and the
 * dismiss that follows run it at most once. All callbacks are dropped when the view is destroyed.
 */
package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatDialogFragment

import app.settings.SettingsManager

import app.core.setDebouncedClickListener

import app.ui.binding.DefaultLocationSetDialogBinding

class LocationSetDialogFragment : AppCompatDialogFragment() {
    var message: String? = null
    /**
     * Inflated once, on first use, with no parent, and onCreateView returns this same root.
     */
    private val binding by lazy { DefaultLocationSetDialogBinding.inflate(layoutInflater, null, false) }
    var cancelCallback: (() -> Unit)? = null
    var okCallback: (() -> Unit)? = null
    var mapCallback: (() -> Unit)? = null
    var mapVisible = true
    var checkBoxChecked = true

    /**
     * Cancel and dismiss both call cancelCallback, so it is cleared here after a back press
     * to keep onDismiss from invoking it again.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelCallback?.invoke()
        cancelCallback = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Gives the dialog window a transparent background, so only the inflated layout is
                // drawn.
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }
        return binding.root
    }

    fun surtic() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point no caller lambda is held, and a later dismiss calls nothing.
        cancelCallback = null
        okCallback = null
        mapCallback = null
    }

    /**
     * Runs after every dismissal; cancelCallback fires here only if it was not already cleared.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        cancelCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message is a field, not a saved argument, so a dialog the system recreates has none
        // and closes at once.
        if (message == null) {
            dismissAllowingStateLoss()
        } else {
            binding.tvTitle.text = message
            binding.btnCancle.setDebouncedClickListener { confirmCancel() }
            binding.btnOk.setDebouncedClickListener { confirmOk() }
            binding.btnMap.setDebouncedClickListener { confirmMap() }
            binding.checkBox.visibility = View.GONE
            binding.btnMap.visibility = if (mapVisible) View.VISIBLE else View.GONE
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                persistCheckState(buttonView, isChecked)
            }
        }
    }

    private fun persistCheckState(it: CompoundButton, value: Boolean) {
        // Stores the new checked state through SettingsManager.
        SettingsManager.setDShow(value)
    }

    private fun confirmCancel() {
        // Cleared so that the onDismiss triggered by the next line does not run it again.
        cancelCallback?.invoke()
        cancelCallback = null
        dismissAllowingStateLoss()
    }

    /**
     * cancelCallback is cleared, so onDismiss after OK does not invoke it.
     */
    private fun confirmOk() {
        okCallback?.invoke()
        cancelCallback = null
        dismissAllowingStateLoss()
    }

    private fun confirmMap() {
        // Clearing cancelCallback means that choosing the map is never also reported as a cancel.
        mapCallback?.invoke()
        cancelCallback = null
        dismissAllowingStateLoss()
    }
}
