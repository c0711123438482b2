package viewholder

import android.app.Activity
import app.main.WeatherViewModel
import app.settings.SettingsManager
import app.ui.binding.ForItemHolderDetailBinding
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.Units
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt
import live.weather.vitality.local.channel.forecast.R

/**
 * 详细预报
 * 1.降水量、湿度、紫外线、云层覆盖、能见度、露点
 */
internal class ForDetailWeatherHolder constructor
(val binding: ForItemHolderDetailBinding,
 viewModel: WeatherViewModel,
 val activity: Activity,
 val tag: String?) : BaseWeatherHolder(binding.root, viewModel) {
    private var today: TodayParcelable? = null
    private var dayDetail: DayDetailBean? = null
    private var hourList: List<HourListBean>? = null
    private val shouldShowDivider = true
    // 实时
    private var visibilityUnit = 0
    private var precipUnit = 0

    // Observers are registered once, at construction; the views stay unbound until both today's
    // conditions and the hourly list have arrived.
    init {
        observeViewModel()
    }

    private fun observeViewModel() {
        // When the view model has no lifecycle owner, no observer is registered and this holder
        // never binds any data.
        val owner = viewModel.lifecycleComponent
        if (owner != null) {
            val settingsManager = SettingsManager
            // 实时
            viewModel.today.observe(owner) { resource: Resource<TodayParcelable>? ->
                onTodayLoaded(
                    resource!!
                )
            }
            // Each observer unwraps its value with !!, so a null resource or null format emitted
            // by a LiveData throws instead of being ignored.
            settingsManager.getVisibilityUnitLive().observe(
                owner
            ) { format: Int? ->
                onUnitChanged(
                    format!!
                )
            }
            viewModel.dayDetail.observe(
                owner
            ) { resource: Resource<DayDetailBean>? ->
                onDayDetailLoaded(
                    resource!!
                )
            }
            viewModel.hourly.observe(
                owner
            ) { resource: Resource<List<HourListBean>>? ->
                onHourListLoaded(
                    resource!!
                )
            }
            settingsManager.getPrecipFormatLive().observe(
                owner
            ) { format: Int? ->
                onPrecipUnitChanged(
                    format!!
                )
            }
            // 样式
            viewModel.rate.observe(
                owner
            ) { integer: Int? ->
                onDividerStyleChanged(
                    integer
                )
            }
        }
    }

    // Resources without data are ignored, so the last good conditions stay shown. The visibility
    // unit is re-read from settings here so the first bind uses the stored unit even if the unit
    // observer has not fired yet.
    private fun onTodayLoaded(resource: Resource<TodayParcelable>) {
        if (resource.data != null) {
            visibilityUnit = SettingsManager.getVisibilityUnit()
            this.today = resource.data
            bindData()
        }
    }

    // Rebinds only when the unit really changes, which avoids redrawing on repeated emissions of
    // the same value.
    private fun onUnitChanged(format: Int) {
        if (visibilityUnit != format) {
            visibilityUnit = format
            bindData()
        }
    }

    // Stores the detail without calling bindData, so a new day detail alone does not refresh the
    // views.
    private fun onDayDetailLoaded(resource: Resource<DayDetailBean>) {
        val dayDetail = resource.data
        if (dayDetail != null) {
            this.dayDetail = dayDetail
        }
    }

    // Unlike onTodayLoaded, a resource with null data clears hourList. After that, bindData skips
    // everything until a list arrives again, and the last texts stay on screen.
    private fun onHourListLoaded(resource: Resource<List<HourListBean>>) {
        this.hourList = resource.data
        precipUnit = SettingsManager.getPrecipFormat()
        bindData()
    }

    // precipUnit only decides whether to rebind. formatPrecipitation reads the format from
    // SettingsManager itself.
    private fun onPrecipUnitChanged(format: Int) {
        if (precipUnit != format) {
            precipUnit = format
            bindData()
        }
    }

    // Values 3, 4, 5 and 8 give the divider-line background. Values 0, 1, 2, 6 and 7 give
    // transparent. Any other value, null included, leaves the background as it was.
    private fun onDividerStyleChanged(integer: Int?) {
        if (integer == 0) {
            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
        } else if (integer == 1) {
            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
        } else if (integer == 2) {
            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
        } else if (integer == 3) {
            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
        } else if (integer == 5) {
            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
        } else if (integer == 4) {
            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
        } else if (integer == 6) {
            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
        } else if (integer == 7) {
            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
        } else if (integer == 8) {
            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
        }
    }

    // Both today and hourList must be set. The two try blocks are independent, so a failure while
    // formatting precipitation still lets humidity, UV, cloud cover, visibility and dew point
    // update. Caught errors leave any text already set in place.
    override fun bindData() {
        if (today != null && hourList != null) {
            try {
                binding.imgPrecipitation.setImageResource(R.mipmap.ic_water_drop)
                // Only the first hourly entry is used. An empty list throws
                // IndexOutOfBoundsException, which is swallowed, and the old precipitation text
                // remains.
                val precipitationStr = formatPrecipitation(hourList!![0])
                binding.tvPrecipitationValue.text = precipitationStr
            } catch (ignored: Exception) {
            } catch (ignored: OutOfMemoryError) {
                System.gc()
            }
            try {
                binding.tvHumidityValue.text = String.format(Locale.getDefault(), "%d%%", today!!.relativeHumidity)
                // The UV number is followed by its text in parentheses, for example index 7 with
                // text X shows "7(X)".
                binding.tvUvValue.text = String.format(Locale.getDefault(), "%d(%s)", today!!.uvIndex, today!!.uvIndexStr)
                binding.tvCloudCoverValue.text = String.format(Locale.getDefault(), "%d%%", today!!.cloudCover)
                // 能见度
                today!!.visibility?.let { visibility ->
                    visibility.metric?.let { it ->
                        val visFloat = it.value.toFloatOrNull() ?: 0f
                        // A non-numeric metric value counts as 0f. Unit 0 shows the metric value
                        // with its own unit label. Unit 1 converts kilometres with Units.km2mi and
                        // takes the label from the imperial block. Unit 2 uses Units.km2m with a
                        // fixed "M". Any other unit leaves the text unchanged.
                        when (visibilityUnit) {
                            0 -> { // 公制 单位km
                                binding.tvVisibilityValue.text = String.format(Locale.getDefault(), "%.1f %s", visFloat,it.unit)
                            }
                            1 -> {// 英制  单位为mile
                                binding.tvVisibilityValue.text = String.format(Locale.getDefault(), "%.1f %s", Units.km2mi(visFloat), today!!.visibility!!.imperial.unit)
                            }
                            2 -> {// 公制 单位 M
                                binding.tvVisibilityValue.text = String.format(Locale.getDefault(),"%d %s", Units.km2m(visFloat), "M")
                            }
                        }
                    }
                }
                val dewPointBuilder = StringBuilder()
                // isCelsius comes from BaseWeatherHolder. The dew point is rounded to a whole
                // degree, so 12.6 shows "13°".
                if (isCelsius) {
                    dewPointBuilder.append(today!!.dewpointC.roundToInt())
                        .append("°")
                } else {
                    dewPointBuilder.append(today!!.dewpointF.roundToInt())
                        .append("°")
                }
                binding.tvDewpointValue.text = dewPointBuilder.toString()
            } catch (ignored: Exception) {
            } catch (ignored: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    // Always true, because shouldShowDivider is a constant true.
    override val isAttached: Boolean get() {
        return shouldShowDivider
    }

    // The snow branch is taken only when the snow value parses to a number above zero. Format 0
    // returns the raw snow string. Format 2 converts snow × 10 in millimetres to inches with two
    // decimals. Other formats except 3 return snow × 10 rounded to one decimal, so "0.25" becomes
    // 2.5 and returns "2.5".
    private fun formatPrecipitation(bean: HourListBean): String {
        var precipitation = ""
        val tp = bean.totalLiquid // 降水总量
        val snow = bean.snow // 降雪量
        val format = SettingsManager.getPrecipFormat()
        if (snow != null) {
            val snowFloat = snow.value.toFloatOrNull() ?: 0f
            if (snowFloat * 10f > 0) {
                // 有降雪时直接返回降雪量（概率模式除外）
                precipitation = when (format) {
                    0 -> {
                        return snow.value
                    }
                    2 -> {
                        return BigDecimal(Units.mm2in(snow.value.toFloat() * 10f).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                    }
                    // Format 3 does not return here. Control falls through to the rain switch
                    // below, which sets the same probability text again.
                    3 -> {
                        String.format(Locale.getDefault(), "%d%%", bean.precipitationProbability)
                    }
                    else -> {
                        return BigDecimal((snow.value.toFloat() * 10f).toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                    }
                }
            }
        }
        // Rain path by format: 0 gives centimetres with two decimals, 1 gives the raw millimetre
        // string, 2 gives inches with two decimals, and 3 gives the probability as a percent. Any
        // other format returns an empty string. A non-numeric tp.value makes toFloat throw, and
        // bindData catches that.
        when (format) {
            0 -> { // 使用cm为单位
                if (tp != null) {
                    precipitation = BigDecimal(Units.mm2cm(tp.value.toFloat()).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                } else {
                    // A missing total-liquid block shows zero, with the decimal places matching
                    // this format.
                    precipitation = "0.00"
                }
            }
            1 -> { // 使用mm为单位
                if (tp != null && tp.value != null) {
                    precipitation = tp.value
                } else {
                    precipitation = "0.0"
                }
            }
            2 -> { // 使用inch英寸
                if (tp != null) {
                    precipitation = BigDecimal(Units.mm2in(tp.value.toFloat()).toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                } else {
                    precipitation = "0.00"
                }
            }
            3 -> { // 降水概率
                precipitation = String.format(Locale.getDefault(), "%d%%", bean.precipitationProbability)
            }
        }
        return precipitation
    }
}
