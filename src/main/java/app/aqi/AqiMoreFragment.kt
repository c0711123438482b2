/*
 * Shows air quality for one location: the current pollutant readings with a colored index level,
 * and below them an hourly forecast grouped into per-day sections. onCreate reads the location
 * from the arguments. onStart gets the AqiViewModel, requests the detail and subscribes to its
 * detail and forecast LiveData, whose values arrive in bindAqiData and in showItemsHidingEmpty or
 * showItems. The forecast itself is requested by loadAqiDetail, which runs from the "show more"
 * button, from the refresh button, or from bindAqiData when the detail is null. The lazily created
 * binding is the single view tree every method writes to, and location must be non-null before
 * onStart runs.
 */
package app.aqi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.core.DateFormatUtils
import app.core.setDebouncedClickListener
import app.settings.SettingsManager
import app.settings.UnitMode
import app.ui.binding.AqiForecastBinding
import com.calnomex.dimension.willow.rise.suns.detail.aqi.ForAqiSubItem
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class AqiMoreFragment : HiltFragmentAlt() {
    /**
     * Lazy, so onCreateView and every method below share one inflated layout for the fragment's
     * lifetime.
     */
    val binding: AqiForecastBinding by lazy { createBinding() }
    @UnitMode
    val displayMode = SettingsManager.getTempUnit()
    /**
     * Set by buildSections to the most recent forecast list it was given.
     */
    private var dataList: MutableList<AqiDetailBean.DataBean?>? = null

    lateinit var viewModel: AqiViewModel
    /**
     * Read from the arguments in onCreate; its key goes into every view model request, and later
     * code dereferences it with !!.
     */
    private var location: LocListBean? = null
    private lateinit var sectionAdapter: HourlyAqiAdapter
    private lateinit var pollutantAdapter: AqiAdapter

    override fun surtic() = Unit

    private fun createBinding(): AqiForecastBinding = AqiForecastBinding.inflate(layoutInflater, null, false)

    /**
     * Shows the spinner, hides the retry button and asks for 72 hours of forecast. The result
     * comes back through whichever forecast observers are registered at that moment.
     */
    private fun loadAqiDetail() {
        binding!!.loadingView.visibility = View.VISIBLE
        binding!!.btnRefresh.visibility = View.GONE
        if (PremiumStore.readVipFeature()) {
            viewModel.loadForecast(location!!.key, 72)
        } else {
            viewModel.loadForecast(location!!.key, 72)
        }
    }

    /**
     * Forecast observer added by bindAqiData when the detail is null. A non-empty list becomes
     * sections, while a null or empty one reveals the refresh button; in both cases the spinner is
     * hidden.
     */
    private fun showItems(resource: Resource<List<AqiDetailBean.DataBean>>) {
        val resultList = resource.data
        if (!resultList.isNullOrEmpty()) {
            buildSections(resultList!!.toMutableList<AqiDetailBean.DataBean?>())
        } else {
            binding.btnRefresh.visibility = View.VISIBLE
        }
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Forecast observer registered in onStart. It differs from showItems only in hiding tvShowMore
     * once a non-empty list arrives, so that button cannot request the forecast again.
     */
    private fun showItemsHidingEmpty(resource: Resource<List<AqiDetailBean.DataBean>>) {
        val resultList = resource.data
        if (!resultList.isNullOrEmpty()) {
            binding.tvShowMore.visibility = View.GONE
            buildSections(resultList!!.toMutableList<AqiDetailBean.DataBean?>())
        } else {
            binding.btnRefresh.visibility = View.VISIBLE
        }
        binding.loadingView.visibility = View.GONE
    }

    /**
     * Rebuilds the day sections and installs a new adapter, doing nothing if location is null.
     * Items are taken in list order, so a day label that recurs after a different one opens a
     * second section for the same day.
     */
    private fun buildSections(dataBeanList: MutableList<AqiDetailBean.DataBean?>) {
        dataList = dataBeanList
        location?.let { currentLocation ->
            val resolvedTimeZone = currentLocation.timeZone?.timeZone
            val groupedSections = ArrayList<HourlyForecastSection>()
            // Starts empty so the first item always opens a section, since every label contains
            // "|".
            var currentGroupHeader = ""
            var currentSection: HourlyForecastSection? = null
            // Consecutive items of the same day share one section
            for (index in dataBeanList.indices) {
                val dataBean = dataBeanList[index]
                // False only for the final entry of the whole list, not for the last entry of each
                // day.
                val isNotLastItem = index != dataBeanList.size - 1
                // epochDate is in seconds; for example 3600 becomes 3600000 ms.
                val epochMillis = dataBean!!.epochDate * 1000L
                // Formatted in the location's time zone, so grouping follows the local day.
                // HourlyForecastSection later splits this label at "|" into title and date.
                val weekDayLabel = DateFormatUtils.fullWeekdayName(epochMillis, resolvedTimeZone) +
                    "|" +
                    DateFormatUtils.formatDateLocalized(epochMillis, resolvedTimeZone)
                // For hours 22:00, 23:00 and 00:00 local time, the first two share one label and
                // one section, and 00:00 opens a new one.
                if (currentGroupHeader != weekDayLabel) {
                    currentGroupHeader = weekDayLabel
                    currentSection = HourlyForecastSection(currentGroupHeader)
                    groupedSections.add(currentSection)
                    // If the fragment is detached, the item is dropped but its section stays in
                    // the list, possibly without children.
                    context?.let {
                        currentSection.addSubItem(
                            ForAqiSubItem(currentGroupHeader, dataBean, location!!, isNotLastItem, it),
                        )
                    }
                } else {
                    currentSection?.let {
                        context?.let { ctx ->
                            it.addSubItem(
                                ForAqiSubItem(currentGroupHeader, dataBean, location!!, isNotLastItem, ctx),
                            )
                        }
                    }
                }
            }
            // A new adapter is made on every call, so a later forecast result replaces the list
            // instead of appending to it.
            sectionAdapter = HourlyAqiAdapter(groupedSections)
            // Sections always report themselves as expanded, so their children are visible from
            // the start; sticky headers are drawn into stickyContainer.
            sectionAdapter!!.expandItemsAtStartUp()
            sectionAdapter!!.setHeadersShown(true)
            sectionAdapter!!.setStickyHeaders(true, binding.stickyContainer)
            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = SmoothScrollLinearLayoutManager(requireContext())
            recyclerView.adapter = sectionAdapter
            recyclerView.setHasFixedSize(true)
        }
    }

    /**
     * Detail observer. A non-null resource fills the pollutant list and colors the summary by
     * index, and each !! throws if the data or a pollutant reading is missing. A null resource
     * falls back to loading the forecast, with showItems as an extra observer.
     */
    private fun bindAqiData(aqiDetailBeanResource: Resource<AqiDetailBean>?) {
        if (aqiDetailBeanResource != null) {
            pollutantAdapter = AqiAdapter()
            binding.recyclerViewCurrent.adapter = pollutantAdapter
            // Fixed order PM10, PM2.5, CO, NO2, SO2. Concentrations are truncated toward zero, for
            // example 12.9 becomes 12.
            val items: MutableList<Pair<String, Int>> = ArrayList<Pair<String, Int>>()
            val detailBean = aqiDetailBeanResource.data!!
            items.add(
                Pair(
                    requireContext().getString(R.string.string_s_aqi_pm10),
                    detailBean.data.getPM10()!!.concentration!!.value.toInt(),
                ),
            )
            items.add(
                Pair(
                    requireContext().getString(R.string.string_s_aqi_pm25),
                    detailBean.data.getPM2_5()!!.concentration!!.value.toInt(),
                ),
            )
            items.add(
                Pair(
                    requireContext().getString(R.string.string_s_aqi_co),
                    detailBean.data.getCO()!!.concentration!!.value.toInt(),
                ),
            )
            items.add(
                Pair(
                    requireContext().getString(R.string.string_s_aqi_no2),
                    detailBean.data.getNO2()!!.concentration!!.value.toInt(),
                ),
            )
            items.add(
                Pair(
                    requireContext().getString(R.string.string_s_aqi_so2),
                    detailBean.data.getSO2()!!.concentration!!.value.toInt(),
                ),
            )
            pollutantAdapter!!.data = items

            // Six bands on the truncated index: 0–50, 51–100, 101–150, 151–200, 201–300, and
            // everything else, including negatives and values above 300, falls into level 6. For
            // example, 150.7 truncates to 150 and gets level 3.
            when (detailBean.data.overallPlumeLabsIndex.toInt()) {
                in 0..50 -> {
                    binding!!.tvDes.text = requireContext().getString(R.string.string_s_aqi_good)
                    binding!!.tvDes.background = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.drawable_aqi_color_bar_level1,
                    )
                }

                in 51..100 -> {
                    binding!!.tvDes.text = requireContext().getString(R.string.string_s_moderate)
                    binding!!.tvDes.background = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.drawable_aqi_color_bar_level2,
                    )
                }

                in 101..150 -> {
                    binding!!.tvDes.text = requireContext().getString(R.string.string_s_unhealth)
                    binding!!.tvDes.background = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.drawable_aqi_color_bar_level3,
                    )
                }

                in 151..200 -> {
                    binding!!.tvDes.text = requireContext().getString(R.string.string_s_unhealthy_hight)
                    binding!!.tvDes.background = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.drawable_aqi_color_bar_level4,
                    )
                }

                in 201..300 -> {
                    binding!!.tvDes.text = requireContext().getString(R.string.string_s_un_helath)
                    binding!!.tvDes.background = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.drawable_aqi_color_bar_level5,
                    )
                }

                else -> {
                    binding!!.tvDes.text = requireContext().getString(R.string.string_s_haz_hazardous)
                    binding!!.tvDes.background = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.drawable_aqi_color_bar_level6,
                    )
                }
            }

            // Shows the value with its fraction, while the bands below use the truncated Int, with
            // the same boundaries as tvDes.
            binding!!.tvAqi.text = detailBean.data.overallPlumeLabsIndex.toString()
            val aqiLevel = detailBean.data.overallPlumeLabsIndex.toInt()
            when (aqiLevel) {
                in 0..50 -> {
                    binding!!.tvAqi.setTextColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.color_new_level_1),
                    )
                    binding!!.tvAqi.setBackgroundResource(R.drawable.circle_aqi_level1)
                }

                in 51..100 -> {
                    binding!!.tvAqi.setTextColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.color_new_level_2),
                    )
                    binding!!.tvAqi.setBackgroundResource(R.drawable.circle_aqi_level2)
                }

                in 101..150 -> {
                    binding!!.tvAqi.setTextColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.color_new_level_3),
                    )
                    binding!!.tvAqi.setBackgroundResource(R.drawable.circle_aqi_level3)
                }

                in 151..200 -> {
                    binding!!.tvAqi.setTextColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.color_new_level_4),
                    )
                    binding!!.tvAqi.setBackgroundResource(R.drawable.circle_aqi_level4)
                }

                in 201..300 -> {
                    binding!!.tvAqi.setTextColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.color_new_level_5),
                    )
                    binding!!.tvAqi.setBackgroundResource(R.drawable.circle_aqi_level5)
                }

                else -> {
                    binding!!.tvAqi.setTextColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.color_new_level_6),
                    )
                    binding!!.tvAqi.setBackgroundResource(R.drawable.circle_aqi_level6)
                }
            }

            binding!!.tvDesLong.text = detailBean.data.hazardStatement
        } else if (location != null) {
            // Adds a second forecast observer next to showItemsHidingEmpty, so both receive every
            // later forecast value until onStart removes them.
            viewModel.forecast.observe(viewLifecycleOwner, this::showItems)
            loadAqiDetail()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no location was passed, finishActivity is called.
        location = arguments?.getParcelable("getParcelableArg")
        if (location == null) {
            finishActivity()
        }
    }

    /**
     * Returns the same root view each time because the binding is created once.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding.root

    /**
     * Registering in onStart runs on every return to the foreground. The detail is reloaded each
     * time, and the earlier observers are replaced.
     */
    override fun onStart() {
        super.onStart()
        viewModel = ViewModelProvider(this).get(AqiViewModel::class.java)
        viewModel.loadDetail(location!!.key, true, true)
        // This also removes a showItems observer that bindAqiData may have added, so each callback
        // ends up registered exactly once.
        viewModel.detail.removeObservers(viewLifecycleOwner)
        viewModel.forecast.removeObservers(viewLifecycleOwner)
        viewModel.detail.observe(viewLifecycleOwner, this::bindAqiData)
        viewModel.forecast.observe(viewLifecycleOwner, this::showItemsHidingEmpty)
        // The forecast requested here goes to showItemsHidingEmpty, which hides this button after
        // a non-empty result.
        binding.tvShowMore.setOnClickListener { loadAqiDetail() }

        // Types 3, 4, 5 and 8 show the dark overlay and 0, 1, 2, 6 and 7 hide it. Any other value
        // leaves the overlay's visibility as it was.
        when (SettingsManager.getBgType()) {
            0, 1, 2, 6, 7 -> binding!!.viewThemeDark.visibility = View.GONE
            3, 4, 5, 8 -> binding!!.viewThemeDark.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar becomes the action bar with an up arrow only when a host activity is
        // available.
        val activity = appCompatActivity
        if (null != activity) {
            activity.setSupportActionBar(binding.toolbar)
            if (activity.supportActionBar != null) {
                activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            }
        }
        // Debounced so rapid taps do not send a burst of forecast requests.
        binding.btnRefresh.setDebouncedClickListener {
            binding.loadingView.visibility = View.VISIBLE
            loadAqiDetail()
        }
    }
}
