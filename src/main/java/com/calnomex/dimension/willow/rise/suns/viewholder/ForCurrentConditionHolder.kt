/*
 * Binds the current-conditions card of the weather list: condition text, temperature and
 * feels-like, humidity, weather icon, today's high and low, the alert banner, the AQI badge and a
 * minute-by-minute precipitation line. The constructor subscribes to the view model's LiveData.
 * Each callback stores its value in a field and refreshes only the views that depend on it, so the
 * fields are state shared by callbacks that can arrive in any order. bindData renders everything
 * that comes from `today`, and the icon takes `isDayTimeOverride` over `today.isDayTime` whenever
 * the override is set. Taps on the alert, AQI and minute areas first go through
 * `InterstitialAdManager.show`, and open the detail screen directly if that call throws.
 */
package com.calnomex.dimension.willow.rise.suns.viewholder

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import app.ads.InterstitialAdManager
import app.core.AnalysisUtils
import app.core.WeatherIconMapper
import app.main.WeatherViewModel
import app.settings.SettingsManager
import app.ui.binding.ForItemHolderCurrentBinding
import com.calnomex.dimension.willow.rise.suns.detail.aqi.AqiMoreActivity
import com.calnomex.dimension.willow.rise.suns.detail.minute.ForMinuteActivity
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.Units
import com.calnomex.dimension.willow.rise.suns.model.alerts.AlertBean
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.minute.MinutesData
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.warning.WarningInformationActivity
import java.math.BigDecimal
import java.util.Locale
import android.os.Handler
import android.os.Looper
import kotlin.math.roundToInt
import live.weather.vitality.local.channel.forecast.R
import viewholder.BaseWeatherHolder

/**
 * 当前条件 ViewHolder：显示天气温度/图标/元信息；支持今日预警与空气质量入口。
 */
class ForCurrentConditionHolder(val binding: ForItemHolderCurrentBinding, weatherViewModel: WeatherViewModel, val activity: Activity) : BaseWeatherHolder((binding.root), weatherViewModel) {
    /**
     * Set only by the location observer; every click handler returns early while it is null, and
     * the open* helpers dereference it with !!.
     */
    private var location: LocListBean? = null
    private var today: TodayParcelable? = null

    /**
     * 降水单位
     */
    private var unitType = 0
    private var dailyForecast: DailyForecastItemBean? = null
    private var alert: AlertBean? = null
    /**
     * Null until the sun-up observer delivers a value; once set, it wins over `today.isDayTime`
     * when choosing the icon's day or night variant.
     */
    private var isDayTimeOverride: Boolean? = null
    /**
     * Last icon setting seen; onIconCodeChanged compares against it so the icon is redrawn only
     * when the setting actually changes.
     */
    private var weatherCode = 1
    private var aqiDetail: AqiDetailBean? = null
    /**
     * Backing value for isAttached; nothing else in this class reads it.
     */
    private var visible = true

    /**
     * 逐分钟降雨
     */
    var minutes: MinutesData? = null

    /**
     * observeViewModel runs before the click listeners are set, so observers that deliver
     * immediately see a fully constructed binding.
     */
    init {
        observeViewModel()
        binding.lyAlertTop.setOnClickListener { view -> onAlertClick(view) }
        binding.tvAlertButton.setOnClickListener { view -> onWarningClick(view) }
        binding.llAqiCurrentContent.setOnClickListener { view -> onAqiClick(view) }
        // The same preference flag also gates the request in onLocationChanged, so with the flag
        // on, both the delayed post and a location update can call loadMinutes.
        if (PreferenceHelper.getInstance().getBoolean("dd_custom_new_minute", false)) {
            // The 1.5 s delay gives the location observer time to deliver. If location is still
            // null when this runs, requestWeatherAt does nothing and the request is made when the
            // location arrives.
            Handler(Looper.getMainLooper()).postDelayed({ requestWeatherAt(weatherViewModel) }, 1500L)
        }
        // Minutes are observed with this holder as lifecycle owner, unlike the other streams,
        // which use the parent's lifecycleComponent; this subscription is made even when
        // observeViewModel returned early.
        weatherViewModel.minutes.observe(this) { data: Resource<*> -> this.onMinutesChanged(data) }
        binding.underLineMinute.setOnClickListener { view -> onMinuteClick(view) }
    }

