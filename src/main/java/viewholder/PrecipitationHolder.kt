/*
 * Shows precipitation forecasts in a list item as either an hourly list or a daily list, only one
 * of which is visible at a time. Construction wires both adapters and click handlers, then
 * registers LiveData observers whose hourly and day-detail results are cached in fields and pushed
 * into the adapters by bindData. The display mode is stored under "sp_precipitation_holder_type"
 * and copied into viewModel.vipValid, while list visibility follows viewModel.flag. Item taps open
 * detail screens through InterstitialAdManager, launching directly if showing the ad throws.
 */
package viewholder

import android.app.Activity
import android.content.Context
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import app.ads.InterstitialAdManager
import app.core.setDebouncedClickListener
import app.forecast.daily.DetailedForecastAdapter
import app.main.WeatherViewModel
import app.settings.SettingsManager
import app.ui.binding.PrecipitationItemHolderBinding
import com.calnomex.dimension.willow.rise.suns.detail.day.DetailDailyActivity
import com.calnomex.dimension.willow.rise.suns.detail.day.ForPrecipActivity
import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourlyInformationActivity
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import evdetor.ForPrecipitationHolderItemAdapterHourly
import java.util.TimeZone
import live.weather.vitality.local.channel.forecast.R

class PrecipitationHolder(
    val binding: PrecipitationItemHolderBinding,
    viewModel: WeatherViewModel,
    val activity: Activity,
    val locationKey: String?
) : BaseWeatherHolder(
    binding.root, viewModel
) {

    /**
     * Each adapter is created once per holder and then only gets new data and time zones through
     * bindData; its click callback is set in setupViews.
     */
    private var dailyAdapter = DetailedForecastAdapter()
    private var hourlyAdapter = ForPrecipitationHolderItemAdapterHourly()

    // 存储数据的成员变量
    private var hourForecasts: List<HourListBean>? = null
    private var dayDetail: DayDetailBean? = null
    private var timeZone: TimeZoneBean? = null

    /**
     * Stays -1 until the first hourly result arrives, then holds SettingsManager.getPrecipFormat()
     * so later precip-format emissions that match it skip a redraw.
     */
    private var selectedIndex = -1

    // 标记 Holder 是否活跃
    private var isActive = true

    /**
     * Any throwable from setup or observer registration is printed and swallowed, so the holder is
     * still built, possibly without listeners or data.
     */
    init {
        try {
            setupViews()
            observeViewModel()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun setupViews() {
        // Restores the saved mode before observers are attached; false is used when nothing has
        // been saved.
        viewModel.vipValid.setValue(
            PreferenceHelper.getInstance().getBoolean("sp_precipitation_holder_type", false)
        )

        val context = itemView.context
        binding.run {
            // Both lists sit inside a scrolling parent, so their own nested scrolling is turned
            // off.
            recyclerViewDaily.isNestedScrollingEnabled = false
            recyclerViewHourly.isNestedScrollingEnabled = false

            recyclerViewHourly.run {
                hourlyAdapter.onItemClick = { position, hour ->
                    openHourlyDetail(context, position, hour)
                }
                adapter = hourlyAdapter
            }

            recyclerViewDaily.run {
                dailyAdapter.onItemClickListener = { position, day ->
                    openDailyDetail(context, position, day)
                }
                adapter = dailyAdapter
            }

            tvTypeMore.setDebouncedClickListener {
                openPrecipDetail(context)
            }

            tvTypeStyle.setOnClickListener {
                showOptionsMenu(context, it)
            }
        }

    }

    /**
     * Observers are registered only when lifecycleComponent is non-null; otherwise this holder
     * never receives data or mode changes.
     */
    private fun PrecipitationHolder.observeViewModel() {
        viewModel.run {
            lifecycleComponent?.let { owner ->
                flag.observe(owner) { show ->
                    if (show) {
                        // When flag is true, the hourly list and the hour icon are shown; when
                        // false, the daily list and the day icon are shown. Either way the cached
                        // data is rebound.
                        binding.recyclerViewDaily.visibility =
                            View.GONE
                        binding.recyclerViewHourly.visibility =
                            View.VISIBLE
                        binding.tvTypeStyle.setImageResource(
                            R.mipmap.ic_type_hour_forecast
                        )
                    } else {
                        binding.recyclerViewDaily.visibility =
                            View.VISIBLE
                        binding.recyclerViewHourly.visibility =
                            View.GONE
                        binding.tvTypeStyle.setImageResource(
                            R.mipmap.ic_type_day_forecast_icon
                        )
                    }
                    bindData()
                }

                hourly.observe(owner) { result ->
                    hourForecasts = result.data
                    selectedIndex =
                        SettingsManager.getPrecipFormat()
                    bindData()
                }

                dayDetail.observe(owner) { result ->
                    result.data?.let {
                        this@PrecipitationHolder.dayDetail = it
                        bindData()
                    }
                }

                SettingsManager.getDaItypeLive().observe(owner) {
                    bindData()
                }

                // A date format change redraws every row in both lists, since rows format their
                // times with it.
                SettingsManager.getDateFormatLive().observe(owner) {
                    dailyAdapter.notifyDataSetChanged()
                    hourlyAdapter.notifyDataSetChanged()
                }

                SettingsManager.getDateFormatLive().observe(owner) {
                    hourlyAdapter.notifyDataSetChanged()
                }

                viewModel.getPrecipFormat().observe(owner) {
                    // The lists are refreshed only when the format actually changes: with
                    // selectedIndex 0, an emission of 1 refreshes both adapters and stores 1, and
                    // a second 1 does nothing.
                    if (selectedIndex != it) {
                        hourlyAdapter.notifyDataSetChanged()
                        dailyAdapter.notifyDataSetChanged()
                        selectedIndex = it
                    }
                }

                // Read once at registration and not observed; openPrecipDetail falls back to this
                // value when the view model's time zone is null.
                viewModel.timeZone?.let {
                    this@PrecipitationHolder.timeZone = it
                }

                rate.observe(owner) {
                    // 3, 4, 5 and 8 set the divider background; 0, 1, 2, 6 and 7 set a transparent
                    // one; any other value leaves the background unchanged.
                    when (it) {
                        0, 1, 2, 6, 7 -> binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                        3, 4, 5, 8 -> binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    }
                }
            }

        }
    }

    /**
     * Nothing is bound until a day detail is cached, so hourly data that arrives first waits for
     * it. Empty lists are skipped, which keeps the adapters' previous rows. The time zone falls
     * back to the device default.
     */
    override fun bindData() {
        dayDetail?.let { day ->
            val timeZone = viewModel.timeZone?.timeZone ?: TimeZone.getDefault()

            hourlyAdapter.timeZone = timeZone
            hourForecasts?.let {
                if (it.isNotEmpty()) hourlyAdapter.data = it
            }

            dailyAdapter.timeZone = timeZone
            if (day.dailyForecasts.isNotEmpty()) dailyAdapter.data = day.dailyForecasts
        }
    }

    /**
     * Set from outside the holder and reported through isAttached.
     */
    fun setAttached(attached: Boolean) {
        isActive = attached
    }

    override val isAttached: Boolean get() {
        return isActive
    }

    private fun PrecipitationHolder.showOptionsMenu(
        context: Context,
        view: View
    ) {
        // The popup is anchored to tvTypeStyle rather than to the clicked view passed in.
        val popup = PopupMenu(
            context,
            binding.tvTypeStyle
        )

        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(
            R.menu.hour_day_menu,
            popup.menu
        )
        popup.setOnMenuItemClickListener { onOptionSelected(it) }
        popup.show()
    }

    private fun PrecipitationHolder.onOptionSelected(item: MenuItem?): Boolean {
        // Either option saves the choice with putBoolean's third argument set to true, pushes it
        // into vipValid and rebinds. A null item or an unknown id changes nothing, and true is
        // returned in every case, so the click counts as handled.
        when (item?.itemId) {
            R.id.navigation_daily_forecast -> {
                PreferenceHelper.getInstance().putBoolean(
                    "sp_precipitation_holder_type",
                    false,
                    true
                )
                viewModel.vipValid.setValue(false)
                bindData()
            }

            R.id.navigation_hourly_forecast -> {
                PreferenceHelper.getInstance().putBoolean(
                    "sp_precipitation_holder_type",
                    true,
                    true
                )
                viewModel.vipValid.setValue(true)
                bindData()
            }
        }
        return true
    }


    private fun PrecipitationHolder.openHourlyDetail(
        context: Context,
        position: Int,
        hour: HourListBean
    ) {
        // A tap is ignored unless both the current location's time zone and the cached hourly list
        // are present; position is passed through as the index into that list.
        val hourList = hourForecasts
        val timezone = viewModel.getCurrentLocation()?.timeZone

        if (timezone != null && hourList != null) {
            try {
                // The first lambda given to show launches the detail screen; the second is empty.
                InterstitialAdManager.show(activity, {
                    DetailHourlyInformationActivity.startActivity(
                        context,
                        timezone, position, hourList,
                        locationKey
                    )
                }, {}
                )
            } catch (e: Throwable) {
                // 插屏广告出错时直接打开详情页
                e.printStackTrace()
                // This direct launch runs only when show throws. A failure reported inside the ad
                // manager without throwing does not reach it.
                DetailHourlyInformationActivity.startActivity(
                    context,
                    timezone, position, hourList,
                    locationKey
                )
            }
        }
    }

    private fun PrecipitationHolder.openDailyDetail(
        context: Context, position: Int,
        day: DailyForecastItemBean
    ) {
        // The detail screen receives the whole cached daily list, with position as the index of
        // the tapped day.
        val dailyWeathers = dayDetail?.dailyForecasts
        val timezone = viewModel.getCurrentLocation()?.timeZone

        if (timezone != null && dailyWeathers != null) {
            try {
                InterstitialAdManager.show(activity, {
                    DetailDailyActivity.start(
                        context,
                        timezone, position, dailyWeathers,
                        locationKey
                    )
                }, {}
                )
            } catch (e: Throwable) {
                // 插屏广告出错时直接打开详情页
                e.printStackTrace()
                DetailDailyActivity.start(
                    context,
                    timezone, position, dailyWeathers,
                    locationKey
                )
            }
        }
    }

    /**
     * Opens nothing until the time zone, day detail and hourly data are all set. The time zone is
     * read from the view model on each tap, falling back to the value captured at setup.
     */
    private fun PrecipitationHolder.openPrecipDetail(context: Context) {
        val zone = viewModel.timeZone ?: timeZone
        val detail = dayDetail
        val hours = hourForecasts
        if (zone != null && detail != null && hours != null) {
            ForPrecipActivity.start(
                context,
                zone,
                detail,
                hours,
                locationKey
            )
        }
    }
}
