/*
 * Dialog that previews one BGTheme and passes it to a callback when Apply is pressed. The
 * companion's show puts the theme into the arguments and the callback into a field. onCreate reads
 * the theme back, and onViewCreated loads the preview and wires the buttons. The callback is not
 * in the arguments, so a dialog recreated by the fragment manager has none, and Apply then only
 * dismisses.
 */
package settings.background

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.core.AnalysisUtils
import app.ui.binding.ThemeApplyDialogBinding
import com.bumptech.glide.Glide
import com.calnomex.dimension.willow.rise.suns.model.BGTheme
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class ThemePickerDialog : BaseDialogFragment() {
    private var theme: BGTheme? = null
    private var callback: ((BGTheme) -> Unit)? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            theme: BGTheme?,
            callback: (BGTheme) -> Unit
        ) {
            // A null theme shows nothing; any Exception is swallowed, and an OutOfMemoryError only
            // triggers System.gc().
            try {
                if (theme == null) {
                    return
                }
                val dialog = ThemePickerDialog().apply {
                    arguments = bundleOf("getParcelableArg" to theme)
                    this.callback = callback
                }
                dialog.show(fragmentManager, "")
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    private val binding by lazy {
        inflateBinding()
    }
    private fun inflateBinding(): ThemeApplyDialogBinding {
        return ThemeApplyDialogBinding.inflate(layoutInflater, null, false)
    }
override fun surtic() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the arguments, which, unlike the callback field, are kept when the dialog is
        // recreated.
        theme= arguments?.getParcelable("getParcelableArg")

        AnalysisUtils
            .logEvent("ClickIconReview")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only what the inflated layout draws visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The primary colour shows in the preview until Glide finishes loading, or stays if there
        // is no theme.
        binding.imgPreview.setBackgroundResource(
            R.color.colorPrimary
        )
        // Apply gets a listener only when a theme is present.
        theme?.let { theme ->
            Glide.with(this).load(theme.preview).into(binding.imgPreview)
            binding.btnApply.setOnClickListener { applyTheme(theme, it) }
        }
        binding.btnClose.setOnClickListener(CloseClickListener(this))
    }

    private fun applyTheme(theme: BGTheme, view: View) {
        // The callback runs before the dismissal; dismissAllowingStateLoss dismisses even after
        // state has been saved.
        callback?.invoke(theme)
        dismissAllowingStateLoss()
    }
}
