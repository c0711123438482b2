/*
 * Shows the detail screen for one hourly forecast entry. onCreate reads the parcelled hour and an
 * optional time zone from the arguments, onCreateView returns the root of the lazily inflated
 * binding, and onViewCreated fills the header views and a recycler list. buildDetailRows reads the
 * precipitation, visibility and wind unit settings once and passes each code to a pair of helpers:
 * one formats the value and one picks the matching label. The temperature, date and clock settings
 * are read when the view is created, so the screen does not follow later changes to them.
 */
package evdetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.DateFormatUtils
import app.core.WeatherIconMapper
import app.settings.SettingsManager
import app.ui.binding.HourlyDetailBinding
import com.calnomex.dimension.willow.rise.suns.model.UnitValueBean
import com.calnomex.dimension.willow.rise.suns.model.Units
import com.calnomex.dimension.willow.rise.suns.model.WindUnitsBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.TimeZone
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class HourDetailFragment : HiltFragmentBase() {

    /**
     * Set in onCreate from the "getParcelableArg" key, where the !! throws if the key is missing
     * but a bundle exists. onViewCreated and every row formatter read it, so none of them may run
     * before onCreate has set it.
     */
    lateinit var model: HourListBean

    /**
     * The binding is inflated once with no parent, and onCreateView returns its root scroll view as the
     * root.
     */
    val binding: HourlyDetailBinding by lazy {
        HourlyDetailBinding.inflate(layoutInflater, null, false)
    }
    lateinit var adapter: ForHourlyAdapter
    /**
     * Stays null when the "timezone" key is absent. onViewCreated then formats every time in the
     * device's default zone.
     */
    var timeZone: TimeZoneBean? = null
    override fun surtic() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.rootLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, finishActivity runs instead, and neither model nor timeZone is
        // assigned.
        arguments?.let { bundle ->
            model = bundle.getParcelable("getParcelableArg")!!
            this.timeZone = bundle.getParcelable("timezone")
        } ?: finishActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ForHourlyAdapter()
        // The rows are built here, after onCreate, because buildDetailRows reads model and the
        // unit settings.
        adapter.data = buildDetailRows()
        binding.recyclerView.adapter = adapter
        // This zone is used for both the hidden timeText and the dateText below, so the two always
        // agree.
        val zoneId = timeZone?.timeZone ?: TimeZone.getDefault()

        if (DateFormatUtils.use12HourClock()) {
            binding.timeText.text = DateFormatUtils.formatWithPattern(model.epochDateMillies, "h:mm a", zoneId)
        } else {
            binding.timeText.text = DateFormatUtils.formatWithPattern(model.epochDateMillies, "HH:mm", zoneId)
        }
        // timeText is filled but then hidden. The same time string is shown again, joined with the
        // date, in dateText.
        binding.timeText.visibility = View.GONE
        binding.weatherIcon.setImageResource(
            WeatherIconMapper.getIconRes(model.weatherIcon, model.isDaylight)
        )
        // Unit code 0 selects the Celsius fields and any other code selects the Fahrenheit fields.
        // Math.round rounds halves upward, so 21.5 shows as "22°" and -3.5 as "-3°".
        if (SettingsManager.getTempUnit() == 0) {
            binding.tempText.text = String.format(Locale.getDefault(), "%d°", Math.round(model.tempC))
            binding.feelTempText.text = String.format(
                Locale.getDefault(),
                "%s %d°",
                getString(R.string.string_s_real_feel),
                Math.round(model.realFeelTempC),
            )
        } else {
            binding.tempText.text = String.format(Locale.getDefault(), "%d°", Math.round(model.tempF))
            binding.feelTempText.text = String.format(
                Locale.getDefault(),
                "%s %d°",
                getString(R.string.string_s_real_feel),
                Math.round(model.realFeelTempF)
            )
        }
        binding.weatherDescText.text = model.iconPhrase
        // If date formatting fails, the stack trace is printed and dateText keeps whatever text it
        // had. The rest of the screen is already filled by this point.
        kotlin.runCatching {
            val dateStr = if (SettingsManager.getDateFormat() == 0) {
                DateFormatUtils.formatWithPattern(model.epochDateMillies, "dd/MM  EE", zoneId)
            } else {
                DateFormatUtils.formatWithPattern(model.epochDateMillies, "MM/dd  EE", zoneId)
            }
            val timeStr = if (DateFormatUtils.use12HourClock()) {
                DateFormatUtils.formatWithPattern(model.epochDateMillies, "h:mm a", zoneId)
            } else {
                DateFormatUtils.formatWithPattern(model.epochDateMillies, "HH:mm", zoneId)
            }
            // The time comes first, then the date with the weekday. The date pattern puts two
            // spaces before the weekday.
            binding.dateText.text = "$timeStr $dateStr"
        }.onFailure { throwable ->
            throwable.printStackTrace()
        }
    }

    /**
     * Returns twelve rows in a fixed order that the adapter shows as given. Each unit setting is
     * read once, so all rows built in one call share the same units. A null unit label means the
     * row shows no unit.
     */
    fun buildDetailRows(): List<HourlyDetailItem> {
        val precipUnit = SettingsManager.getPrecipFormat()
        val visibilityUnit = SettingsManager.getVisibilityUnit()
        val windUnit = SettingsManager.getWindUnit()
        val items = ArrayList<HourlyDetailItem>()
        items.add(
            HourlyDetailItem(
                R.mipmap.icon_precipitation_down_rain,
                getString(R.string.string_s_precip),
                model.precipitationProbability.toString(),
                getString(R.string.string_s_precip_percent),
            )
        )
        items.add(
            HourlyDetailItem(
                R.mipmap.icon_precipitation_down_rain,
                getString(R.string.string_s_rain),
                formatRainAmount(precipUnit, model.rain),
                precipUnitLabel(precipUnit),
            )
        )
        items.add(
            HourlyDetailItem(
                R.mipmap.icon_precipitation_down_snow,
                getString(R.string.string_s_snow),
                formatSnowAmount(precipUnit, model.snow),
                precipUnitLabel(precipUnit),
            )
        )
        items.add(
            HourlyDetailItem(
                R.mipmap.icon_precipitation_down_ice,
                getString(R.string.string_s_ice),
                formatIceAmount(precipUnit, model.ice),
                precipUnitLabel(precipUnit),
            )
        )
        items.add(
            HourlyDetailItem(
                R.mipmap.icon_wind_detail_from,
                getString(R.string.string_s_wind_from),
                model.wind.getDirectionName(),
                null,
            )
        )
        items.add(
            HourlyDetailItem(
                R.mipmap.ic_wind_detail_holder_black,
                getString(R.string.string_s_wind_speed),
                formatWindSpeed(windUnit, model.wind),
                windUnitLabel(windUnit),
            )
        )
        items.add(
            HourlyDetailItem(
                R.mipmap.icon_wind_detail_gusts,
                getString(R.string.string_s_wind_gusts),
                formatWindSpeed(windUnit, model.windGust),
                windUnitLabel(windUnit),
            )
        )
        items.add(
            HourlyDetailItem(
                R.mipmap.icon_visibility_unit,
                getString(R.string.string_s_visibility),
                formatVisibility(visibilityUnit, model.visibility),
                visibilityUnitLabel(visibilityUnit),
            )
        )
        items.add(
            HourlyDetailItem(
                R.mipmap.ic_detail_holder_dew_point,
                getString(R.string.string_s_dew_point),
                formatTemperature(model.dewPoint),
                null,
            )
        )
        items.add(
            HourlyDetailItem(
                R.mipmap.ic_detail_holder_humidity,
                getString(R.string.string_s_dity),
                model.relativeHumidity.toString(),
                "%",
            )
        )
        // A missing UV text is shown as "0" rather than left empty.
        items.add(
            HourlyDetailItem(
                R.mipmap.ic_detail_holder_uv_index_black,
                getString(R.string.string_s_uv_index),
                model.uvIndexText ?: "0",
                null,
            )
        )
        items.add(
            HourlyDetailItem(
                R.mipmap.ic_detail_holder_cloud_cover,
                getString(R.string.string_s_cloud_cover),
                model.cloudCover.toString(),
                getString(R.string.string_s_precip_percent),
            )
        )
        return items
    }

    /**
     * Wind unit codes: 0 is km/h, 1 is mph, 3 is knots, and any other code is m/s. formatWindSpeed
     * uses the same mapping, so the two must be changed together or values and labels will not
     * match.
     */
    fun windUnitLabel(unit: Int): String {
        return when (unit) {
            1 -> getString(R.string.str_mph)
            3 -> getString(R.string.str_kt)
            0 -> getString(R.string.str_kmh)
            else -> getString(R.string.str_ms)
        }
    }

    fun formatWindSpeed(windUnit: Int, windBean: WindUnitsBean): String {
        return when (windUnit) {
            1 -> windBean.getSpeedByMph().toString()
            3 -> windBean.getSpeedByKt().toString()
            0 -> windBean.getSpeedByKmh().toString()
            else -> windBean.getSpeedByMs().toString()
        }
    }

    fun visibilityUnitLabel(unit: Int): String {
        return when (unit) {
            1 -> getString(R.string.string_s_mile)
            0 -> getString(R.string.string_s_km)
            else -> getString(R.string.string_s_m)
        }
    }

    /**
     * The stored value is a kilometre string. Code 1 converts it to miles with one decimal, code 0
     * shows it unchanged, and any other code converts it to metres. The "%d" format needs km2m to
     * return a whole-number type. toFloat throws if the string is not numeric.
     */
    fun formatVisibility(visibilityUnit: Int, unitValueBean: UnitValueBean): String {
        return when (visibilityUnit) {
            1 -> String.format(Locale.getDefault(), "%.1f", Units.km2mi(unitValueBean.value.toFloat()))
            0 -> unitValueBean.value
            else -> String.format(Locale.getDefault(), "%d", Units.km2m(unitValueBean.value.toFloat()))
        }
    }

    /**
     * Precipitation codes: 2 is inches, 0 is centimetres, and any other code is millimetres. The
     * snow, rain and ice formatters branch on these same codes.
     */
    fun precipUnitLabel(unit: Int): String {
        return when (unit) {
            2 -> getString(R.string.string_s_precip_in)
            0 -> getString(R.string.string_s_precip_cm)
            else -> getString(R.string.string_s_precip_mm)
        }
    }

    // Snow is given in centimetres; the other units are derived from millimetres.
    fun formatSnowAmount(precipUnit: Int, value: UnitValueBean?): String {
        // A missing amount shows as "0" in every unit, with no conversion and no fixed decimals.
        if (value == null) {
            return "0"
        }
        return when (precipUnit) {
            // The centimetre value is multiplied by 10 to get millimetres before conversion. For
            // example, "1.25" cm under a millimetre setting becomes 12.5 and prints as "12.5". The
            // centimetre setting shows the raw string.
            2 -> BigDecimal(Units.mm2in((10 * value.value.toFloat())).toDouble()).setScale(2, RoundingMode.HALF_UP).toString()
            0 -> value.value
            else -> BigDecimal((10 * value.value.toFloat()).toDouble()).setScale(1, RoundingMode.HALF_UP).toString()
        }
    }

    fun formatRainAmount(precipUnit: Int, value: UnitValueBean?): String {
        if (value == null) {
            return "0"
        }
        // Rain is a millimetre value, so the millimetre setting shows the raw string unchanged.
        // The inch and centimetre results are rounded HALF_UP to two and one decimals. BigDecimal
        // keeps the float's exact binary value, so a result that sits on a rounding boundary can
        // round either way.
        return when (precipUnit) {
            2 -> BigDecimal(Units.mm2in(value.value.toFloat()).toDouble()).setScale(2, RoundingMode.HALF_UP).toString()
            0 -> BigDecimal(Units.mm2cm(value.value.toFloat()).toDouble()).setScale(1, RoundingMode.HALF_UP).toString()
            else -> value.value
        }
    }

    fun formatIceAmount(precipUnit: Int, value: UnitValueBean?): String {
        if (value == null) {
            return "0"
        }
        // Ice uses exactly the same conversions as rain, so both expect millimetre input.
        return when (precipUnit) {
            2 -> BigDecimal(Units.mm2in(value.value.toFloat()).toDouble()).setScale(2, RoundingMode.HALF_UP).toString()
            0 -> BigDecimal(Units.mm2cm(value.value.toFloat()).toDouble()).setScale(1, RoundingMode.HALF_UP).toString()
            else -> value.value
        }
    }

    // The value is given in Fahrenheit.
    fun formatTemperature(valueBean: UnitValueBean): String {
        // Only code 1 shows the raw Fahrenheit string. Every other code converts the value to
        // Celsius and rounds it to a whole degree, so 50.4 °F would show as the rounded Celsius
        // value followed by "°".
        return if (SettingsManager.getTempUnit() == 1) {
            valueBean.value + "°"
        } else {
            Math.round(Units.fahrenheitToCelsius(valueBean.value.toFloat())).toString() + "°"
        }
    }

}
