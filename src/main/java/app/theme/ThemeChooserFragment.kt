/*
 * Lists notification themes and lets the user switch to one. Themes from the view model flow into
 * the adapter. A tap goes through a confirmation dialog, and the dialog's callback stores the
 * theme id, refreshes the list, shows a toast, logs the choice and tries an interstitial ad.
 */
package app.theme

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
import com.calnomex.dimension.willow.rise.suns.model.NotificationTheme
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class ThemeChooserFragment : HiltFragmentBase() {
    /**
     * Lazy per fragment instance, so every onCreateView call returns the same view hierarchy
     * rather than inflating a new one.
     */
    private val binding by lazy { StylePagerFragmentBinding.inflate(layoutInflater, null, false) }
    lateinit var viewModel: ThemeViewModel
    private lateinit var adapter: ThemeAdapter


    override fun surtic() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[ThemeViewModel::class.java]
        adapter = ThemeAdapter().apply { choose = { chooseTheme(it) } }
        binding.recyclerView.adapter = this@ThemeChooserFragment.adapter
        // The reused RecyclerView may already carry the decoration from an earlier view creation,
        // and adding another would stack the offsets.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(ItemSpacingDecoration())
        }
        viewModel.notificationThemes.observe(viewLifecycleOwner) {
            submitThemes(it)
        }
    }

    private fun chooseTheme(theme: NotificationTheme) {
        selectThemeWithDialog(theme)

    }

    private fun submitThemes(themes: List<NotificationTheme>) {
        updateThemeList(themes)


    }

    private fun selectThemeWithDialog(theme: NotificationTheme) {
        val currentThemeId = viewModel.notificationThemeIndex
        // Only ask for confirmation when a different theme is picked
        if (currentThemeId != theme.id) {
            ThemeDialogFragment.show(childFragmentManager, theme) {
                applyThemeChoice(it)
            }

        }
    }

    private fun applyThemeChoice(theme: NotificationTheme) {
        applyTheme(theme)
    }

    private fun applyTheme(theme: NotificationTheme) {
        viewModel.setNotificationTheme(theme.id)
        // Rebinds every row so the list reflects the newly stored theme id.
        adapter.notifyDataSetChanged()
        Toast.makeText(
            context, getText(R.string.string_s_success_ful), Toast.LENGTH_SHORT
        ).show()
        AnalysisUtils.logEvent(
            "Theme", "ChooseTheme", theme.id
        )
        // requireActivity throws when the fragment is detached. That failure and any failure from
        // the ad call are printed and ignored, so the theme change already made stands.
        try {
            val activity = requireActivity()
            InterstitialAdManager.show(activity)
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }

    }

    private fun updateThemeList(themes: List<NotificationTheme>) {
        adapter.setData(themes)


    }

    /**
     * Offsets items by adapter position parity, with a zero bottom. With spacing s, even positions
     * get left 2s, top 2s and right s, while odd ones get left s, top 2s and right 2s. At 4dp, an
     * even item beside an odd one leaves 4 + 4 = 8dp between them, equal to the 8dp outer edges.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        var spacing = ViewUtils.dpToPxInt(4)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // NO_POSITION (-1) gives -1 % 2 == -1 in Kotlin, so such a view takes the odd branch.
            val position = parent.getChildAdapterPosition(view)
            if (position % 2 == 0) {
                outRect[spacing * 2, spacing * 2, spacing] = 0
            } else {
                outRect[spacing, spacing * 2, spacing * 2] = 0

            }

        }
    }
}