    /**
     * 设置位置
     */
    private fun setLocation(bean: LocListBean?) {
        location = bean
    }

    /**
     * Caller must have checked location; onAqiClick does so before showing the ad.
     */
    private fun openAqiDetail() {
        AqiMoreActivity.launch(activity, location!!)
    }

    /**
     * Needs both location and alert non-null, which onAlertClick checks first.
     */
    private fun openWarning() {
        WarningInformationActivity.start(itemView.context, location!!, alert!!)
    }

    /**
     * minutes is not checked here; the minute line is made visible only when minutes holds a
     * summary phrase, so taps normally arrive with minutes set.
     */
    private fun openMinuteActivity() {
        ForMinuteActivity.start(activity, minutes!!)
    }

    /**
     * 点击逐分钟布局进行跳转
     *
     * @param view
     */
    private fun onMinuteClick(view: View) {
        // The tap is ignored until a location with a geo position has arrived.
        if (location == null || location!!.geoPosition == null) return
        val lat = location!!.geoPosition!!.latitude
        val lon = location!!.geoPosition!!.longitude
        try {
            // The ad manager calls openMinuteActivity as its callback; only if show itself throws
            // is the activity started directly below.
            InterstitialAdManager.show(activity, { openMinuteActivity() })
        } catch (throwable: Throwable) {
            try {
                throwable.printStackTrace()
                ForMinuteActivity.start(activity, minutes!!)
            } catch (exception: Exception) {
            } catch (error: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    /**
     * 点击预警布局进行跳转
     *
     * @param view
     */
    private fun onAlertClick(view: View) {
        if (location == null || alert == null) return
        try {
            // Second lambda is openWarning, run through the ad manager; the third lambda is empty.
            InterstitialAdManager.show(activity, { openWarning() }, { })
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            WarningInformationActivity.start(itemView.context, location!!, alert!!)
        }
    }

    /**
     * 点击预警详情直接跳转
     */
    private fun onWarningClick(view: View) {
        // This button opens the warning screen directly, without the interstitial used by the
        // banner tap.
        if (location != null && alert != null) {
            WarningInformationActivity.start(itemView.context, location!!, alert!!)
        }
    }

    /**
     * aqi 点击可跳转
     */
    private fun onAqiClick(view: View) {
        if (location == null) {
            return
        }
        try {
            InterstitialAdManager.show(activity, { openAqiDetail() }, { })
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            AqiMoreActivity.launch(activity, location!!)
        }
    }

    /**
     * 观察 ViewModel 数据
     */
    private fun observeViewModel() {
        // With no lifecycle component, none of these observers are registered, and the card
        // updates only through the minutes stream.
        val parentOwner = viewModel.lifecycleComponent ?: return
        // 1. 观察基础数据
        viewModel.location.observe(parentOwner) { location: LocListBean? -> this.onLocationChanged(location) }
        viewModel.getPrecipFormat().observe(parentOwner) { type: Int -> this.onUnitChanged(type) }
        viewModel.today.observe(parentOwner) { data: Resource<*> -> this.onTodayChanged(data) }

        // 2. 观察天气环境
        viewModel.getDailyForecast().observe(parentOwner) { `object`: DailyForecastItemBean? -> this.onForecastChanged(`object`) }
        viewModel.getSunUp().observe(parentOwner) { dayTime: Boolean? -> this.onDayTimeChanged(dayTime) }
        viewModel.alert.observe(parentOwner) { data: Resource<*> -> this.onAlertChanged(data) }
        viewModel.getIcon().observe(parentOwner) { code: Int -> this.onIconCodeChanged(code) }
        viewModel.rate.observe(parentOwner) { rate: Int? -> this.updateLayerVisibility(rate) }
        viewModel.aqiDetail.observe(parentOwner) { data: Resource<*> -> this.onAqiChanged(data) }
    }

    private fun onLocationChanged(location: LocListBean?) {
        setLocation(location)
        // Minutes are requested only once a location is known, because requestWeatherAt needs its
        // coordinates.
        if (location != null && PreferenceHelper.getInstance().getBoolean("dd_custom_new_minute", false)) {
            requestWeatherAt(viewModel)
        }
    }

    /**
     * Stores the precipitation unit, then re-runs updatePrecipitationText with it.
     */
    private fun onUnitChanged(type: Int) {
        this.unitType = type
        updatePrecipitationText()
    }

    private fun onTodayChanged(data: Resource<*>) {

        if (data.data != null) {
            // Every non-null today result re-reads the icon setting and precipitation format from
            // SettingsManager, overwriting whatever the observers last delivered.
            weatherCode = SettingsManager.getIcon()
            unitType = SettingsManager.getPrecipFormat()
            today = data.data as TodayParcelable?
            bindData()
        }
    }

    private fun onForecastChanged(forecast: DailyForecastItemBean?) {
        if (forecast != null) {
            dailyForecast = forecast
            updateForecastTemps()
        }
    }

    /**
     * A null value is ignored and keeps the previous override.
     */
    private fun onDayTimeChanged(dayTime: Boolean?) {

        if (dayTime != null) {
            this.isDayTimeOverride = dayTime
            // 如果白天黑夜变化了，重新设置图标
            if (today != null) {
                // Redraws only when the override disagrees with today's own flag; for example,
                // isDayTime true with override false switches to the night icon, while equal
                // values leave the icon bindData already set.
                if (today!!.isDayTime != isDayTimeOverride) {
                    binding.imgWeatherIcon.setImageResource(WeatherIconMapper.getIconRes(today!!.iconId, isDayTimeOverride!!))
                }
            }
        }
    }

    private fun onAlertChanged(data: Resource<*>) {

        // A null payload hides the banner and clears alert, so later banner or button taps do
        // nothing.
        val alerts = data.data as AlertBean?
        if (alerts != null) {
            alert = alerts
            binding.lyAlert.visibility = View.VISIBLE
            binding.tvAlert.text = alerts.descriptionString
            // Logged on every non-null delivery, including repeats of the same alert.
            AnalysisUtils.logEvent("ShowAlert")
        } else {
            binding.lyAlert.visibility = View.GONE
            alert = null
        }
    }

    private fun onIconCodeChanged(iconCode: Int) {
        // weatherCode only gates the redraw; the icon still comes from today's iconId and the
        // current day or night choice.
        if (weatherCode != iconCode) {
            weatherCode = iconCode
            if (today != null) {
                binding.imgWeatherIcon.setImageResource(WeatherIconMapper.getIconRes(today!!.iconId, isDayTimeOverride ?: today!!.isDayTime))
            }
        }
    }

    /**
     * 根据主题切换暗色背景层的显示
     */
    private fun updateLayerVisibility(rate: Int?) {
        // Rates 3, 4, 5 and 8 show both dark background layers; 0, 1, 2, 6 and 7 hide them; null
        // or any other value leaves their visibility unchanged.
        if (rate != null && rate == 0) {
            binding.rlThemeDarkBg.visibility = View.GONE
            binding.rlThemeDarkBgOrl.visibility = View.GONE
        } else if (rate != null && rate == 1) {
            binding.rlThemeDarkBg.visibility = View.GONE
            binding.rlThemeDarkBgOrl.visibility = View.GONE
        } else if (rate != null && rate == 2) {
            binding.rlThemeDarkBg.visibility = View.GONE
            binding.rlThemeDarkBgOrl.visibility = View.GONE
        } else if (rate != null && rate == 3) {
            binding.rlThemeDarkBg.visibility = View.VISIBLE
            binding.rlThemeDarkBgOrl.visibility = View.VISIBLE
        } else if (rate != null && rate == 5) {
            binding.rlThemeDarkBg.visibility = View.VISIBLE
            binding.rlThemeDarkBgOrl.visibility = View.VISIBLE
        } else if (rate != null && rate == 4) {
            binding.rlThemeDarkBg.visibility = View.VISIBLE
            binding.rlThemeDarkBgOrl.visibility = View.VISIBLE
        } else if (rate != null && rate == 6) {
            binding.rlThemeDarkBg.visibility = View.GONE
            binding.rlThemeDarkBgOrl.visibility = View.GONE
        } else if (rate != null && rate == 7) {
            binding.rlThemeDarkBg.visibility = View.GONE
            binding.rlThemeDarkBgOrl.visibility = View.GONE
        } else if (rate != null && rate == 8) {
            binding.rlThemeDarkBg.visibility = View.VISIBLE
            binding.rlThemeDarkBgOrl.visibility = View.VISIBLE
        }
    }

    private fun onAqiChanged(data: Resource<*>) {
        if (data.data != null) {
            // The detail is kept in aqiDetail, but the badge below is filled from the payload
            // directly.
            aqiDetail = data.data as AqiDetailBean?
            binding.llAqiCurrentContent.visibility = View.VISIBLE
            binding.tvAqiScore.text = (data.data as AqiDetailBean?)!!.data.overallPlumeLabsIndex.toString()
            // The colour band is chosen on this integer: 0–50 good, 51–100 moderate, 101–150,
            // 151–200, 201–300, and anything else, including negatives and values above 300,
            // hazardous. For example, 120 gives level 3 with the unhealthy text.
            val aqiValue = (data.data as AqiDetailBean?)!!.data.overallPlumeLabsIndex.toInt()
            if (aqiValue in 0..50) {
                binding.ivAqiIcon.setColorFilter(ContextCompat.getColorStateList(activity, R.color.color_new_level_1)!!.defaultColor)
                binding.tvAqiDes.text = activity.getString(R.string.string_s_aqi_good)
            } else if (51 <= aqiValue && aqiValue < 101) {
                binding.ivAqiIcon.setColorFilter(ContextCompat.getColorStateList(activity, R.color.color_new_level_2)!!.defaultColor)
                binding.tvAqiDes.text = activity.getString(R.string.string_s_moderate)
            } else if (101 <= aqiValue && aqiValue < 151) {
                binding.ivAqiIcon.setColorFilter(ContextCompat.getColorStateList(activity, R.color.color_new_level_3)!!.defaultColor)
                binding.tvAqiDes.text = activity.getString(R.string.string_s_unhealth)
            } else if (151 <= aqiValue && aqiValue < 201) {
                binding.ivAqiIcon.setColorFilter(ContextCompat.getColorStateList(activity, R.color.color_new_level_4)!!.defaultColor)
                binding.tvAqiDes.text = activity.getString(R.string.string_s_unhealthy_hight)
            } else if (201 <= aqiValue && aqiValue < 301) {
                binding.ivAqiIcon.setColorFilter(ContextCompat.getColorStateList(activity, R.color.color_new_level_5)!!.defaultColor)
                binding.tvAqiDes.text = activity.getString(R.string.string_s_un_helath)
            } else {
                binding.ivAqiIcon.setColorFilter(ContextCompat.getColorStateList(activity, R.color.color_new_level_6)!!.defaultColor)
                binding.tvAqiDes.text = activity.getString(R.string.string_s_haz_hazardous)
            }
        } else {
            // With no AQI data, the whole badge is hidden, but aqiDetail keeps its previous value.
            binding.llAqiCurrentContent.visibility = View.GONE
        }
    }


    private fun requestWeatherAt(weatherViewModel: WeatherViewModel) {
        // 默认展示逐分钟
        if (location != null && location!!.geoPosition != null) {
            val lat = location!!.geoPosition!!.latitude
            val lon = location!!.geoPosition!!.longitude

            // Coordinates are joined as "lat,lon"; for example, 40.7 and -74.0 become
            // "40.7,-74.0".
            weatherViewModel.loadMinutes(StringBuilder().append(lat).append(",").append(lon).toString())
        }
    }

    private fun onMinutesChanged(data: Resource<*>) {
        // Assigned before the check, so a result without data clears minutes as well as hiding the
        // line.
        minutes = data.data as MinutesData?
        if ((data.data as MinutesData?)?.Summary?.phrase != null) {
            val summary = (data.data as MinutesData?)!!.Summary
            binding.underLineMinute.text = summary?.phrase
            binding.underLineMinute.visibility = View.VISIBLE
        } else {
            binding.underLineMinute.visibility = View.GONE
        }
    }

    /**
     * Does nothing until today has arrived. Temperatures are rounded to the nearest integer, so
     * 21.6 shows as "22".
     */
    override fun bindData() {
        if (today == null) return

        //天气状态
        binding.tvWeatherDesc.text = today!!.weatherDesc

        //RealFeelTemp
        binding.tvRealFeel.text = String.format(
            Locale.getDefault(), "%s: %d°", this.loadString(R.string.string_s_real_feel),
            (if (this.isCelsius) today!!.realFeelTempC else today!!.realFeelTempF).roundToInt()
        )

        //Temp
        binding.tvTemp.text = (if (this.isCelsius) today!!.tempC else today!!.tempF).roundToInt().toString()

        //Temp Unit
        binding.tvTempUnit.text = loadString(if (this.isCelsius) R.string.string_c else R.string.string_f)

        // Uses the sun-up override if one has arrived, otherwise today's own day flag.
        binding.imgWeatherIcon.setImageResource(WeatherIconMapper.getIconRes(today!!.iconId, isDayTimeOverride ?: today!!.isDayTime))

        try {
            binding.tvHumidity.visibility = View.VISIBLE
            // %d needs an integer humidity and %% prints a literal percent sign, giving for
            // example "<label>:65%".
            binding.tvHumidity.text = String.format(Locale.getDefault(), "%s:%d%%", loadString(R.string.string_s_dity), today!!.relativeHumidity)
        } catch (exception: Exception) {
        } catch (error: OutOfMemoryError) {
            System.gc()
        }

        // Called last so the high and low follow the same Celsius or Fahrenheit choice as the
        // current temperature.
        updateForecastTemps()
    }

    override var isAttached: Boolean
        get() = visible
        set(value) {
            visible = value
        }

    /**
     * Stays blank until a forecast has arrived; onForecastChanged ignores null, so the last
     * forecast is kept.
     */
    private fun updateForecastTemps() {
        if (dailyForecast == null) return
        if (this.isCelsius) {
            // %d needs integer values; a max of 28 displays as "28°".
            binding.tvMaxTemp.text = String.format(Locale.getDefault(), "%d°", dailyForecast!!.getTempMaxC())
            binding.tvMinTemp.text = String.format(Locale.getDefault(), "%d°", dailyForecast!!.getTempMinC())
        } else {
            binding.tvMaxTemp.text = String.format(Locale.getDefault(), "%d°", dailyForecast!!.getTempMaxF())
            binding.tvMinTemp.text = String.format(Locale.getDefault(), "%d°", dailyForecast!!.getTempMinF())
        }
    }

    private fun updatePrecipitationText() {
        // Returns early if today, its precipitation summary or the past-hour precipitation is
        // missing.
        if (today == null) return
        val summary = today!!.precipitationSummary ?: return
        val pastHour = summary.precipitation ?: return
        val metric = pastHour.metric
        val imperial = pastHour.imperial
        // Format 0 converts the metric value through Units.mm2cm, treating non-numeric text as 0,
        // and rounds half-up to two decimals (0.125 becomes "0.13"); formats 1 and 3 take the
        // metric text, 2 takes the imperial text, and any other value takes neither.
        when (this.unitType) {
            0 -> {
                val cm = metric.value.toFloatOrNull()
                BigDecimal((Units.mm2cm(cm ?: 0.0f)).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            }

            1, 3 -> metric.value

            2 -> imperial.value

            else -> {
            }
        }
    }
}
