/*
 * Shows allergy details as four swipeable pages, one per allergen, each built from the forecast
 * the view model publishes. onViewCreated reads the location key and time zone from the arguments,
 * requests loads, and then observes two streams: forecastState, which rebuilds the pager, and the
 * background type, which toggles a dark overlay. The tab strip and the pager are kept in step by a
 * pair of listeners, and each one acts only when the other side's position differs. The time zone
 * must be set from the arguments before forecast data arrives, because the adapter takes it as
 * non-null.
 */
package allergy.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.core.FragmentUtils
import app.dayforecast.DayForecastViewModel
import app.settings.SettingsManager
import app.ui.binding.ForAllergyMainFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllergyDetailFragment2:BaseFragment() {
    /**
     * Assigned in onViewCreated; reading it earlier throws, because it is lateinit.
     */
    lateinit var viewModel: DayForecastViewModel
    /**
     * Replaced by the argument's value, which getString can return as null; a null key skips every
     * load request below.
     */
    private var locationKey: String? = ""
    private var selectedTab = 0
    private var timeZone: TimeZoneBean? = null
    /**
     * Inflated once per fragment instance with no parent, so each onCreateView returns this same
     * view tree.
     */
    private val binding by lazy {
        inflateBinding()
    }
    override fun surtic() {}
    private fun onDetailChanged(resource: Resource<*>) = bindForecast(resource)

    private fun onProgressChanged(bgType: Int?) = applyProgressVisibility(bgType)

    private fun inflateBinding(): ForAllergyMainFragmentBinding {
        return ForAllergyMainFragmentBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Builds a fresh adapter on every emission; when data is null the pager's adapter is set to
     * null and its pages are cleared.
     */
    private fun bindForecast(resource: Resource<*>) {
        binding.viewPager.adapter = (resource.data as DayDetailBean?)?.let {
            AllergyPagerAdapter(
                childFragmentManager,
                timeZone!!,
                it.dailyForecasts
            )
        }
        // The page indices here match the order in AllergyPagerAdapter.getItem; any other stored
        // value leaves the page that the new adapter starts on, and false jumps without a scroll
        // animation.
        when (SettingsManager.getLastAllergy()) {
            "navigation_allergy_grass" -> binding.viewPager.setCurrentItem(0, false)
            "navigation_allergy_mold" -> binding.viewPager.setCurrentItem(1, false)
            "navigation_allergy_tree" -> binding.viewPager.setCurrentItem(2, false)
            "navigation_allergy_ragweed" -> binding.viewPager.setCurrentItem(3, false)
        }
    }

    // The dark overlay is shown only for the background types 3, 4, 5 and 8.
    private fun applyProgressVisibility(bgType: Int?) {
        // A null or unlisted value matches no branch and leaves the overlay's visibility as it
        // was.
        when (bgType) {
            0 -> binding.viewThemeDarkMatchParent.setVisibility(
                View.GONE
            )
            1 -> binding.viewThemeDarkMatchParent.setVisibility(
                View.GONE
            )
            2 -> binding.viewThemeDarkMatchParent.setVisibility(
                View.GONE
            )
            3 -> binding.viewThemeDarkMatchParent.setVisibility(
                View.VISIBLE
            )
            4 -> binding.viewThemeDarkMatchParent.setVisibility(
                View.VISIBLE
            )
            5 -> binding.viewThemeDarkMatchParent.setVisibility(
                View.VISIBLE
            )
            6 -> binding.viewThemeDarkMatchParent.setVisibility(
                View.GONE
            )
            7 -> binding.viewThemeDarkMatchParent.setVisibility(
                View.GONE
            )
            8 -> binding.viewThemeDarkMatchParent.setVisibility(
                View.VISIBLE
            )
        }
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
        // ViewModelProvider(this) scopes the view model to this fragment, so a new fragment
        // instance gets its own.
        viewModel = ViewModelProvider(this).get(DayForecastViewModel::class.java)

        getAppCompatActivity()?.setSupportActionBar(binding.toolbar)
        getAppCompatActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val bundle = arguments
        // Without arguments the activity is asked to finish, but the rest of this method still
        // runs.
        if (bundle != null) {
            locationKey = bundle.getString("locationKey")
            timeZone = bundle.getParcelable("timezone")
        } else {
            finishActivity()
        }

        locationKey?.let {
            viewModel.loadForecastByLocation(it)
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume on a
        // new view.
        viewModel.forecastState.observe(viewLifecycleOwner, this::onDetailChanged)
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab) {
                // The guard breaks the loop: setting the pager fires onPageSelected, which finds
                // the tab already selected and stops.
                if (binding.viewPager.currentItem != p0.position) {
                    binding.viewPager.currentItem = p0.position
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }
        })
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int): Unit {
                // Mirror of the tab guard, so a user swipe selects the tab once without re-setting
                // the pager.
                if (binding.tabLayout.selectedTabPosition != position) {
                    binding.tabLayout.getTabAt(position)?.select()
                }
            }
        })
        SettingsManager.getBgTypeLive()
            .observe(viewLifecycleOwner, this::onProgressChanged)
        // The count passed is 45 when readVipFeature() is true and 25 otherwise; both calls are
        // skipped for a null key.
        if (PremiumStore.readVipFeature()) {
            locationKey?.let { viewModel.loadForecast(it, 45) }
        } else {
            locationKey?.let { viewModel.loadForecast(it, 25) }
        }
    }

    /**
     * Each page gets the same time zone and the full daily list; only the allergen type differs
     * between pages.
     */
    class AllergyPagerAdapter(
        fm: FragmentManager,
        val timezone: TimeZoneBean,
        val item: List<DailyForecastItemBean>
    ) : FragmentStatePagerAdapter(fm, 0) {
        override fun getCount(): Int {
            // The count is fixed at four whatever the list's size, matching positions 0 to 3 used
            // in getItem and bindForecast.
            return 4
        }

        override fun getItem(position: Int): Fragment {
            // Positions past the last tab fall back to the tree page.
            val type = when (position) {
                0 -> "navigation_allergy_grass"
                1 -> "navigation_allergy_mold"
                2 -> "navigation_allergy_tree"
                3 -> "navigation_allergy_ragweed"
                else -> "navigation_allergy_tree"
            }
            val bundle = bundleOf(
                "AllergyType" to type
            )
            bundle.putParcelable("timezone", timezone)
            // ArrayList(item) copies the list into a new ArrayList, the list type that
            // putParcelableArrayList takes.
            bundle.putParcelableArrayList(
                "getParcelableArg",
                ArrayList(item)
            )
            return FragmentUtils.createWithBundle(
                AllergyDetailFragment::class.java, bundle
            )
        }
    }
}
