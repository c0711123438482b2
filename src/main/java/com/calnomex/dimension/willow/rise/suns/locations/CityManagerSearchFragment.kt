/*
 * Lets the user pick a city from a name-sorted list of top cities or from the floating search
 * view's suggestions. Either choice passes the city to the view model, makes it the current page,
 * stores its key as the activity result and then leaves the search bar. Typing sends queries to
 * the view model, and two Rx streams bound to this fragment's lifecycle carry suggestions back.
 * Each stream checks the live query when results arrive, so results that come after the box is
 * cleared are dropped. The view model has to be created before bindLiveData and requestTopCities
 * run.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.city.CityAdapter
import app.core.AnalysisUtils
import app.core.ViewUtils
import app.core.setDebouncedClickListener
import app.settings.SettingsManager
import app.ui.binding.SearchCityListBinding
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.calnomex.dimension.willow.rise.suns.model.CitySuggestion
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.calnomex.dimension.willow.rise.suns.viewmap.ForMapActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.event.LifecycleBinder

@AndroidEntryPoint
class CityManagerSearchFragment: Hilt_CityManagerSearchFragment() {
    /**
     * Created lazily once for each fragment instance, so every onCreateView returns the same view
     * tree and the container argument is never used.
     */
    private val binding by lazy { SearchCityListBinding.inflate(layoutInflater, null, false) }
    lateinit var viewModel: ForSearchViewModel
    lateinit var adapter : CityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroyView() {
        // The binding lives as long as the fragment, so query text and focus are reset here or a
        // recreated view would show them again.
        binding.floatingSearchView.clearQuery()
        binding.floatingSearchView.setSearchFocused(false)
        super.onDestroyView()
    }

    override fun onStop() {
        // Focus is requested only by showSearchBar in onViewCreated, so after a stop and restart
        // with the same view the bar stays unfocused.
        binding.floatingSearchView.clearSearchFocus()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ForSearchViewModel::class.java)

        adapter = CityAdapter()
        // The lambda's receiver is the tapped LocListBean; it follows the same add, switch,
        // set-result, hide steps as a suggestion tap.
        adapter.listener = { val bean: LocListBean = this
            val parcelable = LocationListParcelable(bean)
            viewModel.addCity(parcelable)
            viewModel.switchPageCity(parcelable.key)
            activity?.apply {
                val intent = Intent()
                // The result carries only the city key, not the parcelable.
                intent.putExtra("getParcelableArg", parcelable.key)
                setResult(Activity.RESULT_OK, intent)
            }
            hideSearchBar()
            AnalysisUtils.logEvent("LocAddCity")
        }

        // margin(inset, 0) indents only the left edge of each one-unit divider by 24 dp converted
        // to pixels.
        binding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext()).color(Color.parseColor("#55ffffff")).apply {
            val inset = ViewUtils.dpToPxInt(24)
            margin(inset, 0)
        }.size(1).build())
        binding.recyclerView.adapter = adapter

        binding.floatingSearchView.apply {
            setOnBackButtonClickListener {
                hideSearchBar()
            }
            // Example: "par" to "" clears the list and hides progress; "" to "p" shows progress
            // and requests autocomplete; "" to "" also falls through to the autocomplete call.
            setOnQueryChangeListener { oldQuery: String?, newQuery: String? ->
                // Query was cleared: drop the suggestions instead of searching
                if (oldQuery!!.isNotEmpty() && (newQuery == null || newQuery.isEmpty())) {
                    binding.floatingSearchView.clearSuggestions()
                    binding.floatingSearchView.hideProgress()
                } else {
                    binding.floatingSearchView.showProgress()
                    viewModel.autoCompleteCitys(newQuery)
                }
            }
            setOnSearchListener(object: FloatingSearchView.OnSearchListener {
                override fun onSearchAction(currentQuery: String) {
                    // Results come back through loadCitySearchCitys in bindLiveData, not from this
                    // call.
                    viewModel.onSearchCity(currentQuery)
                }

                override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
                    // The cast relies on every suggestion shown being one of the CitySuggestion
                    // lists swapped in by bindLiveData.
                    val citySuggestion = searchSuggestion as CitySuggestion
                    viewModel.addCity(citySuggestion.cityModel)
                    viewModel.switchPageCity(citySuggestion.cityModel.key)
                    activity?.apply {
                        val intent = Intent()
                        intent.putExtra("getParcelableArg", citySuggestion.cityModel.key)
                        setResult(Activity.RESULT_OK, intent)
                    }
                    hideSearchBar()
                    AnalysisUtils.logEvent("LocAddCity")
                }

            })
        }
        showSearchBar()
        // A background type not listed in either branch leaves viewThemeDark at the visibility set
        // in its layout.
        when(SettingsManager.getBgType()) {
            0, 1, 2, 6, 7 -> {
                binding.viewThemeDark.visibility = View.GONE
            }
            3, 4, 5, 8 -> {
                binding.viewThemeDark.visibility = View.VISIBLE
            }
        }
        binding.cardViewMap.setDebouncedClickListener {
            // Launch errors are caught so the tap does not end the screen; on OutOfMemoryError
            // only a garbage collection is requested.
            try {
                val activity = activity
                if (activity != null) {
                    ForMapActivity.LAUNCHER.start(activity, 30, null, "PosSearchFragment")
                }
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
        binding.cardViewMap.visibility = View.VISIBLE
        // Observers are attached before the top-cities request is made.
        bindLiveData()
        viewModel.requestTopCities()
    }

    override fun surtic() {

    }

    @SuppressLint("CheckResult")
    private fun bindLiveData() {
        // If autocomplete results arrive after the box is emptied, the list is cleared, and only
        // the non-empty branch hides the progress indicator.
        viewModel.loadCityCompleteCitys()
            .compose(LifecycleBinder.bindToLifecycle(this))
            .subscribe { suggestions: List<CitySuggestion> ->
                if (TextUtils.isEmpty(binding.floatingSearchView.query)) {
                    binding.floatingSearchView.clearSuggestions()
                } else {
                    binding.floatingSearchView.swapSuggestions(suggestions)
                    binding.floatingSearchView.hideProgress()
                }
            }
        viewModel.loadCitySearchCitys()
            .compose(LifecycleBinder.bindToLifecycle(this))
            .subscribe { results: List<CitySuggestion> ->
                if (!TextUtils.isEmpty(binding.floatingSearchView.query)) {
                    binding.floatingSearchView.swapSuggestions(results)
                    binding.floatingSearchView.hideProgress()
                } else {
                    binding.floatingSearchView.clearSuggestions()
                }
            }
        // Null data sets the adapter's data to null; otherwise cities are shown sorted by
        // locationName.
        viewModel.topCitiesLiveData.observe(viewLifecycleOwner) { resource : Resource<List<LocListBean>> ->
            adapter.data = resource.data?.sortedBy { it.locationName }
        }
    }

    private fun showSearchBar() {
        binding.lySearchCity.setVisibility(View.VISIBLE)
        binding.floatingSearchView.setSearchFocused(true)
    }

    // Leaving the search bar closes the hosting screen
    private fun hideSearchBar() {
        finishActivity()
    }
}
