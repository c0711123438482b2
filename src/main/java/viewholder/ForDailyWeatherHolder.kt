/*
 * Shows a multi-day forecast inside a weather screen as a list, a line chart or a bar chart, with
 * only one of the three visible at a time. The constructor sets up views and click handlers first
 * and then subscribes to the view model and settings streams, so the stored chart style is already
 * in place when the first observer runs. Incoming forecast data is cached in fields and pushed to
 * all three adapters by bindData, which also sizes and fills the two temperature line charts.
 * updateChartData works out the shared temperature range and the colour lists used for the bars in
 * both units. Taps on the title or on any day row may show an interstitial before opening a detail
 * screen.
 */
package viewholder

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdManager
import app.core.ViewUtils
import app.forecast.daily.DailyForecastAdapter
import app.forecast.daily.DailyLineAdapter
import app.forecast.daily.ForDailyItemAdapter
import app.main.WeatherViewModel
import app.settings.SettingsManager
import app.ui.binding.HolderDailyBinding
import com.calnomex.dimension.willow.rise.suns.detail.day.DetailDailyActivity
import com.calnomex.dimension.willow.rise.suns.detail.daypreview.DetailDayMoreActivity
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import androidx.appcompat.content.res.AppCompatResources
import live.weather.vitality.local.channel.forecast.R
import androidx.core.content.ContextCompat
import java.util.TimeZone

/**
 * locationKey is passed unchanged to DetailDailyActivity when a day is tapped. activity is used to
 * show interstitials and to resolve colours and strings.
 */
