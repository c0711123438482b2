/*
 * Shows a preview of one IconTheme with apply and close buttons. show() puts the theme into the
 * arguments under a fixed key and stores the callback on the instance. onCreate reads the theme
 * back, and onViewCreated loads its preview image with Glide and wires apply to run the callback
 * and then dismiss.
 */
package app.icon

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.core.AnalysisUtils
import app.ui.binding.ThemeApplyDialogBinding
import com.bumptech.glide.Glide
import com.calnomex.dimension.willow.rise.suns.model.IconTheme
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class IconPreviewDialog : BaseFragment() {
    private var theme: IconTheme? = null
    /**
     * Held only in memory and not in arguments, so if the system rebuilds the dialog this stays
     * null and apply just dismisses.
     */
    private var onThemeSelected: ((IconTheme) -> Unit)? = null
    private val binding by lazy { inflateBinding() }

    private fun inflateBinding() = ThemeApplyDialogBinding.inflate(layoutInflater, null, false)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgPreview.setBackgroundResource(R.color.colorPrimary)
        val theme = this.theme
        // With no theme in the arguments, no image loads and apply has no listener, but close
        // still works.
        if (theme != null) {
            Glide.with(this).load(theme.preview).into(binding.imgPreview)
            binding.btnApply.setOnClickListener { confirmTheme(theme, it) }
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    private fun confirmTheme(theme: IconTheme, it: View) {
        onThemeSelected?.invoke(theme)
        // Unlike dismiss, this variant does not throw if the host's state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one used in show.
        theme = arguments?.getParcelable<IconTheme>("getParcelableArg")
        AnalysisUtils.logEvent("ClickIconReview")
    }

    override fun surtic() {

    }

    companion object {
        fun show(fragmentManager: FragmentManager, theme: IconTheme?, callback: (IconTheme) -> Unit) {
            // A null theme shows no dialog.
            theme?.let {
                try {
                    val dialog = IconPreviewDialog()
                    dialog.arguments = Bundle().apply { putParcelable("getParcelableArg", it) }
                    dialog.onThemeSelected = callback
                    dialog.show(fragmentManager, "")
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    // All failures are swallowed, and on OutOfMemoryError only a garbage
                    // collection is requested, so the caller gets no signal that nothing was
                    // shown.
                    System.gc()
                }
            }
        }
    }
}
