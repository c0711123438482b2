/*
 * Shows a horizontally paged set of saved locations, with a search page at the end, and keeps the
 * chosen page in step with a pager position stored through SettingsManager. Event bus events and
 * view-model LiveData drive it: a load or reload event starts observing the saved city list, which
 * bindLocations copies into LocationPagerAdapter, adding a keyless leading page when
 * hasLocationPermission holds and getRemoveLocation is false, plus a keyless trailing page.
 * Selecting a page stores its key, and the stored-position LiveData moves the pager after a short
 * debounced post. A location returned by another activity may open a confirm dialog whose answer
 * updates the view model or shows an interstitial ad.
 */
package app.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ads.InterstitialAdManager
import app.aqi.RxExtensions
import app.base.LocationSetDialogFragment
import app.chart.ActivityAdHelper
import app.core.FragmentUtils
import app.event.AppEvent
import app.event.LifecycleBinder
import events.EventBus
import events.IoScheduler
import app.settings.SettingsManager
import helpers.postQuietlyDelayed
import app.ui.binding.ForMainFragmentBinding
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import dagger.hilt.android.AndroidEntryPoint
import unnamed.getStatusBarHeight

@AndroidEntryPoint
class MainFragment : HiltFragmentBaseTwo() {
    /**
     * Inflated once, on first access, with no parent, so the same view tree is handed back by
     * every onCreateView call; this relies on inflateBinding, declared below, having been assigned
     * by then, which holds for any access after construction.
     */
    private val binding by lazy { inflateBinding() }
    /**
     * Assigned in onViewCreated; the event lambdas below read it, so they must not run before the
     * view exists.
     */
    lateinit var viewModel: HomeViewModel
    var pagerAdapter: LocationPagerAdapter? = null

    @SuppressLint("StaticFieldLeak")
    var pendingPageRunnable: Runnable? = null

    private val pageListener by lazy {
        object : ViewPager.SimpleOnPageChangeListener() {
            /**
             * The last page (search) stores nothing. On other pages the selected location key is
             * written as the pager position, except that with location permission page 0 saves a
             * null key through the view model instead; moving past page 0 while the indicator is
             * visible also disables it.
             */
            override fun onPageSelected(position: Int) {
                if (position < pagerAdapter!!.count - 1) {
                    if (!App.instance.hasLocationPermission()) {
                        if (position > 0) {
                            if (binding.pagerIndicatorView.visibility == View.VISIBLE) {
                                viewModel.setIndicatorEnabled(false)
                            }
                        }
                        SettingsManager.setPagerPosition(
                            pagerAdapter?.locations?.get(position)?.key,
                        )
                        return
                    }
                    if (position == 0) {
                        viewModel.saveLocationKey(null)
                        return
                    }
                    if (position < pagerAdapter!!.count) {
                        if (binding.pagerIndicatorView.visibility == View.VISIBLE) {
                            viewModel.setIndicatorEnabled(false)
                        }
                        SettingsManager.setPagerPosition(
                            pagerAdapter?.locations?.get(position)?.key,
                        )
                    }
                }
            }
        }
    }

    private val inflateBinding =
        { ForMainFragmentBinding.inflate(layoutInflater, null, false) }

