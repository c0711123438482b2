/*
 * Hands the binding's root to the fragment as its view. Once the view exists, it puts a
 * FragmentStateAdapter on the pager that builds each page from a class in PAGES, while a
 * TabLayoutMediator labels each tab from TITLES. PAGES and TITLES are read by the same index, so
 * they must keep the same length and order.
 */
package settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.FragmentUtils
import app.icon.IconListFragment
import app.theme.ThemeChooserFragment
import app.ui.binding.StyleMainFragmentBinding
import com.calnomex.dimension.willow.rise.suns.settings.widget.WidgetThemeFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R
import settings.background.ThemeListFragment

/**
 * The theme tab of the main screen: four pages under tabs, notification themes, backgrounds, icon
 * sets and widgets.
 */
@AndroidEntryPoint
class MainThemeFragment : Hilt_MainThemeFragment() {

    /**
     * Inflated without a parent on first use; every later onCreateView returns this same root.
     */
    private val binding: StyleMainFragmentBinding by lazy {
        StyleMainFragmentBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built on this fragment, so the pages live in its child fragment manager and follow its
        // lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = PAGES.size

            override fun createFragment(position: Int): Fragment = FragmentUtils.create(PAGES[position])
        }
        // Attach comes after the adapter is set, since the mediator needs the pager's adapter to
        // create the tabs.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.setText(TITLES[position])
        }.attach()
    }

    override fun surtic() {}

    private companion object {
        val PAGES: List<Class<out Fragment>> = listOf(
            ThemeChooserFragment::class.java,
            ThemeListFragment::class.java,
            IconListFragment::class.java,
            WidgetThemeFragment::class.java
        )
        val TITLES = intArrayOf(
            R.string.style_tab_notification,
            R.string.style_tab_background,
            R.string.style_tab_icon,
            R.string.style_tab_widget
        )
    }
}
