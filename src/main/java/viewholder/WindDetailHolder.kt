/*
 * Shows wind speed as a forecast card in a RecyclerView, either as a daily list or an hourly list,
 * each with a matching chart behind it. Observers on the view model and settings store incoming
 * hourly and daily data in hourList and dayDetail. Each change calls bindData, which passes the
 * data to both adapters, sizes both charts at 58dp per item and converts every speed to the chosen
 * wind unit. A popup menu saves the daily/hourly choice and writes it to _enable, and scroll
 * listeners move each chart with its list. The init block runs setupListeners before
 * bindObservers, so the adapters are attached and _enable is seeded before any observer fires.
 */
package viewholder

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdManager
import app.core.ViewUtils
import app.forecast.daily.DailyForecastAdapter
import app.main.WeatherViewModel
import app.settings.SettingsManager
import app.ui.binding.WindDetailItemHolderBinding
import com.calnomex.dimension.willow.rise.suns.detail.day.DetailDailyActivity
import com.calnomex.dimension.willow.rise.suns.detail.daypreview.ForWindActivity
import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourlyInformationActivity
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import evdetor.HourlyWindAdapter
import java.util.TimeZone
import live.weather.vitality.local.channel.forecast.R

/**
 * activity is what InterstitialAdManager.show receives, and locationId is passed unchanged to
 * every detail screen this holder opens.
 */
