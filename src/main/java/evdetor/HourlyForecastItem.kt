/*
 * Builds one row of a FlexibleAdapter list for a single forecast hour, plus a nested list of
 * twelve detail entries for that hour. The detail entries are built once in init, using the
 * precipitation, visibility and wind unit settings as they are at that moment, and are handed to a
 * private ForHourlyAdapterMore. bindViewHolder reads the temperature unit again on every bind,
 * fills the time, description, icon, temperature and divider, and attaches the nested adapter to
 * the row's inner RecyclerView. A click passes the hour to a weakly held HourForecastListener, if
 * one is set and still alive. The formatting helpers turn the integer unit codes from
 * SettingsManager into text, using Units conversions and BigDecimal HALF_UP rounding.
 */
package evdetor

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.HourForecastListener
import app.ads.IdentifiedItem
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.model.UnitValueBean
import com.calnomex.dimension.willow.rise.suns.model.Units
import com.calnomex.dimension.willow.rise.suns.model.WindUnitsBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import live.weather.vitality.local.channel.forecast.R
import app.settings.SettingsManager
import app.core.DateFormatUtils
import app.core.ViewUtils
import app.core.WeatherIconMapper
import eu.davidea.viewholders.FlexibleViewHolder
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.BigDecimal.ROUND_HALF_UP
import java.util.Locale
import kotlin.math.roundToInt

/**
 * List item for a single hour of the hourly forecast, with a nested list
 * of the detail values of that hour.
 */
