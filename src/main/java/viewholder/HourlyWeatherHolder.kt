/*
 * Shows the hourly forecast card in two switchable modes: a plain list, or a second list laid over
 * a chart that scrolls with it. Location, hourly data and settings LiveData feed the private
 * fields, and each change ends in bindData, which pushes the stored hours and time zone into both
 * adapters and the chart view. The chosen mode is stored under "sp_hourstyle_holder_type" and sent
 * through the view model's _dataCount, whose observer toggles the two containers. Clicks on an
 * hour or on the more button show an interstitial ad first; if showing it throws, the detail
 * screen opens directly.
 */
package viewholder

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdManager
import app.core.ViewUtils
import app.core.getContext2
import app.core.setDebouncedClickListener
import app.main.WeatherViewModel
import app.settings.SettingsManager
import app.ui.binding.ItemHolderHourlyBinding
import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourMoreActivity
import com.calnomex.dimension.willow.rise.suns.detail.evdetor.DetailHourlyInformationActivity
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import live.weather.vitality.local.channel.forecast.R

class HourlyWeatherHolder(
    val binding: ItemHolderHourlyBinding,
    viewModel: WeatherViewModel,
    val activity: Activity,
    val source: String?
) : BaseWeatherHolder(binding.root, viewModel) {

    /**
     * Needed to open the detail screen; item clicks are ignored while it is null.
     */
    private var timeZone: TimeZoneBean? = null
    /**
     * Adapter for the plain list (recyclerView), bound without temperatures.
     */
    private val listAdapter = HourlyItemAdapter()
    /**
     * Adapter for the list over the chart (recyclerViewList), bound with temperatures.
     */
    private val chartAdapter = HourlyItemAdapter()

    private var hourList: List<HourListBean>? = null
    private var dividerVisible = true
    /**
     * Starts at 1 and is replaced by SettingsManager.getIcon() once hourly data arrives.
     */
    private var tabIndex = 1
    /**
     * Stays -1 until the first hourly load reads the precipitation format.
     */
    private var selectedIndex = -1

    init {
        initViews()
        observeData()
    }

    /**
     * Reports only the flag set through setDividerVisible.
     */
    override val isAttached: Boolean get() = dividerVisible

    fun setDividerVisible(visible: Boolean) {
        dividerVisible = visible
    }

    private fun observeData() {
        val lifecycleOwner = viewModel.lifecycleComponent

        // With no lifecycle component, mode, data, settings and location are never observed, so
        // the card stays empty; background and title below are still observed with this holder as
        // owner.
        if (lifecycleOwner != null) {
            with(viewModel) {
                dataCount.observe(lifecycleOwner) { onViewModeChanged(it) }
                hourly.observe(lifecycleOwner) { onHourListLoaded(it) }
            }

            SettingsManager.getPrecipFormatLive().observe(lifecycleOwner) { onSelectedIndexChanged(it) }
            SettingsManager.getHourHolderTypeLive().observe(lifecycleOwner) { refreshAdapters() }
            SettingsManager.getIconLive().observe(lifecycleOwner) { onStyleChanged(it) }
            viewModel.location.observe(lifecycleOwner) { onTimeZoneLoaded(it) }
        }
        viewModel.rate.observe(this) { onBackgroundChanged(it) }

        try {
            PremiumStore.getVipFeatureState().observe(this) {
                onHourlyTitleChanged(it)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 0 shows the list container and 1 the chart container; any other value keeps the current
     * visibility but still rebinds.
     */
    private fun onViewModeChanged(mode: Int?) {
        when (mode) {
            0 -> {
                binding.flHourTypeList.visibility = View.VISIBLE
                binding.flHourTypeLine.visibility = View.GONE
                binding.tvTypeStyle.setImageResource(R.mipmap.ic_day_type_list)
            }

            1 -> {
                binding.flHourTypeList.visibility = View.GONE
                binding.flHourTypeLine.visibility = View.VISIBLE
                binding.tvTypeStyle.setImageResource(R.mipmap.ic_day_type_line)
            }
        }
        bindData()
    }

    private fun onHourListLoaded(resource: Resource<List<HourListBean>>) {
        hourList = resource.data
        // Takes the current setting values here so the change observers only refresh when a value
        // really differs.
        tabIndex = SettingsManager.getIcon()
        selectedIndex = SettingsManager.getPrecipFormat()
        bindData()
    }

    private fun onSelectedIndexChanged(index: Int?) {
        // Only refreshes when the emitted value differs from the stored one, so repeated emissions
        // cost nothing.
        if (selectedIndex != index) {
            listAdapter.notifyDataSetChanged()
            chartAdapter.notifyDataSetChanged()
            selectedIndex = index as Int
        }
    }

    private fun refreshAdapters() {
        listAdapter.notifyDataSetChanged()
        chartAdapter.notifyDataSetChanged()
    }

    private fun onStyleChanged(style: Int?) {
        if (tabIndex != style) {
            tabIndex = style as Int
            listAdapter.notifyDataSetChanged()
            chartAdapter.notifyDataSetChanged()
        }
    }

    private fun onTimeZoneLoaded(bean: LocListBean) {
        // Only the first location sets the zone; later ones are ignored here, though bindData may
        // still replace it from viewModel.timeZone.
        if (timeZone == null) {
            timeZone = bean.timeZone
            bindData()
        }
    }


    /**
     * Types 3, 4, 5 and 8 get the divider background and 0, 1, 2, 6 and 7 get transparent; null or
     * any other value leaves the background as it is.
     */
    private fun onBackgroundChanged(type: Int?) {
        when (type) {
            1 ->
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)

            0 ->
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)

            2 ->
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)

            3 ->
                binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)


            5 ->
                binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)

            4 ->
                binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)

            7 ->
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)

            6 ->
                binding.rlHoldBg.setBackgroundResource(R.color.transparent)

            8 ->
                binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)

        }
    }

    /**
     * The emitted flag is not used; the text comes from a fresh readVipFeature() call.
     */
    private fun onHourlyTitleChanged(enabled: Boolean?) {
        try {
            val readVipFeature = PremiumStore.readVipFeature()
            if (readVipFeature) {
                binding.btnMore.text = activity.resources.getString(R.string.string_new_hourly_forecast_short2)
            } else {
                binding.btnMore.text = activity.resources.getString(R.string.string_new_hourly_forecast_short)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Each hour takes 58dp, so 24 hours make the chart 24 times the pixel width of 58dp and an
     * empty list makes it 0.
     */
    private fun chartWidth(count: Int) = if (count == 0) 0 else ViewUtils.dpToPxInt(58) * count

    private fun initViews() {
        // Restores the saved mode (default list) before observeData runs, so the mode observer
        // gets this value when it is registered.
        viewModel._dataCount.value = PreferenceHelper.getInstance()
            .getInt("sp_hourstyle_holder_type", 0)

        listAdapter.setOnItemClickListener { index, bean -> onListItemClicked(index, bean) }
        chartAdapter.setOnItemClickListener { index, bean -> onChartItemClicked(index, bean) }

        itemView.run {

            binding.lyTitle.isFocusableInTouchMode = true
            binding.lyTitle.requestFocus()
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.adapter = listAdapter
            // Moves the chart left by the list's horizontal scroll offset so the chart stays under
            // its items; scrolling 120px shifts the chart by -120px.
            binding.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    try {
                        binding.viewHoursChart.translationX =
                            -recyclerView.computeHorizontalScrollOffset().toFloat()
                    } catch (oOM: OutOfMemoryError) {
                        System.gc()
                    } catch (ignored: java.lang.Exception) {
                    }
                }
            })

            binding.recyclerViewList.isNestedScrollingEnabled = false
            binding.recyclerViewList.adapter = chartAdapter
            // Same tracking for the chart-mode list; both lists drive the same chart view.
            binding.recyclerViewList.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    try {
                        binding.viewHoursChart.translationX =
                            -recyclerView.computeHorizontalScrollOffset().toFloat()
                    } catch (oOM: OutOfMemoryError) {
                        System.gc()
                    } catch (ignored: java.lang.Exception) {
                    }
                }
            })

            binding.btnMore.setDebouncedClickListener { onMoreClicked(this) }
            binding.tvTypeStyle.setOnClickListener { showStyleMenu(it) }
        }
    }

    private fun onMoreClicked(view: View) {
        // With no current location the button does nothing.
        val bean = viewModel.getCurrentLocation() ?: return

        try {
            // The ad manager runs the first callback to open the detail screen; the second one is
            // empty.
            InterstitialAdManager.show(activity,
                {
                    openMoreDetail(view, bean)
                },
                {})

        } catch (t: Throwable) {
            t.printStackTrace()
            //  直接进入
            openMoreDetail(view, bean)
        }
    }

    private fun openMoreDetail(view: View, bean: LocListBean) {
        DetailHourMoreActivity.start(view.context, bean)
    }

    private fun showStyleMenu(view: View) {
        PopupMenu(getContext2(), binding.tvTypeStyle).run {
            menuInflater.inflate(R.menu.hour_type_style_menu, menu)
            setOnMenuItemClickListener { onStyleMenuItem(it) }
            show()
        }
    }

    private fun onStyleMenuItem(item: MenuItem?): Boolean {
        item?.run {
            when (itemId) {
                // Each choice saves the mode, sets _dataCount so the mode observer switches
                // containers, and rebinds right away.
                R.id.navigation_hourly_list -> {
                    PreferenceHelper.getInstance().putInt("sp_hourstyle_holder_type", 0, true)
                    viewModel._dataCount.value = 0
                    bindData()
                }
                R.id.navigation_hourly_zhexian -> {
                    PreferenceHelper.getInstance().putInt("sp_hourstyle_holder_type", 1, true)
                    viewModel._dataCount.value = 1
                    bindData()
                }
            }
        }
        // Always consumes the click, including for unknown items.
        return true
    }

    private fun onListItemClicked(index: Int, bean: HourListBean) {
        // Opens the detail screen at the tapped index with the whole hour list, after an ad, or
        // directly if the ad call throws.
        if (timeZone != null) {
            try {
                InterstitialAdManager.show(activity,
                    {
                        openDetailList(index)
                    },
                    {})
            } catch (t: Throwable) {
                t.printStackTrace()
                DetailHourlyInformationActivity.startActivity(getContext2(), timeZone!!, index, hourList!!, source)
            }
        }
    }

    private fun openDetailList(index: Int) {
        DetailHourlyInformationActivity.startActivity(getContext2(), timeZone!!, index, hourList!!, source)
    }

    private fun onChartItemClicked(index: Int, bean: HourListBean) {
        // Same flow as list clicks, for items in the chart mode.
        if (timeZone != null) {
            try {
                InterstitialAdManager.show(activity,
                    {
                        openDetailChart(index)
                    },
                    {})
            } catch (t: Throwable) {
                t.printStackTrace()
                DetailHourlyInformationActivity.startActivity(getContext2(), timeZone!!, index, hourList!!, source)
            }
        }
    }

    private fun openDetailChart(index: Int) {
        DetailHourlyInformationActivity.startActivity(getContext2(), timeZone!!, index, hourList!!, source)
    }

    override fun bindData() {
        // Does nothing until hourly data is loaded, so earlier calls from mode or zone changes are
        // harmless.
        hourList?.run {
            // A zone held by the view model replaces any stored one and goes to both adapters.
            viewModel.timeZone?.let {
                timeZone = it
                listAdapter.timeZone = it.timeZone
                chartAdapter.timeZone = it.timeZone
            }

            listAdapter.data = this
            chartAdapter.data = this
            listAdapter.showTemperature = false
            chartAdapter.showTemperature = true

            // The chart is set as wide as all hours together, so the scroll listeners can shift it
            // in step with the lists.
            val layoutParams = binding.viewHoursChart.layoutParams!!
            layoutParams.width = chartWidth(size)
            binding.viewHoursChart.layoutParams = layoutParams

            binding.viewHoursChart.setUnit(tempUnit)
            binding.viewHoursChart.setData(this)
        }
    }

}
