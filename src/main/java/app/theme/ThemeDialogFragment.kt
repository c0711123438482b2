/*
 * Shows a confirmation dialog with a preview of one notification theme. The theme travels in the
 * arguments bundle, but the selection callback lives only in a field of the instance created by
 * show. A dialog recreated by the framework therefore has no callback, and Apply just dismisses
 * it.
 */
package app.theme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.core.AnalysisUtils
import app.ui.binding.ThemeApplyDialogBinding
import com.bumptech.glide.Glide
import com.calnomex.dimension.willow.rise.suns.model.NotificationTheme
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class ThemeDialogFragment : HiltDialogFragmentBase() {
    private var theme: NotificationTheme? = null
    private val binding by lazy { ThemeApplyDialogBinding.inflate(layoutInflater, null, false) }
    private var onThemeSelected: ((NotificationTheme) -> Unit)? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            theme: NotificationTheme?,
            callback: (NotificationTheme) -> Unit
        ) {
            // A null theme shows nothing, and the callback is never invoked.
            theme ?: return

            // Exceptions from building or showing the dialog are swallowed. On OutOfMemoryError a
            // garbage collection is requested and the dialog is skipped.
            try {
                val fragment = ThemeDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("getParcelableArg", theme)
                    }
                    onThemeSelected = callback
                }
                fragment.show(fragmentManager, "")
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the key written in show. Without arguments, theme stays null.
        theme = arguments?.getParcelable("getParcelableArg")
        AnalysisUtils.logEvent("OpenShowThemeialog")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgPreview.setBackgroundResource(R.color.colorPrimary)
        // With no theme, the preview keeps the primary colour and Apply has no listener, while
        // Close still dismisses.
        theme?.let { workingTheme ->
            Glide.with(this@ThemeDialogFragment).load(workingTheme.preview)
                .into(binding.imgPreview)
            binding.btnApply.setOnClickListener {
                confirmTheme(workingTheme, it)
            }
        }
        binding.btnClose.setOnClickListener { onCloseClicked(it) }
    }

    override fun surtic() {

    }

    private fun confirmTheme(theme: NotificationTheme, view: View) {
        onThemeSelected?.invoke(theme)
        // Dismisses even after the state has been saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()

    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()

    }
}