class ForDailyWeatherHolder(
    val binding: HolderDailyBinding,
    viewModel: WeatherViewModel,
    val activity: Activity, val locationKey: String?
) : BaseWeatherHolder(binding.root, viewModel) {

    /**
     * Holds only the first 6 or 10 days, depending on its viewType (see bindData). The other two
     * adapters always get the full forecast list.
     */
    private val dailyAdapter = ForDailyItemAdapter()
    private val lineAdapter = DailyLineAdapter()
    private val forecastAdapter = DailyForecastAdapter()
    /**
     * Icon setting last seen by this holder. It is used to skip redundant redraws when getIcon()
     * emits the same value again.
     */
    private var icon = 0
    private var today: TodayParcelable? = null
    /**
     * Stays null until the first dayDetail emission; bindData does nothing while it is null.
     */
    private var dayDetail: DayDetailBean? = null
    private var headline: DayDetailBean.Headline? = null
    /**
     * Last time format applied. The time format observer compares against it so that it rebinds
     * only on a real change.
     */
    private var timeFormat = SettingsManager.getTimeFormat()
    /**
     * -1 means no format seen yet, so the first precipitation format emission always redraws the
     * adapters.
     */
    private var precipFormat = -1
    /**
     * Starts as true and changes only through setAttached; it is reported through isAttached.
     */
    private var attached = true


    /**
     * The list adapter's viewType must be set before observeData, because the index observer calls
     * bindData, which slices the list by viewType.
     */
    init {
        dailyAdapter.viewType = SettingsManager.getDaItype()
        setupViews()
        observeData()
    }

    /**
     * Each observer either rebinds through bindData or only calls notifyDataSetChanged. The second
     * kind is used where adapters read the changed setting themselves while drawing.
     */
    private fun observeData() {
        // Every observer is tied to viewModel.lifecycleComponent. When it is null, nothing is observed and the
        // holder never updates after creation.
        viewModel.lifecycleComponent?.let { owner ->
            viewModel.index.observe(owner, Observer {
                // Chart style index: 0 shows the list, 1 shows the flZhexian frame, 2 shows
                // recyclerViewDailyZhuzhuang, and any other value (3 from the menu) shows the list
                // with the big-list icon. Only 0 and the else branch write DaItype (0 and 1),
                // which the init block later reads back as the list adapter's viewType.
                when {
                    it == 0 -> {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.flZhexian.visibility = View.GONE
                        binding.recyclerViewDailyZhuzhuang.visibility = View.GONE
                        binding.tvTypeStyle.setImageResource(R.mipmap.ic_day_type_list)
                        SettingsManager.setDaItype(0)
                    }
                    it == 1 -> {
                        binding.recyclerView.visibility = View.GONE
                        binding.flZhexian.visibility = View.VISIBLE
                        binding.recyclerViewDailyZhuzhuang.visibility = View.GONE
                        binding.tvTypeStyle.setImageResource(R.mipmap.ic_day_type_line)
                    }
                    it == 2 -> {
                        binding.recyclerView.visibility = View.GONE
                        binding.flZhexian.visibility = View.GONE
                        binding.recyclerViewDailyZhuzhuang.visibility = View.VISIBLE
                        binding.tvTypeStyle.setImageResource(R.mipmap.ic_day_type_histogrom)
                    }
                    else -> {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.flZhexian.visibility = View.GONE
                        binding.recyclerViewDailyZhuzhuang.visibility = View.GONE
                        binding.tvTypeStyle.setImageResource(R.mipmap.ic_day_type_big_list)
                        SettingsManager.setDaItype(1)
                    }

                }
                // Rebinds after every style change so the visible view gets current data. It
                // returns at once if no forecast has arrived yet.
                bindData()
            })

            // Emissions whose data is not a DayDetailBean are ignored. The icon setting is re-read
            // here so that the later getIcon comparison starts from the current value.
            viewModel.dayDetail.observe(owner, Observer { bean ->
                (bean.data as? DayDetailBean)?.let {
                    dayDetail = it
                    icon = SettingsManager.getIcon()
                    headline = it.headline
                    bindData()
                }
            })


            // Only passes the current-day data to two adapters and does not rebind; it is used the
            // next time those adapters draw.
            viewModel.today.observe(owner, Observer {
                if (it.data != null) {
                    today = it.data
                    forecastAdapter.today = today
                    dailyAdapter.today = today
                }
            })


            // Redraws all three adapters only when the icon value actually differs from the cached
            // one.
            viewModel.getIcon().observe(owner, Observer {
                if (icon != it) {
                    icon = it
                    dailyAdapter.notifyDataSetChanged()
                    lineAdapter.notifyDataSetChanged()
                    forecastAdapter.notifyDataSetChanged()
                }
            })

            // Returns early when the option equals the list adapter's current viewType. Otherwise
            // it stores the option and rebinds, which changes how many days the list gets (10 for
            // viewType 0, otherwise 6).
            viewModel.getDisplayOption().observe(owner, Observer {
                try {
                    if (it != null && dailyAdapter.viewType == it)
                        return@Observer
                    dailyAdapter.viewType = it
                    bindData()
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            })

            // Any date format emission redraws all three adapters; no value is compared or cached.
            SettingsManager.getDateFormatLive().observe(owner, Observer {
                dailyAdapter.notifyDataSetChanged()
                lineAdapter.notifyDataSetChanged()
                forecastAdapter.notifyDataSetChanged()
            })

            // Ignored while DaItype is 0 or when the format has not changed. Otherwise the new
            // format is cached before rebinding.
            SettingsManager.getTimeFormatLive().observe(owner, Observer {
                if (SettingsManager.getDaItype() == 0 || (timeFormat == it)) return@Observer
                timeFormat = it!!
                try {
                    bindData()
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            })

            // The cached format is updated only after the redraw. Equal values, including the
            // initial -1, return early.
            viewModel.getPrecipFormat().observe(owner, Observer {
                val format = it
                if (precipFormat == format) return@Observer
                dailyAdapter.notifyDataSetChanged()
                lineAdapter.notifyDataSetChanged()
                forecastAdapter.notifyDataSetChanged()
                precipFormat = format
            })

            // Values 3, 4, 5 and 8 give the holder the divider-line background, and 0–2, 6 and 7
            // make it transparent. Any other value leaves the current background untouched.
            viewModel.rate.observe(owner, Observer {
                when (it) {
                    0 -> binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                    1 -> binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                    2 -> binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                    3 -> binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    5 -> binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    4 -> binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                    6 -> binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                    7 -> binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                    8 -> binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                }
            })

            try {
                // The emitted value is not used. The title text is chosen from a fresh
                // readVipFeature() call on every emission.
                PremiumStore.getVipFeatureState().observe(owner, Observer {
                    try {
                        if (PremiumStore.readVipFeature()) {
                            this@ForDailyWeatherHolder.binding.tvTitle.setText(
                                (this@ForDailyWeatherHolder.activity.resources.getString(
                                    R.string.string_new_day_forecast_short2
                                ))
                            )
                        } else {
                            this@ForDailyWeatherHolder.binding.tvTitle.setText(
                                (this@ForDailyWeatherHolder.activity.resources.getString(
                                    R.string.string_new_day_forecast_short
                                ))
                            )
                        }
                    } catch (th: Throwable) {
                        th.printStackTrace()
                    }
                })
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    /**
     * Seeds _index from the stored preference, defaulting to 0, so the index observer registered
     * afterwards can apply the saved style on its first delivery.
     */
    private fun setupViews() {
        viewModel._index.setValue(
            PreferenceHelper.getInstance().getInt(
                "sp_daystyle_holder_type",
                0
            )
        )
        // Does nothing when there is no current location. Otherwise the "more days" screen opens
        // from the interstitial's first callback, or opens directly if showing the interstitial
        // throws.
        binding.tvTitle.setOnClickListener {
            viewModel.getCurrentLocation()?.also { location ->
                try {
                    InterstitialAdManager.show(activity, {
                        DetailDayMoreActivity.start(itemView.context, location)
                    }, { })
                } catch (th: Throwable) {
                    th.printStackTrace()
                    DetailDayMoreActivity.start(itemView.context, location)
                }
            }
        }
        // Nested scrolling is turned off on all three lists, so they do not run their own nested
        // scrolls inside the enclosing scrolling layout.
        binding.recyclerViewDaily.setNestedScrollingEnabled(false)
        binding.recyclerViewDailyZhuzhuang.setNestedScrollingEnabled(false)
        binding.recyclerView.setNestedScrollingEnabled(false)

        // One-pixel divider in the transparent_30p colour; only the list view gets dividers.
        binding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(itemView.context)
                .color(ContextCompat.getColorStateList(itemView.context, R.color.transparent_30p)!!.defaultColor)
                .size(1)
                .build()
        )
        // The list adapter holds a sublist that starts at day 0, so a tapped position is also a
        // valid index into the full dailyForecasts passed to the detail screen.
        binding.recyclerView.adapter = dailyAdapter.apply {
            // A tap is ignored until both a forecast and a current location with a time zone
            // exist.
            onItemClickListener = { position, _ ->
                val dailyForecasts = dayDetail?.dailyForecasts
                val timeZone = viewModel.getCurrentLocation()?.timeZone

                if (timeZone != null && dailyForecasts != null) {
                    try {
                        InterstitialAdManager.show(activity, {
                            DetailDailyActivity.start(
                                itemView.context,
                                timeZone,
                                position,
                                dailyForecasts,
                                locationKey
                            )
                        }, { })
                    } catch (th: Throwable) {
                        th.printStackTrace()
                        DetailDailyActivity.start(
                            itemView.context,
                            timeZone,
                            position,
                            dailyForecasts,
                            locationKey
                        )
                    }
                }
            }
        }

        // Same tap handling as the list. Here the adapter holds the full list, so positions map
        // one to one.
        binding.recyclerViewDaily.adapter = lineAdapter.apply {
            setItemClickListener { position, data ->
                val dailyForecasts = dayDetail?.dailyForecasts
                val timeZone = viewModel.getCurrentLocation()?.timeZone

                if (timeZone != null && dailyForecasts != null) {
                    try {
                        InterstitialAdManager.show(activity, {
                            DetailDailyActivity.start(
                                itemView.context,
                                timeZone,
                                position,
                                dailyForecasts,
                                locationKey
                            )
                        }, { })
                    } catch (th: Throwable) {
                        th.printStackTrace()
                        DetailDailyActivity.start(
                            itemView.context,
                            timeZone,
                            position,
                            dailyForecasts,
                            locationKey
                        )
                    }
                }
            }
        }



        // Bar chart taps follow the same rules as the other two views: both values must be
        // present, and a failure to show the ad opens the detail screen directly.
        binding.recyclerViewDailyZhuzhuang.adapter =
            forecastAdapter.apply {
                setItemClickListener { position, data ->
                    val dailyForecasts = dayDetail?.dailyForecasts
                    val timeZone = viewModel.getCurrentLocation()?.timeZone

                    if (timeZone != null && dailyForecasts != null) {
                        try {
                            InterstitialAdManager.show(activity, {
                                DetailDailyActivity.start(
                                    itemView.context,
                                    timeZone,
                                    position,
                                    dailyForecasts,
                                    locationKey
                                )
                            }, { })
                        } catch (th: Throwable) {
                            th.printStackTrace()
                            DetailDailyActivity.start(
                                itemView.context,
                                timeZone,
                                position,
                                dailyForecasts,
                                locationKey
                            )
                        }
                    }
                }
            }


        // A new PopupMenu is built on every tap. Selections go to onMenuItem.
        binding.tvTypeStyle.setOnClickListener {
            PopupMenu(itemView.context, binding.tvTypeStyle).apply {
                inflate(R.menu.day_type_style_menu)
                setOnMenuItemClickListener { onMenuItem(it) }
            }.run {
                show()
            }
        }


        // Keeps the two temperature line charts aligned with the scrolled line list by shifting
        // them left by its horizontal scroll offset. For example, a 120 px offset gives
        // translationX -120 on both charts.
        binding.recyclerViewDaily.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    binding.viewDailyChartTempMax.translationX =
                        -recyclerView.computeHorizontalScrollOffset().toFloat()
                    binding.viewDailyChartTempMin.translationX =
                        -recyclerView.computeHorizontalScrollOffset().toFloat()
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            }
        })


    }

    /**
     * Each menu item saves its style number, publishes it through _index (whose observer also
     * rebinds) and then rebinds directly. The fourth item stores 3, which the index observer
     * handles in its else branch.
     */
    private fun onMenuItem(it: MenuItem?): Boolean {
        when (it?.itemId) {
            R.id.navigation_daily_list -> {
                PreferenceHelper.getInstance().putInt("sp_daystyle_holder_type", 0, true)
                viewModel._index.setValue(0)
                bindData()
            }

            R.id.navigation_daily_zhexian -> {
                PreferenceHelper.getInstance().putInt("sp_daystyle_holder_type", 1, true)
                viewModel._index.setValue(1)
                bindData()
            }

            R.id.navigation_daily_zhuxian -> {
                PreferenceHelper.getInstance().putInt("sp_daystyle_holder_type", 2, true)
                viewModel._index.setValue(2)
                bindData()
            }
            R.id.navigation_daily_show_night_info -> {
                PreferenceHelper.getInstance().putInt("sp_daystyle_holder_type", 3, true)
                viewModel._index.setValue(3)
                bindData()
            }

            else -> {}
        }
        // Reports every click as handled, including ids not matched above.
        return true
    }

    /**
     * Pushes the cached forecast to all adapters and the two line charts. When the device time
     * zone is used as a fallback, it is because the view model has no location time zone.
     */
    override fun bindData() {
        val dayDetail = dayDetail ?: return
        val timeZone = viewModel.timeZone?.timeZone ?: TimeZone.getDefault()
        dailyAdapter.timeZone = timeZone

        // The empty-list check also guards updateChartData, whose non-null assertions on
        // maxByOrNull and minByOrNull rely on at least one forecast existing.
        if (dayDetail.dailyForecasts.isNotEmpty()) {
            // The list shows at most 10 days when its viewType is 0 and at most 6 otherwise. For
            // example, 15 forecasts give 10 or 6 rows, and 4 forecasts give 4 rows in both cases.
            dailyAdapter.setData(dayDetail.dailyForecasts.subList(0,
                if (dailyAdapter.viewType == 0) {
                    if (10 > dayDetail.dailyForecasts.size) {
                        dayDetail.dailyForecasts.size
                    } else {
                        10
                    }
                } else {
                    if (6 > dayDetail.dailyForecasts.size) {
                        dayDetail.dailyForecasts.size
                    } else {
                        6
                    }
                }
            ))
            lineAdapter.setData(dayDetail.dailyForecasts)
            forecastAdapter.setTimeZone(timeZone)
            forecastAdapter.setData(dayDetail.dailyForecasts)
            updateChartData(dayDetail)
        }

        // 设置天气建议
        headline?.let { headlineData ->
            if (!headlineData.text.isNullOrEmpty()) {
                binding.tvFutureForecast.text = headlineData.text
            } else {
                binding.tvFutureForecast.visibility = View.GONE
            }
        } ?: run {
            binding.tvFutureForecast.visibility = View.GONE
        }

        // 设置温度折线图
        binding.viewDailyChartTempMax.apply {
            layoutParams = layoutParams.apply {
                width = calculateBarWidth(dayDetail.dailyForecasts.size)
            }
        }
        binding.viewDailyChartTempMin.apply {
            layoutParams = layoutParams.apply {
                width = calculateBarWidth(dayDetail.dailyForecasts.size)
            }
        }

        val maxTemps = mutableListOf<Int>()
        val minTemps = mutableListOf<Int>()

        // 根据温度单位更新数据
        if (SettingsManager.getTempUnit() == 0) { // 摄氏度
            dayDetail.dailyForecasts.forEach { forecast ->
                maxTemps.add(forecast.getTempMaxC())
                minTemps.add(forecast.getTempMinC())
            }
        } else { // 华氏度
            dayDetail.dailyForecasts.forEach { forecast ->
                maxTemps.add(forecast.getTempMaxF())
                minTemps.add(forecast.getTempMinF())
            }
        }

        binding.viewDailyChartTempMax.data = maxTemps
        binding.viewDailyChartTempMin.data = minTemps
    }

    /**
     * Only sets the flag read by isAttached; nothing else in this class reacts to it.
     */
    fun setAttached(z: Boolean) {
        attached = z
    }

    override val isAttached: Boolean get() {
        return attached
    }

    /**
     * An empty list gives width 0 without calling dpToPxInt.
     */
    private fun calculateBarWidth(dataSize: Int): Int {
        if (dataSize == 0) return 0
        // For example, 7 days give 7 × dpToPxInt(58) pixels.
        val itemWidth = ViewUtils.dpToPxInt(58) // 每个柱子的固定宽度
        return dataSize * itemWidth // 总宽度根据数据大小计算
    }

    /**
     * Finds the overall hottest maximum and coldest minimum in both units. It hands them to both
     * adapters as range bounds and builds one colour list per unit from the temperature band of
     * each bound.
     */
    private fun updateChartData(dayDetail: DayDetailBean) {
        try {
            // Each value comes from the forecast that is extreme for that unit's getter, so the
            // Celsius and Fahrenheit bounds are found independently of each other.
            val maxCV = dayDetail.dailyForecasts.maxByOrNull { it.getTempMaxC() }!!.getTempMaxC()
            val maxFV = dayDetail.dailyForecasts.maxByOrNull { it.getTempMaxF() }!!.getTempMaxF()
            val minCV = dayDetail.dailyForecasts.minByOrNull { it.getTempMinC() }!!.getTempMinC()
            val minFV = dayDetail.dailyForecasts.minByOrNull { it.getTempMinF() }!!.getTempMinF()
            forecastAdapter.rangeC = maxCV
            forecastAdapter.rangeF = maxFV
            forecastAdapter.minC = minCV
            forecastAdapter.minF = minFV
            dailyAdapter.maxTempC = maxCV
            dailyAdapter.maxTempF = maxFV
            dailyAdapter.minTempC = minCV
            dailyAdapter.minTempF = minFV

            // 设置柱状图的颜色映射
            val zrt_color = mutableListOf<Int>()
            // zrt_color holds the Celsius colours and zdt_color the Fahrenheit ones. Each list is
            // filled with the band colour of the minimum first, then the maximum's colour if it is
            // different.
            val zdt_color = mutableListOf<Int>()
            // The Celsius bands on whole degrees are: ≤ -20 level 1, -19…-5 level 2, -4…10 level
            // 3, 11…25 level 4, 26…40 level 5, > 40 level 6. Exactly one of these checks matches
            // any integer.
            if (minCV <= -20) {
                zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_1)!!.defaultColor)
            }
            if ((-19) <= minCV && minCV < (-4)) {
                zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_2)!!.defaultColor)
            }
            if ((-4) <= minCV && minCV < (11)) {
                zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_3)!!.defaultColor)
            }
            if (11 <= minCV && minCV < (26)) {
                zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_4)!!.defaultColor)
            }
            if (26 <= minCV && minCV < (41)) {
                zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_5)!!.defaultColor)
            }
            if (minCV > 40) {
                zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_6)!!.defaultColor)
            }


            // The maximum's colour is added only if it is not already present. For example, minCV
            // 5 and maxCV 30 give [level 3, level 5]; bands in between, such as level 4 here, are
            // not added.
            if (-20 >= maxCV) {
                if (!zrt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_1)!!.defaultColor))
                    zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_1)!!.defaultColor)
            }
            if ((-19) <= maxCV && maxCV < (-4)) {
                if (!zrt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_2)!!.defaultColor))
                    zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_2)!!.defaultColor)
            }
            if ((-4) <= maxCV && maxCV < (11)) {
                if (!zrt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_3)!!.defaultColor))
                    zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_3)!!.defaultColor)
            }
            if (11 <= maxCV && maxCV < (26)) {
                if (!zrt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_4)!!.defaultColor))
                    zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_4)!!.defaultColor)
            }
            if (26 <= maxCV && maxCV < (41)) {
                if (!zrt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_5)!!.defaultColor))
                    zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_5)!!.defaultColor)
            }
            if (maxCV > 40) {
                if (!zrt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_6)!!.defaultColor))
                    zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_6)!!.defaultColor)
            }

            // When the minimum and maximum share a band, a second colour is added so the list
            // always holds two. The maximum's band picks the next level up, and for level 6, level
            // 5 is inserted before it. For example, 12 and 20 °C give [level 4, level 5].
            if (zrt_color.size == 1) {
                val index = if (maxCV <= -20) {
                    1
                } else {
                    if ((-19) <= maxCV && maxCV < (-4)) {
                        2
                    } else {
                        if ((-4) <= maxCV && maxCV < (11)) {
                            3
                        } else {
                            if (11 <= maxCV && maxCV < (26)) {
                                4
                            } else {
                                if (26 <= maxCV && maxCV < (41)) {
                                    5
                                } else {
                                    if (maxCV > 40) {
                                        6
                                    } else {
                                        0
                                    }
                                }
                            }
                        }
                    }
                }
                when (index) {
                    1 -> zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_2)!!.defaultColor)
                    2 -> zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_3)!!.defaultColor)
                    3 -> zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_4)!!.defaultColor)
                    4 -> zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_5)!!.defaultColor)
                    5 -> zrt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_6)!!.defaultColor)
                    6 -> zrt_color.add(
                        0,
                        AppCompatResources.getColorStateList(activity, R.color.color_temp_level_5)!!.defaultColor
                    )
                }

            }
            // The Fahrenheit bands are: ≤ -4 level 1, -3…23 level 2, 24…49 level 3, 50…76 level 4,
            // 77…103 level 5, ≥ 104 level 6. They reuse the same colour resources as the Celsius
            // bands.
            if (minFV <= -4) {
                zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_1)!!.defaultColor)
            }
            if ((-3) <= minFV && minFV < (24)) {
                zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_2)!!.defaultColor)
            }
            if (24 <= minFV && minFV < (50)) {
                zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_3)!!.defaultColor)
            }
            if (50 <= minFV && minFV < (77)) {
                zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_4)!!.defaultColor)
            }
            if (77 <= minFV && minFV < (104)) {
                zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_5)!!.defaultColor)
            }
            if (minFV >= 104) {
                zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_6)!!.defaultColor)
            }


            // Adds the maximum's band colour unless the minimum already produced it, following the
            // same rule as the Celsius list.
            if (maxFV <= -4) {
                if (!zdt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_1)!!.defaultColor))
                    zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_1)!!.defaultColor)
            }
            if ((-3) <= maxFV && maxFV < (24)) {
                if (!zdt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_2)!!.defaultColor))
                    zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_2)!!.defaultColor)
            }
            if (24 <= maxFV && maxFV < (50)) {
                if (!zdt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_3)!!.defaultColor))
                    zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_3)!!.defaultColor)
            }
            if (50 <= maxFV && maxFV < (77)) {
                if (!zdt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_4)!!.defaultColor))
                    zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_4)!!.defaultColor)
            }
            if (77 <= maxFV && maxFV < (104)) {
                if (!zdt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_5)!!.defaultColor))
                    zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_5)!!.defaultColor)
            }
            if (maxFV >= 104) {
                if (!zdt_color.contains(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_6)!!.defaultColor))
                    zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_6)!!.defaultColor)
            }

            // Pads a single-colour Fahrenheit list in the same way. For example, minFV 55 and
            // maxFV 70 are both level 4 and give [level 4, level 5].
            if (zdt_color.size == 1) {
                val index = if (maxFV <= -4) {
                    1
                } else {
                    if ((-3) <= maxFV && maxFV < (24)) {
                        2
                    } else {
                        if (24 <= maxFV && maxFV < (50)) {
                            3
                        } else {
                            if (50 <= maxFV && maxFV < (77)) {
                                4
                            } else {
                                if (77 <= maxFV && maxFV < (104)) {
                                    5
                                } else {
                                    if (maxFV >= 104) {
                                        6
                                    } else {
                                        0
                                    }
                                }
                            }
                        }
                    }
                }
                when (index) {
                    1 -> zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_2)!!.defaultColor)
                    2 -> zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_3)!!.defaultColor)
                    3 -> zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_4)!!.defaultColor)
                    4 -> zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_5)!!.defaultColor)
                    5 -> zdt_color.add(AppCompatResources.getColorStateList(activity, R.color.color_temp_level_6)!!.defaultColor)
                    6 -> zdt_color.add(
                        0,
                        AppCompatResources.getColorStateList(activity, R.color.color_temp_level_5)!!.defaultColor
                    )
                }
            }
            // The same list objects are assigned to both adapters. If a colour lookup above
            // throws, the catch skips these assignments and the adapters keep their previous
            // colour lists, while the range values set earlier stay updated.
            forecastAdapter.highlightsC = zrt_color
            forecastAdapter.highlightsF = zdt_color
            dailyAdapter.celsiusBarColors = zrt_color
            dailyAdapter.fahrenheitBarColors = zdt_color
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}
