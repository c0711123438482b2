/*
 * Lists background themes in a RecyclerView and lets the user pick one. viewModel.bgThemes feeds
 * the adapter, and tapping a row opens ThemePickerDialog. That dialog's callback, onThemeChosen,
 * stores the theme id, redraws the list, shows a toast, logs an event and then tries an
 * interstitial.
 */
package settings.background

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
import app.settings.ThemeViewModel
import app.ui.binding.StylePagerFragmentBinding
import com.calnomex.dimension.willow.rise.suns.model.BGTheme
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class ThemeListFragment : BaseFragment() {
    lateinit var viewModel: ThemeViewModel
    override fun surtic() {}
    private fun onThemeSelected(theme: BGTheme) = handleThemeSelected(theme)
    private fun onDataChanged(data: List<BGTheme>) = submitList(data)

    private val binding by lazy {
        inflateBinding()
    }

    private lateinit var adapter: ThemeAdapter
    /**
     * Runs only through the dialog callback; the id is saved before the list redraws every row.
     */
    private fun onThemeChosen(theme: BGTheme) {
        viewModel.setBgTheme(theme.id)
        adapter.notifyDataSetChanged()
        Toast.makeText(context, getText(R.string.string_s_success_ful), Toast.LENGTH_SHORT)
            .show()
        AnalysisUtils
            .logEvent("ChooseIcon", "ChooseIconSelecect",theme.id)
        // Any Throwable from the ad is printed and swallowed, so the theme choice already made
        // stays applied.
        try {
            InterstitialAdManager.show(requireActivity())
        } catch (thr: Throwable) {
            thr.printStackTrace()
        }
    }

    private fun inflateBinding(): StylePagerFragmentBinding {
        return StylePagerFragmentBinding.inflate(layoutInflater, null, false)
    }

    private fun handleThemeSelected(theme: BGTheme) {
        showThemePicker(theme)
    }

    private fun submitList(list: List<BGTheme>) {
        adapter.setData(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ThemeViewModel::class.java)
        // The observer is registered before adapter is assigned. LiveData delivers only once the
        // view lifecycle is started, after this method returns, so onDataChanged finds adapter
        // set.
        viewModel.bgThemes.observe(viewLifecycleOwner, this::onDataChanged)
        adapter = ThemeAdapter().apply {
            onItemClick = this@ThemeListFragment::onThemeSelected
        }
        binding.recyclerView.adapter = adapter
        // The lazy binding keeps the same RecyclerView across view recreations, so without this
        // check each new view would add another decoration and stack the gaps.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView
                .addItemDecoration(SpacingItemDecoration())
        }
    }

    private fun showThemePicker(theme: BGTheme) {
        ThemePickerDialog.show(childFragmentManager, theme, ::onThemeChosen)
    }

    // Two-column spacing: even positions get the wider left gap, odd ones the wider right gap.
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * With spacing s, an even position gets left 2s, top 2s, right s and bottom 0, and an odd
         * one left s, top 2s, right 2s. For s = 8 px that gives (16,16,8,0) and (8,16,16,0), so
         * two neighbours meet with a gap of 16, equal to the outer edges.
         */
        var spacing = ViewUtils.dpToPxInt(4)

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // For a view with no adapter position, -1 % 2 is -1 in Kotlin, so it takes the odd
            // branch.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.set(spacing * 2, spacing * 2, spacing, 0)
            } else {
                outRect.set(spacing, spacing * 2, spacing * 2, 0)
            }
        }
    }
}
