/*
 * Shows a full-screen confirmation dialog about a location, with the location's name placed into
 * an HTML-formatted description. The location goes from show() into the fragment arguments as a
 * Parcelable, is read back in onCreate, and fills the text in onViewCreated, where the three
 * buttons are also wired. Only the "no" button runs the onCancel callback; OK and close just
 * dismiss, and OK also logs an event. The callback is held in a plain field, not in the arguments,
 * so it does not survive recreation of the fragment, and onDestroy clears it.
 */
package app.main

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.core.AnalysisUtils
import androidx.core.text.HtmlCompat
import app.ui.binding.LocationConfirmDialogBinding
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

/**
 * 位置提示
 */
@AndroidEntryPoint
class LocConfirmDialogFragment : HiltActivityBase() {

    /**
     * Inflated lazily with no parent, so the first access creates it and onCreateView returns that
     * same root.
     */
    private val binding: LocationConfirmDialogBinding by lazy {
        LocationConfirmDialogBinding.inflate(layoutInflater, null, false)
    }

    var onCancel: (() -> Unit)? = null
    var location: LocListBean? = null

    companion object {

        /**
         * Does nothing for a null location, so no dialog exists without one; exceptions are
         * swallowed and an OutOfMemoryError only requests a GC, so a failed show never reaches the
         * caller. The callback and arguments are both set before show() commits the fragment.
         */
        fun show(
            fragmentManager: FragmentManager,
            location: LocListBean?,
            onCancel: (() -> Unit)?
        ) {
            try {
                if (location != null) {
                    LocConfirmDialogFragment().apply {
                        this.onCancel = onCancel
                    }.apply {
                        arguments = Bundle().apply {
                            putParcelable("getParcelableArg", location)
                        }
                    }.show(fragmentManager, "")
                }
            } catch (ignore: Exception) {
            } catch (ignore: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one used in show(); without an argument the dialog dismisses
        // itself at once.
        location = arguments?.getParcelable("getParcelableArg")
        if (location == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        return binding.root
    }

    override fun surtic() {
    }

    override fun onDestroy() {
        super.onDestroy()
        onCancel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            if (location == null) {
                dismissAllowingStateLoss()
            }

            binding.apply {
                descriptionText.text = location!!.run {
                    HtmlCompat.fromHtml(getString(R.string.location_confirm_desc, locationName), 0)
                }
                btnOkLayout.setOnClickListener {
                    onOkClick(it)
                }
                noLayout.setOnClickListener {
                    onCancelClick(it)
                }
                btnClose.setOnClickListener(::onDismissClick)
            }

        } catch (ignore: Exception) {
        } catch (ignore: OutOfMemoryError) {
            System.gc()
        }
    }

    private fun onOkClick(view: View) {
        AnalysisUtils.logEvent("LocAbout", "LocMakeSureDialog", "LocMakeSureOK")
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        AnalysisUtils.logEvent("LocAbout", "LocMakeSureDialog", "LocMakeSureNoOk")
        // The callback runs before dismissal, while the fragment is still attached.
        onCancel?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onDismissClick(view: View?) {
        dismissAllowingStateLoss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Makes the dialog window full screen; the `!!` requires the dialog to already have a
        // window at this point.
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Replaces the argument value with a location saved under the key "location", when one is
        // present.
        savedInstanceState?.apply {
            getParcelable<LocListBean>("location")?.also {
                location = it
            }
        }
    }
}
