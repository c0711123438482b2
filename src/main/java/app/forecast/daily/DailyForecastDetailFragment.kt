/*
 * Shows one forecast day split into a day half and a night half. onCreate reads the forecast item
 * and a time zone from the arguments. onViewCreated and the two list getters then read those
 * values, so onCreate must run first. onViewCreated fills in the date, the icons, the temperatures
 * and the phrases, then gives each half a ForecastDetailAdapter built from label, value and icon
 * rows. The format helpers read their unit settings from SettingsManager on every call, except the
 * clock pattern, which is fixed on first use.
 */
package app.forecast.daily

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.core.DateFormatUtils
import app.core.ViewUtils
import app.core.WeatherIconMapper
import app.settings.SettingsManager
import app.ui.binding.ForDailyDetailFragmentBinding
import com.calnomex.dimension.willow.rise.suns.model.UnitValueBean
import com.calnomex.dimension.willow.rise.suns.model.Units
import com.calnomex.dimension.willow.rise.suns.model.WindUnitsBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import live.weather.vitality.local.channel.forecast.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DailyForecastDetailFragment : ForecastHiltFragment() {

    /**
     * Inflated once on first access with no parent, and onCreateView returns its root. Every later
     * access in this instance reuses the same views.
     */
    val binding: ForDailyDetailFragmentBinding by lazy {
        ForDailyDetailFragmentBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Computed once on first use, so a later change to the time format setting does not reach this
     * instance. Setting 0 gives a 12-hour clock with AM/PM, and any other value gives a 24-hour
     * clock.
     */
    private val timePattern by lazy {
        when (SettingsManager.getTimeFormat()) {
            0 -> "h:mm a"
            else -> "HH:mm"
        }
    }

    /**
     * Both are assigned in onCreate. Reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: DailyForecastItemBean
    lateinit var timeZone: TimeZone

    override fun surtic() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The !! throws if the arguments carry no item under this key.
            item = getParcelable<DailyForecastItemBean>("getParcelableArg")!!
            // Falls back to the device zone when the key is absent or holds something other than a
            // TimeZoneBean.
            timeZone = (getParcelable<Parcelable>("timezone") as? TimeZoneBean)?.timeZone ?: TimeZone.getDefault()
        } ?: finishActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the lazily inflated binding root instead of inflating into the container.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting 0 puts the day before the month, so 5 March shows as "05/03" followed by two
        // spaces and the short weekday. Any other value shows "03/05".
        binding.tvDate.text = when (SettingsManager.getDateFormat()) {
            0 -> DateFormatUtils.formatWithPattern(item.getEpochDateMillis(), "dd/MM  EE", timeZone)
            else -> DateFormatUtils.formatWithPattern(item.getEpochDateMillis(), "MM/dd  EE", timeZone)
        }
        binding.imgDayIcon.setImageResource(WeatherIconMapper.getIconRes(item.getDayIcon(), true))
        binding.imgNightIcon.setImageResource(WeatherIconMapper.getIconRes(item.getNightIcon(), false))

        // Unit setting 0 reads the Celsius getters, and any other value reads the Fahrenheit ones.
        // The day slot shows the maximum and the night slot shows the minimum. Real-feel values
        // are rounded with roundToInt, so 21.5 becomes 22.
        if (SettingsManager.getTempUnit() == 0) {
            binding.tvDayTemp.text = String.format(Locale.getDefault(), "%d°", item.getTempMaxC())
            binding.tvNightTemp.text = String.format(Locale.getDefault(), "%d°", item.getTempMinC())
            binding.tvDayFeelTemp.text = String.format(
                Locale.getDefault(),
                "%s:%d°",
                getString(R.string.string_s_real_feel),
                item.getRealFeelTempMaxC().roundToInt()
            )
            binding.tvNightFeelTemp.text = String.format(
                Locale.getDefault(),
                "%s:%d°",
                getString(R.string.string_s_real_feel),
                item.getRealFeelTempMinC().roundToInt()
            )
        } else {
            binding.tvDayTemp.text = String.format(Locale.getDefault(), "%d°", item.getTempMaxF())
            binding.tvNightTemp.text = String.format(Locale.getDefault(), "%d°", item.getTempMinF())
            binding.tvDayFeelTemp.text = String.format(
                Locale.getDefault(),
                "%s:%d°",
                getString(R.string.string_s_real_feel),
                item.getRealFeelTempMaxF().roundToInt()
            )
            binding.tvNightFeelTemp.text = String.format(
                Locale.getDefault(),
                "%s:%d°",
                getString(R.string.string_s_real_feel),
                item.getRealFeelTempMinF().roundToInt()
            )
        }


        // Each half shows the long phrase of its own part of the forecast.
        binding.tvDayWeatherDesc.text = item.day.longPhrase
        binding.tvNightWeatherDesc.text = item.night.longPhrase

        // Each getter builds a fresh list at this point. Nested scrolling is turned off so the
        // lists move with the outer NestedScrollView instead of scrolling on their own.
        binding.recyclerViewDay.adapter = ForecastDetailAdapter(dayDetailItems)
        binding.recyclerViewDay.isNestedScrollingEnabled = false
        binding.recyclerViewNight.adapter = ForecastDetailAdapter(nightDetailItems)
        binding.recyclerViewNight.isNestedScrollingEnabled = false

        // Fade the toolbar shadow in over the first 48dp of scrolling
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val distance = ViewUtils.dpToPxInt(48);
            // The alpha grows linearly with scroll offset. For example, if 48dp converts to 144px,
            // a scrollY of 72 gives an alpha of 0.5.
            val alpha = scrollY.toFloat() / distance
            binding.toolbarShadow.alpha = alpha
        }
    }

    /**
     * Rebuilt on every read. Each Triple holds a label, the formatted value and a drawable id for
     * ForecastDetailAdapter. The list always starts with precipitation probability and always ends
     * with wind direction, wind speed, gusts and sunrise. The rows in between depend on the data.
     */
    val dayDetailItems: List<Triple<String, String, Int>>
        get() {
            val day = item.day
            val items: MutableList<Triple<String, String, Int>> = ArrayList()

            items.add(
                Triple(
                    getString(R.string.string_s_preci_pitation),
                    String.format(Locale.getDefault(), "%d%%", day.precipitationProbability),
                    R.mipmap.icon_precipitation_down_rain
                )
            )
            // A thunderstorm row appears only for a probability above zero. A value of 0 leaves it
            // out.
            if (day.thunderstormProbability > 0) {
                items.add(
                    Triple(
                        getString(R.string.string_s_thunderstorm),
                        String.format(Locale.getDefault(), "%d%%", day.thunderstormProbability),
                        R.mipmap.icon_precipitation_down_thunder
                    )
                )
            }
            // Rain is listed whenever it is present, even at zero. Snow and ice also need
            // isNoZero() to be true.
            day.rain?.let {
                items.add(
                    Triple(
                        getString(R.string.string_s_rain),
                        formatPrecipitation(it),
                        R.mipmap.icon_precipitation_down_rain
                    )
                )
            }
            day.snow?.let {
                if (it.isNoZero()) {
                    items.add(
                        Triple(
                            getString(R.string.string_s_snow),
                            formatSnowfall(it),
                            R.mipmap.icon_precipitation_down_snow
                        )
                    )
                }
            }

            day.ice?.let {
                if (it.isNoZero()) {
                    items.add(
                        Triple(
                            getString(R.string.string_s_ice),
                            formatPrecipitation(it),
                            R.mipmap.icon_precipitation_down_ice
                        )
                    )
                }
            }

            // The UV row comes from the whole item rather than the day part, and only this list
            // shows it. The value reads like "5(Moderate)" when the name is "Moderate".
            item.uvIndex?.let {
                items.add(
                    Triple(
                        getString(R.string.string_s_uv_index),
                        "${it.value}(${it.name!!})",
                        R.mipmap.ic_detail_holder_uv_index_black
                    )
                )
            }

            items.add(
                Triple(
                    getString(R.string.string_s_wind_from),
                    day.wind.getDirectionName(),
                    R.mipmap.icon_wind_detail_from
                )
            )
            items.add(
                Triple(
                    getString(R.string.string_s_wind_speed),
                    formatWindSpeed(day.wind),
                    R.mipmap.ic_wind_detail_holder_black
                )
            )
            items.add(
                Triple(
                    getString(R.string.string_s_wind_gusts),
                    formatWindSpeed(day.windGust),
                    R.mipmap.icon_wind_detail_gusts
                )
            )
            // The sunrise time uses the argument time zone and the clock pattern chosen by
            // timePattern.
            items.add(
                Triple(
                    getString(R.string.string_s_sunrise),
                    DateFormatUtils.formatWithPattern(item.sun.epochRiseMillies, timePattern, timeZone),
                    R.mipmap.icon_detail_sun_rise_black
                )
            )
            return items
        }


    /**
     * Built the same way as dayDetailItems from the night part, with two differences: it has no UV
     * row, and it ends with sunset instead of sunrise.
     */
    val nightDetailItems: List<Triple<String, String, Int>>
        get() {
            val night = item.night
            val items: MutableList<Triple<String, String, Int>> = ArrayList()

            items.add(
                Triple(
                    getString(R.string.string_s_preci_pitation),
                    String.format(Locale.getDefault(), "%d%%", night.precipitationProbability),
                    R.mipmap.icon_precipitation_down_rain
                )
            )
            if (night.thunderstormProbability > 0) {
                items.add(
                    Triple(
                        getString(R.string.string_s_thunderstorm),
                        String.format(Locale.getDefault(), "%d%%", night.thunderstormProbability),
                        R.mipmap.icon_precipitation_down_thunder
                    )
                )
            }
            night.rain?.let {
                items.add(
                    Triple(getString(R.string.string_s_rain), formatPrecipitation(it), R.mipmap.icon_precipitation_down_rain)
                )
            }
            night.snow?.let {
                if (it.isNoZero()) {
                    items.add(Triple(getString(R.string.string_s_snow), formatSnowfall(it), R.mipmap.icon_precipitation_down_snow))
                }
            }

            night.ice?.let {
                if (it.isNoZero()) {
                    items.add(Triple(getString(R.string.string_s_ice), formatPrecipitation(it), R.mipmap.icon_precipitation_down_ice))
                }
            }

            items.add(Triple(getString(R.string.string_s_wind_from), night.wind.getDirectionName(), R.mipmap.icon_wind_detail_from))
            items.add(Triple(getString(R.string.string_s_wind_speed), formatWindSpeed(night.wind), R.mipmap.ic_wind_detail_holder_black))
            items.add(Triple(getString(R.string.string_s_wind_gusts), formatWindSpeed(night.windGust), R.mipmap.icon_wind_detail_gusts))
            // Sunset is shown with the moon-rise icon.
            items.add(
                Triple(getString(R.string.string_s_sunset), DateFormatUtils.formatWithPattern(item.sun.getEpochSetMillies(), timePattern, timeZone), R.mipmap.icon_detail_moon_rise_black)
            )
            return items
        }

    /**
     * Wind unit settings 0 to 3 pick km/h, mph, m/s or knots, each rounded to a whole number
     * before going into its string resource. Any other setting yields an empty string.
     */
    fun formatWindSpeed(wind: WindUnitsBean): String {
        return when (SettingsManager.getWindUnit()) {
            0 -> getString(R.string.string_s_kmh_format, wind.getSpeedByKmh().roundToInt())
            1 -> getString(R.string.string_s_mph_format, wind.getSpeedByMph().roundToInt())
            2 -> getString(R.string.string_s_ms_format, Math.round(wind.getSpeedByMs()))
            3 -> getString(R.string.string_s_kt_format, Math.round(wind.getSpeedByKt()))
            else -> ""
        }
    }

    /**
     * A value that does not parse as a number counts as 0, so "abc" in mm mode gives "0.0 mm".
     * Mode 0 shows cm with one decimal, mode 1 shows mm with one decimal, and any other mode shows
     * inches with three decimals.
     */
    fun formatPrecipitation(value: UnitValueBean): String {
        val mm = value.value.toFloatOrNull() ?: 0f
        return when (SettingsManager.getPrecipFormat()) {
            0 -> String.format(Locale.getDefault(), "%1\$.1f %2\$s", Units.mm2cm(mm), "cm")
            1 -> String.format(Locale.getDefault(), "%1\$.1f %2\$s", mm, "mm")
            else -> String.format(Locale.getDefault(), "%1\$.3f %2\$s", Units.mm2in(mm), "in")
        }
    }

    /**
     * Uses the same unit choice as formatPrecipitation, but first multiplies the parsed value by
     * ten. An input of "2.5" becomes 25 and shows as "25.0 mm" in mode 1.
     */
    fun formatSnowfall(value: UnitValueBean): String {
        //厘米转成毫米
        val mm = 10 * (value.value.toFloatOrNull() ?: 0f)
        return when (SettingsManager.getPrecipFormat()) {
            0 -> String.format(Locale.getDefault(), "%1\$.1f %2\$s", Units.mm2cm(mm), "cm")
            1 -> String.format(Locale.getDefault(), "%1\$.1f %2\$s", mm, "mm")
            else -> String.format(Locale.getDefault(), "%1\$.3f %2\$s", Units.mm2in(mm), "in")
        }
    }
}
