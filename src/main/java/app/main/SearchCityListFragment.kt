/*
 * Shows the search header card above the home pager and routes its buttons to city search, the map
 * picker, the drawer or the city manager. onCreate reads the drawer flag through FragmentUtils,
 * and onViewCreated uses it to choose between a back arrow with a hidden add button and a menu
 * icon with a visible add button. The dark overlay is set first from the saved background type and
 * again each time HomeViewModel's pageIndexLive emits. Activity launches swallow exceptions and
 * call System.gc on OutOfMemoryError.
 */
package app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.FragmentUtils
import app.core.setDebouncedClickListener
import app.event.AppEvent
import events.EventBus
import app.settings.SettingsManager
import app.ui.binding.AddSearchBinding
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity
import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapActivity
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class SearchCityListFragment : HiltFragmentBaseThree() {

    /**
     * Lazy, so the view is inflated once and the same root is returned if onCreateView runs again.
     */
    private val binding : AddSearchBinding by lazy { inflateBinding() }
    private fun inflateBinding(): AddSearchBinding = AddSearchBinding.inflate(layoutInflater, null, false)
    override fun surtic(){
    }

    /**
     * Stays true until onCreate reads the stored flag; true selects the back-arrow layout.
     */
    private var hasDrawer: Boolean = true
    private var initialized = false

    lateinit var viewModel : HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasDrawer = FragmentUtils.readBoolean(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, so its init work runs for
        // this fragment's own instance.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        binding.cardView.setOnClickListener { onAddCityClicked(it) }
        binding.cardMapView.setOnClickListener { onMapClicked(it) }

        // With a drawer, the back button only posts the search-opened event; without one it
        // toggles MainActivity's drawer and the add button opens the city manager.
        if (hasDrawer) {
            binding.backButton.setDebouncedClickListener { onSearchOpened() }
            binding.backButton.setImageResource(R.drawable.ic_arrow_back_white)
            binding.addCityButton.visibility = View.GONE
        } else {
            binding.backButton.setDebouncedClickListener { toggleDrawer() }
            binding.addCityButton.setDebouncedClickListener { openCityManager() }
            binding.backButton.setImageResource(R.drawable.ic_menu_white)
            binding.addCityButton.visibility = View.VISIBLE
        }

        initialized = true

        // The dark overlay is shown only for some background types
        when (SettingsManager.getBgType()) {
            // Types not listed, such as 2, leave the overlay at its inflated visibility.
            3,
            4,
            5,
            8 -> binding.themeDarkView.visibility = View.VISIBLE
            0,
            1,
            6,
            7 -> binding.themeDarkView.visibility= View.GONE
        }

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; a later emission
        // overrides the background-type choice above.
        viewModel.pageIndexLive.observe(viewLifecycleOwner, Observer { index ->
            applyStateVisibility(index)
        })
    }

    /**
     * Index 2 hides the overlay, unlike the background-type switch; null or values outside 0 to 8
     * leave it unchanged.
     */
    private fun applyStateVisibility(integer: Int?){
        when(integer){
            0 -> binding.themeDarkView.visibility = View.GONE
            3 -> binding.themeDarkView.visibility = View.VISIBLE
            5 -> binding.themeDarkView.visibility = View.VISIBLE
            8 -> binding.themeDarkView.visibility = View.VISIBLE
            7 -> binding.themeDarkView.visibility = View.GONE
            4 -> binding.themeDarkView.visibility = View.VISIBLE
            6 -> binding.themeDarkView.visibility = View.GONE
            1 -> binding.themeDarkView.visibility = View.GONE
            2 -> binding.themeDarkView.visibility = View.GONE
        }
    }

    private fun onAddCityClicked(v: View?) {
        try {
            // requireParentFragment throws IllegalStateException when there is no parent fragment,
            // and that exception is swallowed here, so nothing opens.
            CityManagerSearchActivity.startForResult(requireParentFragment(), 10)
        } catch (e: Exception) {
            return
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    private fun onMapClicked(v: View?) {
        try {
            // Nothing starts when the fragment is detached and activity is null; 30 and
            // "PosSearchFragment" are passed through unchanged.
            activity?.let { ForMapActivity.LAUNCHER.start(it, 30, null, "PosSearchFragment") }
        } catch (e: Exception) {
            return
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    private fun onSearchOpened() {
        logSearchOpened()
    }

    private fun toggleDrawer() {
        (activity as? MainActivity)?.switchDrawer()
    }

    private fun openCityManager() {
        try {
            // Same launch with request code 10 as onAddCityClicked, used by the add button in the
            // no-drawer layout.
            CityManagerSearchActivity.startForResult(this@SearchCityListFragment.requireParentFragment(), 10)
        }catch (exception: Exception){
            return
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    private fun logSearchOpened() {
        // Posts an AppEvent carrying searchOpenedId to EventBus for any subscribers to handle.
        EventBus.post(AppEvent(AppEvent.searchOpenedId))
    }

}
