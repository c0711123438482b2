/*
 * Builds the wind detail screen from two lists: a daily one bound to DailyForecastAdapter and an
 * hourly one bound to HourlyWindAdapter, each paired with a chart. Data arrives first from the
 * fragment arguments and later from DayDetailViewModel's two LiveData streams; both paths go
 * through bindDaily and bindHourly, which update the stored list, the adapter, the chart width and
 * the chart points together. The time zone from the arguments is given to both adapters in
 * onCreate, before any binding happens.
 */
package dayforecast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import app.forecast.daily.DailyForecastAdapter
import app.forecast.daily.DayDetailViewModel
import app.settings.SettingsManager
import app.ui.binding.WindFragmentBinding
import com.calnomex.dimension.willow.rise.suns.model.WindUnitsBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import dagger.hilt.android.AndroidEntryPoint
import evdetor.HourlyWindAdapter

/**
 * Wind by day and by hour (ForWindActivity). Shows the lists passed in the arguments at once, then
 * loads 25 days / 72 hours (45 / 120 with the VIP feature) for the location key. Each chart plots
 * the wind speed in the unit setting and scrolls with its list.
 */
@AndroidEntryPoint
class ForWindFragment : Hilt_ForWindFragment() {

    /**
     * Inflated on first use through the fragment's layoutInflater and kept for the fragment's
     * lifetime, so every onCreateView returns this same root.
     */
    val binding: WindFragmentBinding by lazy { WindFragmentBinding.inflate(layoutInflater, null, false) }
    private var hourList: List<HourListBean>? = null
    private var dailyList: List<DailyForecastItemBean>? = null
    var timeZone: TimeZoneBean? = null
    var locationKey: String? = null
    lateinit var viewModel: DayDetailViewModel
    private val dailyAdapter = DailyForecastAdapter()
    private val hourAdapter = HourlyWindAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments finishActivity is called and all four fields stay null; later binds
        // then return early on the null lists, and no load starts because locationKey is null.
        arguments?.let {
            locationKey = it.getString("locationKey")
            timeZone = it.getParcelable<TimeZoneBean>("timezone")
            dailyList = it.getParcelableArrayList<DailyForecastItemBean>("dailyList")
            hourList = it.getParcelableArrayList<HourListBean>("hourList")
        } ?: finishActivity()
        // Runs with or without arguments; a missing time zone hands null to both adapters.
        hourAdapter.timeZone = timeZone?.timeZone
        dailyAdapter.setTimeZone(timeZone?.timeZone)
    }

    override fun surtic() {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so a recreated view in the same fragment instance reuses the
        // same view model.
        viewModel = ViewModelProvider(this)[DayDetailViewModel::class.java]

        getAppCompatActivity()?.setSupportActionBar(binding.toolbar)
        getAppCompatActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Nested scrolling is off for both lists, so their scrolling is not passed to a
        // nested-scrolling parent.
        binding.recyclerViewDaily.isNestedScrollingEnabled = false
        binding.recyclerViewHourly.isNestedScrollingEnabled = false
        binding.recyclerViewDaily.adapter = dailyAdapter
        binding.recyclerViewHourly.adapter = hourAdapter
        followScroll(binding.recyclerViewDaily, binding.viewDailyChart)
        followScroll(binding.recyclerViewHourly, binding.viewHourlyChart)

        // The argument lists are bound before the observers and the load, so they show until
        // fresher data arrives; an empty or null result later leaves them in place.
        bindDaily(dailyList)
        bindHourly(hourList)

        // Daily results pass through bindDaily, which ignores a missing or empty dailyForecasts
        // list.
        viewModel.dayDetailLiveData.observe(viewLifecycleOwner) { resource ->
            resource.data?.let { bindDaily(it.dailyForecasts) }
        }
        viewModel.hourListLiveData.observe(viewLifecycleOwner) { resource ->
            if (!resource.data.isNullOrEmpty()) {
                bindHourly(resource.data)
            }
        }
        // The VIP check only chooses the day and hour counts; without a location key nothing is
        // requested.
        if (PremiumStore.readVipFeature()) {
            locationKey?.let { viewModel.loadForecast(it, 45, 120) }
        } else {
            locationKey?.let { viewModel.loadForecast(it, 25, 72) }
        }
    }

    private fun bindDaily(list: List<DailyForecastItemBean>?) {
        if (list.isNullOrEmpty()) return
        dailyList = list
        dailyAdapter.setData(list)
        sizeChart(binding.viewDailyChart, list.size)
        binding.viewDailyChart.setData(list.map { speed(it.day.wind) })
    }

    private fun bindHourly(list: List<HourListBean>?) {
        if (list.isNullOrEmpty()) return
        hourList = list
        hourAdapter.data = list
        // The whole list is replaced, so every row is rebound.
        hourAdapter.notifyDataSetChanged()
        sizeChart(binding.viewHourlyChart, list.size)
        binding.viewHourlyChart.setData(list.map { speed(it.wind) })
    }

    /** Wind speed in the unit setting: 0 km/h, 1 mph, 2 m/s, else knots; truncated to whole units. */
    private fun speed(wind: WindUnitsBean): Int = when (SettingsManager.getWindUnit()) {
        0 -> wind.getSpeedByKmh().toInt()
        1 -> wind.getSpeedByMph().toInt()
        2 -> wind.getSpeedByMs().toInt()
        else -> wind.getSpeedByKt().toInt()
    }

    /** 58dp per column, as the list items, so each point sits over its column. */
    private fun sizeChart(chart: View, columns: Int) {
        // Width grows with the column count: 72 hourly items make the chart 72 × dpToPxInt(58)
        // pixels wide.
        val lp = chart.layoutParams
        lp.width = columns * ViewUtils.dpToPxInt(58)
        chart.layoutParams = lp
    }

    private fun followScroll(list: RecyclerView, chart: View) {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The chart moves against the list's horizontal offset: after 300 px of scrolling
                // it sits at translationX -300, keeping each point over its column; the offset is
                // read fresh each time instead of summing dx.
                chart.translationX = -recyclerView.computeHorizontalScrollOffset().toFloat()
            }
        })
    }
}