class HourlyForecastItem(
    id: String,
    private val hour: HourListBean,
    private val location: LocListBean,
    private val showDivider: Boolean,
    private val context: Context
) : IdentifiedItem<HourlyForecastItem.ItemViewHolder>(id), IFilterable<String> {

    // Nested adapter listing the detail values of this hour.
    private var adapterHourlyAdapter: ForHourlyAdapterMore

    init {
        isSelectable = false
        adapterHourlyAdapter = ForHourlyAdapterMore()
        // The details are computed only here, so a unit setting changed later shows up only in a
        // newly created item. Rebinding this one keeps the old text.
        adapterHourlyAdapter.data = buildDetails()
    }

    /**
     * The callback is held through a WeakReference, so this item does not keep the listener alive.
     * Once it has been reclaimed, clicks do nothing.
     */
    private var listener: WeakReference<HourForecastListener>? = null

    override fun getLayoutRes(): Int {
        return R.layout.for_item_hourly_forecast
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ItemViewHolder {
        return ItemViewHolder(view, adapter)
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {

        val v = holder.itemView
        // Any Throwable thrown while formatting the weekday and date is caught here, so binding
        // always goes on to the time label below.
        try {
            var tags = "${DateFormatUtils.fullWeekdayName(
                hour.epochDateMillies,
                location.timeZone?.timeZone
            )}|${
                DateFormatUtils.formatDateLocalized(
                    hour.epochDateMillies,
                    location.timeZone?.timeZone
                )
            }".split("|")
        }catch (e: Throwable){
            try {
                e.printStackTrace()
            }catch (ex: Exception){
            }catch (me: OutOfMemoryError){
                // System.gc is requested only when printing the stack trace itself runs out of
                // memory. Any other Exception from printing is swallowed.
                System.gc()
            }
        }


        // Time label
        val timeLabel = DateFormatUtils.formatWithPattern(
            hour.epochDateMillies,
            if (DateFormatUtils.use12HourClock()) "hh a" else "HH:mm",
            location.timeZone?.timeZone
        )
        // The pattern follows the 12-hour setting in the location's time zone. "hh a" gives e.g.
        // "03 PM", while "HH:mm" gives "15:00".
        v.findViewById<TextView>(R.id.tv_time).text = timeLabel

        // Description
        v.findViewById<TextView>(R.id.tv_desc).text = hour.iconPhrase
        // Icon
        v.findViewById<ImageView>(R.id.img_simple_icon)
            .setImageResource(WeatherIconMapper.getIconRes(hour.weatherIcon, hour.isDaylight))

        // Temperature
        val temp = if (SettingsManager.getTempUnit() == 1) {
            // Only temperature unit 1 selects tempF. Every other value falls through to tempC.
            hour.tempF
        } else {
            hour.tempC
        }
        // roundToInt rounds halves up, so 21.5 shows as "22°" and -0.5 as "0°".
        v.findViewById<TextView>(R.id.tv_temp).text = String.format(
            Locale.getDefault(),
            "%d°",
            temp.roundToInt()
        )

        // Divider
        v.findViewById<View>(R.id.divider)?.visibility =
            if (showDivider) View.VISIBLE else View.GONE

        // The listener is reset on every bind and forwards to notifyClick. notifyClick does
        // nothing unless a listener was set with setListener.
        v.setOnClickListener {
            notifyClick(this, it)
        }
        val homeRecyclerView = v.findViewById<RecyclerView>(R.id.recycler_view)
        // Every bind assigns the same adapter instance, whose data was fixed in init.
        homeRecyclerView.adapter = adapterHourlyAdapter
    }


    /**
     * The id is lowercased with the default locale and trimmed of characters up to ' ', but the
     * constraint is used as given. Id " Hour-10 " with "hour" gives true, and a null id gives
     * false.
     */
    override fun filter(constraint: String): Boolean {
        val filter = constraint.let { filter ->
            id?.lowercase(Locale.getDefault())?.trim { it <= ' ' }?.let {
                it.contains(filter)
            }
        }
        return filter == true
    }

    override fun shouldNotifyChange(newItem: IFlexible<*>): Boolean {
        // Returns true only when the ids differ. The cast throws ClassCastException if newItem is
        // any other item type.
        return this.id != (newItem as HourlyForecastItem).id

    }

    override fun toString(): String {
        return "CleanSubItem[${super.toString()}]"
    }

    /**
     * A null callback clears the reference. A non-null one replaces any earlier listener.
     */
    fun setListener(callback: HourForecastListener?) {
        callback?.apply {
            listener = WeakReference(this)
        } ?: kotlin.run {
            listener = null
        }
    }

    private fun notifyClick(
        item: HourlyForecastItem,
        view: View
    ) {
        listener?.get()?.onHourForecast(item.hour)
    }

    /**
     * Reads the three unit settings once and adds entries in a fixed order. Rain, snow and ice
     * share precipUnit and its label, wind speed and gusts share windUnits, and entries without a
     * separate unit pass a null label.
     */
    private fun buildDetails(): List<HourlyDetailItem> {
        val precipUnit = SettingsManager.getPrecipFormat()
        val visibilityUnit = SettingsManager.getVisibilityUnit()
        val windUnits = SettingsManager.getWindUnit()
        return mutableListOf<HourlyDetailItem>().apply {
            add(
                HourlyDetailItem(
                    R.mipmap.icon_detail_precipitation,
                    context.getString(R.string.string_s_precip),
                    hour.precipitationProbability.toString(),
                    context.getString(R.string.string_s_precip_percent)
                )
            )
            add(
                HourlyDetailItem(
                    R.mipmap.icon_detail_rain,
                    context.getString(R.string.string_s_rain),
                    formatRainAmount(precipUnit, hour.rain),
                    precipUnitLabel(precipUnit)
                )
            )
            add(
                HourlyDetailItem(
                    R.mipmap.icon_detail_snow,
                    context.getString(R.string.string_s_snow),
                    formatSnowAmount(precipUnit, hour.snow),
                    precipUnitLabel(precipUnit)
                )
            )
            add(
                HourlyDetailItem(
                    R.mipmap.icon_detail_ice,
                    context.getString(R.string.string_s_ice),
                    formatIceAmount(precipUnit, hour.ice),
                    precipUnitLabel(precipUnit)
                )
            )
            add(
                HourlyDetailItem(
                    R.mipmap.icon_wind_from,
                    context.getString(R.string.string_s_wind_from),
                    hour.wind.getDirectionName(),
                    null
                )
            )
            add(
                HourlyDetailItem(
                    R.mipmap.icon_windunit,
                    context.getString(R.string.string_s_wind_speed),
                    formatWindSpeed(windUnits, hour.wind),
                    windUnitLabel(windUnits)
                )
            )
            add(
                HourlyDetailItem(
                    R.mipmap.icon_detail_gusts,
                    context.getString(R.string.string_s_wind_gusts),
                    formatWindSpeed(windUnits, hour.windGust),
                    windUnitLabel(windUnits)
                )
            )
            add(
                HourlyDetailItem(
                    R.mipmap.icon_visibility_unit,
                    context.getString(R.string.string_s_visibility),
                    formatVisibility(visibilityUnit, hour.visibility),
                    visibilityUnitLabel(visibilityUnit)
                )
            )
            // The dew point text already ends in "°", so no separate unit label is given.
            add(
                HourlyDetailItem(
                    R.mipmap.icon_dew_point,
                    context.getString(R.string.string_s_dew_point),
                    formatDewPoint(hour.dewPoint),
                    null
                )
            )
            add(
                HourlyDetailItem(
                    R.mipmap.icon_humidity_n,
                    context.getString(R.string.string_s_dity),
                    hour.relativeHumidity.toString(),
                    "%"
                )
            )
            // A missing UV text is shown as "0".
            add(
                HourlyDetailItem(
                    R.mipmap.icon_uvindex,
                    context.getString(R.string.string_s_uv_index),
                    hour.uvIndexText ?: "0",
                    null
                )
            )
            add(
                HourlyDetailItem(
                    R.mipmap.icon_detail_cloudcover,
                    context.getString(R.string.string_s_cloud_cover),
                    hour.cloudCover.toString(),
                    context.getString(R.string.string_s_precip_percent)
                )
            )
        }
    }

    // Formatting
    // ----------------------------------------------------------------------------------------

    // Precipitation text for the current precipitation setting; format 3 shows the probability.
    private fun formatPrecipitation(hour: HourListBean): String {
        // Rain comes from totalLiquid, but snow is checked first. When snow parses to a positive
        // number, units 0 and 2, and any code other than 0, 2 or 3, return a snow-based value at
        // once; unit 3 falls through to the rain block.
        val rain = hour.totalLiquid
        val snow = hour.snow
        val unit = SettingsManager.getPrecipFormat()
        var text = ""
        if (null != snow) {
            // A snow value that does not parse counts as 0, so the rain block decides the result.
            val snowVal = snow.value.toFloatOrNull() ?: 0F
            if (snowVal * 10 > 0) {
                when (unit) {
                    0 -> return snow.value
                    2 -> return BigDecimal(Units.mm2in(snow.value.toFloat() * 10).toDouble())
                        .setScale(2, ROUND_HALF_UP).toString()
                    3 -> text =
                        String.format(Locale.getDefault(), "%d%%", hour.precipitationProbability)
                    else -> return BigDecimal((snow.value.toFloat() * 10).toDouble())
                        .setScale(1, ROUND_HALF_UP).toString()
                }
            }
        }
        // Unit codes other than 0 to 3 match no branch, and the initial text is returned.
        when (unit) {
            0 ->
                text = if (rain != null) {
                    BigDecimal(Units.mm2cm(rain.value.toFloat()).toDouble()).setScale(2, ROUND_HALF_UP).toString()
                } else {
                    "0.00"
                }
            2 ->
                text = if (rain != null) {
                    BigDecimal(Units.mm2in(rain.value.toFloat()).toDouble()).setScale(2, ROUND_HALF_UP)
                        .toString()
                } else "0.00"
            1 ->
                text = if (rain != null) {
                    // Unit 1 passes the rain value through unchanged and uses "0.0" when there is
                    // no rain or no value.
                    if (null != rain.value) {
                        rain.value
                    } else {
                        "0.0"
                    }
                } else "0.0"
            3 ->
                text = String.format(
                    Locale.getDefault(),
                    "%d%%",
                    hour.precipitationProbability
                )


        }
        return text
    }

    /**
     * A null bean gives "0". Units 0 and 2 convert with Units.mm2cm or Units.mm2in and round to
     * one or two decimals, and other codes return the raw value or "0". A null value in units 0
     * and 2 fails on !!, and a non-numeric one makes toFloat throw.
     */
    fun formatRainAmount(unit: Int, rain: UnitValueBean?): String {
        if (rain == null) return "0"
        return when (unit) {
            // BigDecimal(double) keeps the float's exact binary value. 0.15f is 0.15000000596…,
            // which rounds to "0.2".
            0 -> BigDecimal(Units.mm2cm(rain.value!!.toFloat()).toDouble()).setScale(1, ROUND_HALF_UP)
                .toString()

            2 -> BigDecimal(Units.mm2in(rain.value!!.toFloat()).toDouble()).setScale(2, ROUND_HALF_UP)
                .toString()

            else -> rain.value ?: "0"
        }
    }

    /**
     * Unlike rain and ice, unit 0 returns the raw value unchanged, while precipUnitLabel(0) still
     * supplies the label. The other codes scale by ten first, so "0.4" becomes "4.0" for any code
     * other than 0 or 2.
     */
    fun formatSnowAmount(unit: Int, snowfall: UnitValueBean?): String {
        if (snowfall == null) return "0"
        return when (unit) {
            0 -> snowfall.value!!
            2 -> BigDecimal(
                Units.mm2in((snowfall.value!!.toFloat()) * 10).toDouble()
            ).setScale(2, ROUND_HALF_UP).toString()

            else -> (BigDecimal(
                (snowfall.value!!.toFloat() * 10).toDouble()
            )).setScale(1, ROUND_HALF_UP).toString()
        }
    }

    /**
     * Same unit mapping and rounding as formatRainAmount, except that any code other than 0 or 2
     * returns the raw value with no "0" fallback.
     */
    fun formatIceAmount(
        unit: Int,
        ice: UnitValueBean?
    ): String {
        if (ice == null) return "0"
        return when (unit) {
            0 -> BigDecimal(Units.mm2cm(ice.value!!.toFloat()).toDouble()).setScale(1, ROUND_HALF_UP)
                .toString()

            2 -> BigDecimal(Units.mm2in(ice.value!!.toFloat()).toDouble()).setScale(2, ROUND_HALF_UP)
                .toString()

            else -> ice.value
        }
    }

    /**
     * Code 0 shows the raw value, code 1 goes through Units.km2mi with one decimal, and any other
     * code goes through Units.km2m. These match visibilityUnitLabel, and the default locale picks
     * the decimal separator, e.g. "1,2" in German.
     */
    fun formatVisibility(unit: Int, unitValueBean: UnitValueBean): String {
        return when (unit) {
            0 -> unitValueBean.value
            1 -> String.format(Locale.getDefault(), "%.1f", Units.km2mi(unitValueBean.value!!.toFloat()))
            else -> String.format(Locale.getDefault(), "%d", Units.km2m(unitValueBean.value!!.toFloat()))
        }
    }

    /**
     * The codes match the precipitation formatters: 0 and 2 have their own labels, and every other
     * code, including 1 and 3, gets the mm label.
     */
    fun precipUnitLabel(unit: Int): String = when (unit) {
        0 -> context.getString(R.string.string_s_precip_cm)
        2 -> context.getString(R.string.string_s_precip_in)
        else -> context.getString(R.string.string_s_precip_mm)
    }

    /**
     * Code 0 gives km/h, 1 mph, 3 kt and any other code m/s. windUnitLabel must use the same
     * mapping, or the number and its label disagree.
     */
    fun formatWindSpeed(
        unit: Int,
        windBean: WindUnitsBean
    ): String {
        return when (unit) {
            1 -> windBean.getSpeedByMph().toString()
            0 -> windBean.getSpeedByKmh().toString()
            3 -> windBean.getSpeedByKt().toString()
            else -> windBean.getSpeedByMs().toString()
        }
    }

    fun visibilityUnitLabel(unit: Int): String {
        return when (unit) {
            1 -> context.getString(R.string.string_s_mile)
            0 -> context.getString(R.string.string_s_km)
            else -> context.getString(R.string.string_s_m)
        }
    }

    /**
     * The labels come from App.instance rather than the item's context, but the code-to-label
     * mapping is the same as in formatWindSpeed.
     */
    fun windUnitLabel(unit: Int): String {
        return when (unit) {
            1 -> App.instance.getString(R.string.str_mph)
            0 -> App.instance.getString(R.string.str_kmh)
            3 -> App.instance.getString(R.string.str_kt)
            else -> App.instance.getString(R.string.str_ms)
        }
    }

    /**
     * With temperature unit 1 the stored value is shown unchanged. Otherwise it passes through
     * Units.fahrenheitToCelsius and Math.round, so 20.5 shows as "21°" and -0.5 as "0°".
     */
    fun formatDewPoint(valueBean: UnitValueBean): String {
        return buildString {
            val value = if (SettingsManager.getTempUnit() == 1)
                valueBean.value
            else {
                Math.round(Units.fahrenheitToCelsius((valueBean.value!!.toFloat()))).toString()
            }
            append("$value°")
        }
    }

    class ItemViewHolder(itemView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(itemView, adapter, false) {

        /**
         * Left empty, so no scroll animation runs for this row.
         */
        override fun scrollAnimators(
            animators: List<Animator>,
            position: Int,
            isForward: Boolean
        ) {
            // No animation
        }

        /**
         * The 4 dp elevation is converted to pixels on each call.
         */
        override fun getActivationElevation(): Float {
            return ViewUtils.dpToPx(4f).toFloat()
        }
    }
}