class WindDetailHolder(
    val binding: WindDetailItemHolderBinding,
    viewModel: WeatherViewModel,
    val activity: Activity,
    val locationId: String?
) : BaseWeatherHolder(binding.root, viewModel) {

    /**
     * Both adapters are created once and attached in setupListeners; bindData only swaps their
     * data and time zone.
     */
    private var dailyAdapter = DailyForecastAdapter()
    private var hourlyAdapter = HourlyWindAdapter()
    /**
     * Set from each hourly Resource without a null check, so it can become null again after
     * holding data.
     */
    private var hourList: List<HourListBean>? = null
    /**
     * Only ever set from non-null data; while it is null bindData returns at once, so neither
     * chart is bound until daily detail arrives.
     */
    private var dayDetail: DayDetailBean? = null
    /**
     * Fallback for openWindDetail when viewModel.timeZone is null; bindObservers copies it once
     * and never observes it.
     */
    var timeZone: TimeZoneBean? = null

    /**
     * Cached time format, so onDisplayModeChanged rebinds only when the value actually differs.
     */
    private var chartMode = SettingsManager.getTimeFormat()

    private var enabled = true

    init {
        // Any throwable is only printed, which can leave the holder with listeners set but no
        // observers.
        try {
            setupListeners()
            bindObservers()
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }

    private fun bindObservers() {
        // Observers are registered only when lifecycleComponent is non-null; otherwise the holder
        // never receives data or mode changes.
        viewModel.lifecycleComponent?.apply {
            viewModel.enabled.observe(this) {
                onModeChanged(it)
            }
            val tz = viewModel.timeZone
            if (tz != null) {
                timeZone = tz
            }
            viewModel.hourly.observe(this) { onHourlyLoaded(it) }
            viewModel.dayDetail.observe(this) { onDailyLoaded(it) }
            // A change in daItype or in the wind unit forces a full rebind.
            SettingsManager.getDaItypeLive().observe(this) { onSyncRequested(it) }
            // A date format change only refreshes the adapter rows; the charts are not rebound.
            SettingsManager.getDateFormatLive().observe(this) { onUnitChanged(it) }
            SettingsManager.getWindUnitLive().observe(this) { onSyncRequested(it) }
            SettingsManager.getTimeFormatLive().observe(this) { onDisplayModeChanged(this, it) }
            viewModel.rate.observe(this) {
                applyDividerColor(it)
            }
        }
    }

    // true shows the hourly list and chart, false the daily ones
    private fun onModeChanged(hourly: Boolean) {
        if (hourly) {
            binding.recyclerViewDaily.visibility = View.GONE
            binding.recyclerViewHourly.visibility = View.VISIBLE
            binding.tvTypeStyle.setImageResource(R.mipmap.ic_type_hour_forecast)
            binding.viewDailyChart.visibility = View.GONE
            binding.viewHourlyChart.visibility = View.VISIBLE
        } else {
            binding.recyclerViewDaily.visibility = View.VISIBLE
            binding.recyclerViewHourly.visibility = View.GONE
            binding.tvTypeStyle.setImageResource(R.mipmap.ic_type_day_forecast_icon)
            binding.viewDailyChart.visibility = View.VISIBLE
            binding.viewHourlyChart.visibility = View.GONE
        }
        bindData()
    }

    /**
     * Values 0 to 8 pick transparent or the divider background; null or any other value leaves the
     * current background unchanged.
     */
    private fun applyDividerColor(rate: Int?) {
        when (rate) {
            0, 1, 2, 6, 7 -> binding.rlHoldBg.setBackgroundResource(R.color.transparent)
            3, 4, 5, 8 -> binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
        }
    }

    private fun onDisplayModeChanged(owner: LifecycleOwner, integer: Int?) {
        // Time format changes are ignored while daItype is 0, and only a value different from the
        // cached chartMode triggers a rebind.
        if (SettingsManager.getDaItype() != 0) {
            if (chartMode != integer) {
                // The cache is updated before the rebind, so a failed bindData is not retried for
                // the same value.
                chartMode = integer!!
                try {
                    bindData()
                } catch (error: OutOfMemoryError) {
                    System.gc()
                } catch (error: Exception) {
                }
            }
        }
    }

    private fun onHourlyLoaded(it: Resource<List<HourListBean>>) {
        // A null payload clears hourList, and bindData then leaves the hourly chart width
        // unchanged and gives the chart an empty list.
        hourList = it.data
        bindData()
    }

    private fun onDailyLoaded(it: Resource<DayDetailBean>) {
        it.data ?: return
        dayDetail = it.data
        bindData()
    }

    private fun onHourlyUnitChanged(integer: Int?) {
        hourlyAdapter.notifyDataSetChanged()
    }

    private fun onUnitChanged(integer: Int?) {
        dailyAdapter.notifyDataSetChanged()
        hourlyAdapter.notifyDataSetChanged()
    }

    /**
     * Time zone comes from viewModel.timeZone or else the device default. Adapters get a list only
     * when it is non-empty, so an empty result keeps the previous rows on screen.
     */
    override fun bindData() {

        val bean = dayDetail ?: return

        var tm = viewModel.timeZone?.timeZone ?: TimeZone.getDefault()

        hourlyAdapter.timeZone = tm

        if (hourList?.isNotEmpty() == true) {
            hourlyAdapter.data = hourList
        }

        dailyAdapter.setTimeZone(tm)
        if (bean.dailyForecasts.isNotEmpty()) {
            dailyAdapter.setData(bean.dailyForecasts)
        }

        //bind daily

        val chart = binding.viewDailyChart
        val lpDaily = chart.layoutParams

        // For example, 7 daily forecasts give a width of 7 × dpToPxInt(58), matching the rows so
        // the chart lines up under them.
        lpDaily.width = chartWidth(bean.dailyForecasts.size)

        chart.layoutParams = lpDaily

        try {
            var data = mutableListOf<Int>()

            bean.dailyForecasts.forEach {
                it.day.wind.apply {
                    // Unit codes are 0 km/h, 1 mph, 2 m/s and anything else knots. toInt
                    // truncates, so 12.9 km/h plots as 12. The setting is read again for each
                    // item.
                    val s = when (SettingsManager.getWindUnit()) {
                        0 -> {
                            getSpeedByKmh().toInt()
                        }
                        1 -> {
                            getSpeedByMph().toInt()
                        }
                        2 -> {
                            getSpeedByMs().toInt()
                        }
                        else -> {
                            getSpeedByKt().toInt()
                        }
                    }
                    data.add(s)
                }
            }

            binding.viewDailyChart.setData(data)
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        //bind hourly

        val eq = binding.viewHourlyChart
        val lpEq = eq.layoutParams
        try {
            // With hourList null, lpEq keeps its previous width.
            hourList?.let { lpEq.width = chartWidth(it.size) }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        eq.layoutParams = lpEq


        try {
            var data = mutableListOf<Int>()

            // Hourly items carry wind directly, while daily items take it from day.wind.
            hourList?.forEach {
                it.apply {

                    val s = when (SettingsManager.getWindUnit()) {
                        0 -> {
                            wind.getSpeedByKmh().toInt()
                        }
                        1 -> {
                            wind.getSpeedByMph().toInt()
                        }
                        2 -> {
                            wind.getSpeedByMs().toInt()
                        }
                        else -> {
                            wind.getSpeedByKt().toInt()
                        }
                    }

                    data.add(s)
                }

            }

            binding.viewHourlyChart.setData(data)

        } catch (t: Throwable) {
            t.printStackTrace()
        }


    }

    /**
     * Width is 58dp per column so the chart spans the whole list; for example 7 days gives 7 ×
     * dpToPxInt(58). An empty list gives width 0.
     */
    private fun chartWidth(int: Int): Int {
        var columns = int
        if (columns == 0) {
            return 0
        }
        return columns * ViewUtils.dpToPxInt(58)
    }

    private fun onSyncRequested(integer: Int?) {
        bindData()
    }

    private fun setupListeners() {

        // Mode preference defaults to false, which is the daily view. The observer on
        // viewModel.enabled later calls onModeChanged with the current value.
        viewModel._enable.value = PreferenceHelper.getInstance().getBoolean("sp_winddetail_holder_type", false)

    binding.tvTypeMore.setOnClickListener { v: View -> openWindDetail(itemView, v) }

    // Nested scrolling is turned off on both lists.
    binding.recyclerViewDaily.setNestedScrollingEnabled(false)
    binding.recyclerViewHourly.setNestedScrollingEnabled(false)

    // Taps on rows open the hourly or daily detail screen at the tapped index.
    hourlyAdapter.onItemClick = { index, holder -> openHourlyDetail(itemView, index, holder) }
    binding.recyclerViewHourly.setAdapter(hourlyAdapter)

        dailyAdapter.setItemClickListener { index, holder -> openDailyDetail(itemView, index, holder) }
        binding.recyclerViewDaily.setAdapter(dailyAdapter)

        binding.tvTypeStyle.setOnClickListener { v: View -> showPopupMenu(itemView, v) }

        binding.recyclerViewDaily.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    // Shifting the chart by the negative scroll offset keeps columns under their
                    // rows; a 116px scroll sets translationX to -116.
                    binding.viewDailyChart.translationX = -recyclerView.computeHorizontalScrollOffset().toFloat()
                } catch (error: OutOfMemoryError) {
                    System.gc()
                } catch (error: Exception) {
                }
            }
        })

        binding.recyclerViewHourly.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    binding.viewHourlyChart.translationX = -recyclerView.computeHorizontalScrollOffset().toFloat()
                } catch (error: OutOfMemoryError) {
                    System.gc()
                } catch (error: Exception) {
                }
            }
        })
    }

    private fun openWindDetail(itemView: View, it: View) {

        // Each prerequisite returns silently when missing. The location is only checked for
        // presence, and the time zone prefers the view model's over the cached field.
        val location = viewModel.getCurrentLocation() ?: return
        val tz = viewModel.timeZone ?: timeZone ?: return
        val detail = dayDetail ?: return
        val hours = hourList ?: return
        ForWindActivity.start(itemView.context, tz, detail, hours, locationId)

    }

    private fun showPopupMenu(itemView: View, v: View) {
        // Anchored on the mode icon; selections reach handleMenuSelection via the listener that
        // receives this holder.
        val popup = PopupMenu(itemView.context, binding.tvTypeStyle)
        //inflating menu from xml resource
        popup.menuInflater.inflate(R.menu.hour_day_menu, popup.menu)
        //adding click listener
        popup.setOnMenuItemClickListener(WindMenuClickListener(this))
        //displaying the popup
        popup.show()
    }

    /**
     * Saves the chosen mode, pushes it to _enable and rebinds. Returns true for every item,
     * including null and unrecognised ids.
     */
    fun handleMenuSelection(item: MenuItem?): Boolean {
        if(item != null) {
            when(item.itemId){
                R.id.navigation_daily_forecast -> {
                    PreferenceHelper.getInstance()
                        .putBoolean("sp_winddetail_holder_type", false, true)
                    viewModel._enable.value = false
                    bindData()
                }
                R.id.navigation_hourly_forecast -> {
                    PreferenceHelper.getInstance()
                        .putBoolean("sp_winddetail_holder_type", true, true)
                    viewModel._enable.value = true
                    bindData()
                }
            }
        }
        return true
    }

    private fun openHourlyDetail(itemView: View, i: Int, holder: HourListBean) {
        val location = viewModel.getCurrentLocation()
        // Time zone comes from the current location here, not from viewModel.timeZone as in
        // bindData.
        val dailyTimeZone: TimeZoneBean? = location?.timeZone
        val bean = hourList

        if (dailyTimeZone == null || bean == null) {
            return
        }

        try {
            // The first callback opens the hourly screen; if show throws, the catch opens the same
            // screen directly.
            InterstitialAdManager.show(activity, {
                showHourlyScreen(itemView, dailyTimeZone, i, bean)
            }, { })
        } catch (error: Throwable) {
            error.printStackTrace()
            DetailHourlyInformationActivity.startActivity(itemView.context, dailyTimeZone, i, bean, locationId)
        }
    }

    private fun showHourlyScreen(itemView: View, dailyTimeZone: TimeZoneBean, i: Int, bean: List<HourListBean>) {
        DetailHourlyInformationActivity.startActivity(itemView.context, dailyTimeZone, i, bean, locationId)
    }

    private fun openDailyDetail(itemView: View, i: Int, holder: DailyForecastItemBean) {
        val bean = dayDetail?.dailyForecasts
        val location = viewModel.getCurrentLocation()
        val dailyTimeZone: TimeZoneBean? = location?.timeZone

        if (dailyTimeZone == null || bean == null) {
            return
        }

        try {
            // Same flow as the hourly path, passing the whole daily forecast list and the tapped
            // index.
            InterstitialAdManager.show(activity, { showDailyScreen(itemView, dailyTimeZone, i, bean)
            }, { })
        } catch (error: Throwable) {
            error.printStackTrace()
            DetailDailyActivity.start(itemView.context, dailyTimeZone, i, bean, locationId)
        }
    }

    private fun showDailyScreen(itemView: View, dailyTimeZone: TimeZoneBean, i: Int, bean: List<DailyForecastItemBean>) {
        DetailDailyActivity.start(itemView.context, dailyTimeZone, i, bean, locationId)
    }

    /**
     * Returns the flag set through setAttached, which starts as true.
     */
    override val isAttached: Boolean get() {
        return enabled
    }

    fun setAttached(attached: Boolean) {
        enabled = attached
    }

}
