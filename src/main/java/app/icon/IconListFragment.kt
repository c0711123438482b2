/*
 * Lists icon themes from ThemeViewModel in a RecyclerView and lets the user switch to one after
 * previewing it. Tapping a theme whose id differs from SettingsManager.getIcon() opens
 * IconPreviewDialog. The dialog's confirm callback saves the id through the view model, refreshes
 * the list, shows a toast, logs an analytics event and tries to show an interstitial ad.
 */
package app.icon

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdManager
import app.core.AnalysisUtils
import app.core.ViewUtils
import app.settings.SettingsManager
import app.settings.ThemeViewModel
import app.ui.binding.StylePagerFragmentBinding
import com.calnomex.dimension.willow.rise.suns.model.IconTheme
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class IconListFragment : FormatUtils() {
    /**
     * Created on first access and kept for the fragment instance, so a recreated view reuses the
     * same inflated layout.
     */
    private val binding by lazy { inflateBinding() }
    lateinit var viewModel: ThemeViewModel
    private lateinit var adapter: IconThemeAdapter

    private fun inflateBinding() = StylePagerFragmentBinding.inflate(layoutInflater, null, false)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ThemeViewModel::class.java)

        // A fresh adapter is built each time the view is created, and its click callback goes to
        // handleThemeSelected.
        adapter = IconThemeAdapter().apply { onItemClick = { handleThemeSelected(it) } }
        binding.recyclerView.adapter = adapter
        // The view is reused from the lazy binding, so this check stops a second spacing
        // decoration from stacking on recreation.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        }

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.iconThemes.observe(viewLifecycleOwner) { themes -> updateAdapterData(themes) }
    }

    private fun handleThemeSelected(theme: IconTheme) {
        viewModel
        // Tapping the theme that is already applied does nothing.
        if (SettingsManager.getIcon() != theme.id) {
            IconPreviewDialog.show(childFragmentManager, theme) { applyThemeSelection(it) }
        }
    }

    private fun applyThemeSelection(theme: IconTheme) {
        viewModel.setIconTheme(theme.id)
        // Rebinds every row after the change.
        adapter.notifyDataSetChanged()
        Toast.makeText(context, getText(R.string.string_s_success_ful), Toast.LENGTH_SHORT).show()
        AnalysisUtils.logEvent("ChooseIcon", "ChooseIconSelecect", theme.id)

        // A failure while showing the ad is printed and ignored, and the theme change made above
        // still stands.
        try {
            InterstitialAdManager.show(requireActivity())
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun updateAdapterData(themes: List<IconTheme>) {
        adapter.data = themes
    }

    override fun surtic() {

    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Pixel value of 4dp, e.g. 8px at a density of 2.
         */
        var spacing = ViewUtils.dpToPxInt(4)

        // Two-column grid: outer edges get double spacing, inner edges single
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The indexed assignment calls Rect.set(left, top, right, bottom) with bottom 0. With
            // spacing 8, an even position gets 16,16,8 and an odd one gets 8,16,16, so two
            // adjacent items are 16 apart.
            if (parent.getChildAdapterPosition(view) % 2 == 0) outRect[spacing * 2, spacing * 2, spacing] = 0
            else outRect[spacing, spacing * 2, spacing * 2] = 0
        }

    }
}
