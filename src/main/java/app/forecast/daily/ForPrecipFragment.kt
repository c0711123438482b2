/*
 * Shows hourly and daily precipitation lists for one location. onCreate reads the location key,
 * time zone, daily list and hourly list from the arguments, then seeds both adapters with them in
 * precipitation mode, so rows can appear before any load completes. onViewCreated attaches the
 * adapters and observes DayDetailViewModel: a non-null daily result, or a non-empty hourly result,
 * replaces the corresponding adapter's data. It then requests a forecast, with larger arguments
 * when PremiumStore reports the VIP feature.
 */
package app.forecast.daily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.PrecipFragmentBinding
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import evdetor.ForPrecipitationHolderItemAdapterHourly
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForPrecipFragment : ForecastHiltFragmentCopy() {

    /**
     * Inflated lazily with no parent. The same binding instance is returned every time
     * onCreateView runs.
     */
    val binding: PrecipFragmentBinding by lazy { PrecipFragmentBinding.inflate(layoutInflater, null, false) }
    private var hourList: List<HourListBean> ?= null
    private var dailyList: List<DailyForecastItemBean> ?= null
    var timeZone: TimeZoneBean ?= null
    var locationKey: String ?= null
    lateinit var viewModel: DayDetailViewModel
    private val dailyAdapter = DetailedForecastAdapter()
    private val hourAdapter = ForPrecipitationHolderItemAdapterHourly()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the arguments are null, finishActivity is called and the adapters are seeded with
        // null data. When arguments exist but lack "hourList", the !! throws.
        arguments?.let {
            locationKey = it.getString("locationKey")
            timeZone = it.getParcelable<TimeZoneBean>("timezone")
            dailyList = it.getParcelableArrayList<DailyForecastItemBean>("dailyList")
            hourList = it.getParcelableArrayList<HourListBean>("hourList")!!
        } ?: finishActivity()
        // Both adapters must share the zone from the arguments so that hourly and daily times line
        // up.
        hourAdapter.timeZone = timeZone?.timeZone
        dailyAdapter.timeZone = timeZone?.timeZone

        // 提前设置hour和daily数据
        hourAdapter.data = hourList
        dailyAdapter.data = dailyList
        hourAdapter.isShowPrecipitation = true
        dailyAdapter.showPrecipitation = true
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
        // The ViewModel is scoped to this fragment, so its live data and loads survive only as
        // long as the fragment does.
        viewModel = ViewModelProvider(this)[DayDetailViewModel::class.java]

        getAppCompatActivity()?.setSupportActionBar(binding.toolbar)
        getAppCompatActivity()?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.dailyList.isNestedScrollingEnabled = false
        binding.hourlyList.isNestedScrollingEnabled = false
        hourAdapter.onItemClick = { position, bean ->  }
        binding.hourlyList.adapter = hourAdapter
        dailyAdapter.onItemClickListener = { position: Int, bean: DailyForecastItemBean ->  }
        binding.dailyList.adapter = dailyAdapter

        // A null result leaves the seeded daily data in place. showPrecipitation is set again
        // after each replacement.
        viewModel.dayDetailLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.data != null) {
                dailyAdapter.data = resource.data.dailyForecasts
                dailyAdapter.showPrecipitation = true
            }
        }
        // A null or empty hourly result is ignored, so the seeded hourly list stays on screen.
        viewModel.hourListLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource.data.isNullOrEmpty()) {
                return@observe
            }
            hourAdapter.data = resource.data
            hourAdapter.isShowPrecipitation = true

        }
        // No request is made while locationKey is null. The two branches differ only in the
        // numeric arguments passed to loadForecast.
        if (PremiumStore.readVipFeature()) {
            locationKey?.let { viewModel.loadForecast(it, 45, 120) }
        }else {
            locationKey?.let { viewModel.loadForecast(it, 25, 72) }
        }

    }

}