    /**
     * Rebuilds the pager contents from the saved city list. Example: three cities with permission
     * and getRemoveLocation false give five pages: keyless page 0, cities at 1 to 3, keyless page
     * 4 used as search; without permission there are four pages, with the cities at 0 to 2.
     */
    private val bindLocations: MainFragment.(List<LocationListParcelable>?) -> Unit = { list ->
        if (pagerAdapter != null) {
            list?.run {
                pagerAdapter?.locations?.clear()
                if (App.instance.hasLocationPermission()) {
                    SettingsManager.getRemoveLocation()
                    if (!SettingsManager.getRemoveLocation()) {
                        pagerAdapter!!.locations?.add(
                            LocationListParcelable()
                        )
                    }
                }
                pagerAdapter!!.locations?.addAll(list)
                pagerAdapter!!.locations?.add(
                    LocationListParcelable(),
                )
                pagerAdapter!!.notifyDataSetChanged()
            }
        } else {
            // First call only: the adapter is created, filled the same way as in the branch above,
            // and attached to the pager.
            pagerAdapter = LocationPagerAdapter(
                childFragmentManager,
            ).apply {
                // Read by getItem to decide whether page 0 is the keyless leading page.
                loggedIn = App.instance.hasLocationPermission()
                list?.run {
                    locations?.clear()
                    if (App.instance.hasLocationPermission()) {
                        SettingsManager.getRemoveLocation()
                        if (!SettingsManager.getRemoveLocation()) {
                            locations?.add(
                                LocationListParcelable()
                            )
                        }
                    }
                    locations?.addAll(this)
                    locations?.add(
                        LocationListParcelable(),
                    )
                    notifyDataSetChanged()
                }
            }
            binding.viewPager.adapter = pagerAdapter
        }

        binding.pagerIndicatorView.setViewPager(binding.viewPager)
        binding.pagerIndicatorView.count = pagerAdapter!!.count
        runCatching {
            // Restores the stored location; a null position leaves the pager where it is.
            if (SettingsManager.getPagerPosition() != null) {
                binding.viewPager.setCurrentItem(indexOfLocation(SettingsManager.getPagerPosition()), false)
            }
        }.onFailure {
            it.printStackTrace()
        }

        runCatching {
            // Stores the largest bar height seen so far, but the padding applied uses the stored
            // value whenever it is non-zero. Example: stored 0, status bar 24 gives padding 24 and
            // stores 24; on a later call with status bar 24 and navigation bar 48, 48 is stored
            // yet the padding stays 24.
            val drawerPaddingHeight =
                PreferenceHelper.getInstance().getInt("DrawerPaddingHeight", 0)
            val statusBarHeigt = requireActivity().getStatusBarHeight()
            val navigationBarHeight = ActivityAdHelper.getNavigationBarHeight(requireActivity())
            val value: Int
            if (statusBarHeigt > 0 && statusBarHeigt > drawerPaddingHeight) {
                PreferenceHelper.getInstance().putInt(
                    "DrawerPaddingHeight",
                    statusBarHeigt,
                    false
                )
                value = statusBarHeigt
            } else if (navigationBarHeight > 0 && navigationBarHeight > drawerPaddingHeight) {
                PreferenceHelper.getInstance().putInt(
                    "DrawerPaddingHeight",
                    navigationBarHeight,
                    false
                )
                value = navigationBarHeight
            } else {
                // Fallback padding when neither bar is taller than the stored height.
                value = 25
            }
            if (drawerPaddingHeight != 0) {
                binding.pagerIndicatorLayout.setPadding(0, drawerPaddingHeight, 0, 0)
            } else {
                binding.pagerIndicatorLayout.setPadding(0, value, 0, 0)
            }
        }.onFailure {
            it.printStackTrace()
        }


    }

    private val selectLocationAction: MainFragment.(String?) -> Unit = selectLocationAction@{
        if (!isDetached) {
            // The location already held by the view model needs no confirmation.
            if (it == viewModel.locationKey) return@selectLocationAction
            // A key not present in the adapter opens no dialog.
            pagerAdapter?.locations?.find { it1 -> it1.key == it }?.run {
                showLocationDialog(localizedName, key)
            }
        }
    }

    /**
     * Debounces switches: each new request cancels the one still pending, so only the last key
     * seen within 101 ms moves the pager.
     */
    private val schedulePageSwitch: MainFragment.(String?) -> Unit = {
        try {
            if (pendingPageRunnable != null) {
                binding.viewPager.removeCallbacks(pendingPageRunnable)
            }
            pendingPageRunnable = Runnable {
                // Runs later on the pager's message queue, after the stored position has settled.
                switchToPage(this, it)
            }
            binding.viewPager.postDelayed(pendingPageRunnable, 101L)
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    private val switchToPage: MainFragment.(String?) -> Unit = {
        try {
            // indexOfLocation may return -1 for an unknown key; ViewPager clamps a negative item
            // to page 0.
            binding.viewPager.setCurrentItem(indexOfLocation(it), false)
            pendingPageRunnable = null
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Load and reload both start observing the saved city list, so the pager is rebuilt on each
     * emission; refresh reuses the adapter's current list.
     */
    private val handleNavEvent: MainFragment.(AppEvent) -> Unit = {
        when (it.type) {
            AppEvent.TYPE_LOAD_LOCATIONS -> {
                observeLocations()
            }

            AppEvent.TYPE_REFRESH_LOCATIONS -> {
                refreshLocations()
            }

            AppEvent.TYPE_RELOAD_LOCATIONS -> {
                observeLocations()
            }

            AppEvent.TYPE_PREVIOUS_PAGE -> {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
            }
        }
    }

    private val handleBackEvent: MainFragment.(Int?) -> Unit = {
        try {
            // A page index of 0 from the view model steps the pager back one page.
            if (it == 0) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
            }
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Clearing the stored position emits null to the LiveData observer, which schedules a switch
     * to page 0.
     */
    private val clearSelectedLocation: MainFragment.() -> Unit = {
        SettingsManager.setPagerPosition(null)
    }

    /**
     * The 200 ms delay lets the dismissed dialog leave the screen before the interstitial is
     * shown.
     */
    private val scheduleDialog: MainFragment.() -> Unit = {
        Runnable { showDialog(this) }.postQuietlyDelayed(200)
    }

    private val showDialog: MainFragment.() -> Unit = {
        runCatching {
            InterstitialAdManager.show(requireActivity())
        }.onFailure {
            it.printStackTrace()
        }
    }

    private val updateLocationKey: MainFragment.(String?) -> Unit = {
        viewModel.updateLocationKey(it)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated when the view is recreated.
        outState.putInt("CURRENT_PAGE", binding.viewPager.currentItem)
    }

    // Without an adapter the first location page is used; an unknown key gives -1.
    private fun indexOfLocation(locationKey: String?): Int {
        // A null key always maps to page 0, before the adapter is consulted.
        return if (locationKey == null) {
            0
        } else {
            val index =
                pagerAdapter?.locations?.indexOfFirst { it1 ->
                    it1.key == locationKey
                }
            // A null result means there is no adapter or no list, and page 1 is chosen.
            if (index == null) {
                1
            } else {
                index
            }
        }
    }

    @SuppressLint("RestrictedApi")
    fun refreshLocations() {
        // Inserts the keyless leading page only when it should exist and the list does not already
        // start with one, i.e. the first item has a non-empty key.
        if (App.instance.hasLocationPermission() && !SettingsManager.getRemoveLocation() &&
            !pagerAdapter!!.locations?.firstOrNull()?.key.isNullOrEmpty()
        ) {
            pagerAdapter!!.locations?.add(0, LocationListParcelable())
        }
        // Passes the adapter its own list, so this only refreshes loggedIn and forces every page
        // to be rebuilt.
        pagerAdapter!!.updateLocations(pagerAdapter!!.locations)
        Runnable {
            clearSelectedLocation.invoke(this)
        }.postQuietlyDelayed(200)
    }

    fun showLocationDialog(name: String?, locationKey: String?) {
        // When SettingsManager.isDShow is true no dialog is shown and the key stays unchanged.
        if (SettingsManager.isDShow()) {
            return
        }

        val builderFragment = FragmentUtils.showFragment(
            LocationSetDialogFragment::class.java,
            childFragmentManager,
        )
        // Cancelling schedules the interstitial; only the OK path changes the view model's
        // location key.
        builderFragment.apply { message = name; mapVisible = false }.cancelCallback = {
            scheduleDialog.invoke(this)
        }

        builderFragment.okCallback = {
            updateLocationKey.invoke(this, locationKey)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 10 with RESULT_OK. The delay lets the view settle before the dialog is shown.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            // Missing extras are ignored; the key is handed to selectLocationAction after a 250 ms
            // delay.
            data.getStringExtra("getParcelableArg")?.run {
                Runnable { selectLocationAction.invoke(this@MainFragment, this) }.postQuietlyDelayed(250)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        try {
            // Consumes back only on the last (search) page when other pages exist, stepping one
            // page left; otherwise the caller handles back.
            if (binding.viewPager.currentItem > 0 &&
                binding.viewPager.currentItem == pagerAdapter!!.count - 1
            ) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
                return true
            }
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onDestroyView() {
        // Paired with addOnPageChangeListener in onViewCreated; since the binding outlives the
        // view, skipping this would add the same listener again when the view is recreated.
        binding.viewPager.removeOnPageChangeListener(pageListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        // Every change to the stored position, including ones written by the page listener, goes
        // through the debounced switch.
        SettingsManager.getPagerPositionLive().observe(viewLifecycleOwner) {
            schedulePageSwitch.invoke(this, it)
        }
        // AppEvent stream bound to this fragment's lifecycle so the subscription ends with it.
        RxExtensions.composeWithDefault(
            IoScheduler,
            EventBus.observeType(
                AppEvent::class.java,
            ).compose(
                LifecycleBinder.bindToLifecycle(this)
            ),
        ).subscribe {
            handleNavEvent.invoke(this, it)
        }

        viewModel.pageIndexState.observe(viewLifecycleOwner) {
            handleBackEvent.invoke(this, it)
        }

        binding.viewPager.offsetLeftAndRight(1)
        binding.viewPager.addOnPageChangeListener(pageListener)

        if (savedInstanceState != null) {
            val position = savedInstanceState.getInt("CURRENT_PAGE", 0)
            // Restores the page saved in onSaveInstanceState.
            binding.viewPager.currentItem = position
        }
    }

    override fun surtic() {
    }

    private fun observeLocations() {
        // Each call adds another observer on the view lifecycle; each emission rebuilds the pager
        // through bindLocations.
        viewModel.savedCityList.observe(viewLifecycleOwner) {
            bindLocations.invoke(this, it)
        }
    }

    /**
     * Behavior 0 is FragmentStatePagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode; page
     * fragments are created from the locations list on demand.
     */
    class LocationPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 0) {

        var locations: MutableList<LocationListParcelable>? = mutableListOf()
        var loggedIn: Boolean = false

        override fun getCount(): Int {
            // A null list counts as zero pages.
            return locations?.size ?: 0
        }

        /**
         * With loggedIn set and the tip shown, page 0 is a keyless item and the middle pages read
         * locations[position], as they do otherwise. The last page is
         * always search, told whether it is the only page.
         */
        override fun getItem(position: Int): Fragment {
            // With loggedIn false, or getRemoveLocation true, the first page is an ordinary
            // location page read from locations[0].
            if (loggedIn) {
                SettingsManager.getRemoveLocation()
                if (!SettingsManager.getRemoveLocation()) {
                    if (position == 0) {
                        return FragmentUtils.create(MainVPItemFragment::class.java)
                    }
                    return if (position == count - 1) {
                        // The flag is false only when search is the single page.
                        FragmentUtils.createWithBoolean(
                            SearchCityListFragment::class.java,
                            count != 1,
                        )
                    } else {
                        FragmentUtils.createWithString(
                            MainVPItemFragment::class.java,
                            locations?.get(position)?.key
                        )
                    }
                }
            }

            return if (position == count - 1) {
                FragmentUtils.createWithBoolean(
                    SearchCityListFragment::class.java,
                    count != 1,
                )
            } else {
                FragmentUtils.createWithString(MainVPItemFragment::class.java, locations?.get(position)?.key)
            }
        }

        override fun getItemPosition(obj: Any): Int {
            // Returning POSITION_NONE makes the pager discard and recreate every page on each
            // notifyDataSetChanged, so pages never keep a stale key after the list changes.
            return POSITION_NONE
        }

        @SuppressLint("RestrictedApi")
        fun updateLocations(locations: MutableList<LocationListParcelable>?) {
            this.locations = locations
            // Rechecked on each update so getItem follows a permission change.
            loggedIn = App.instance.hasLocationPermission()
            notifyDataSetChanged()
        }

    }
    companion object {
        const val TAG = "MainFragment"
    }
}
