/*
 * Turns a list of daily forecast beans into rows showing weekday, date, high and low temperature,
 * day and night icons and phrases, sunrise and sunset, and precipitation chances. Callers set data
 * to hand a list to submitList, and may set timeZone so every bound row is redrawn with dates and
 * times in that zone. Each bind reads the temperature-unit and time-format settings from
 * SettingsManager, so a settings change appears only when rows are bound again. A tap on a row
 * calls onItemClickListener with the position and bean from that row's last bind.
 */
package app.forecast.daily

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatUtils
import app.city.CityDiffCallback
import app.core.WeatherIconMapper
import app.core.getContext2
import app.settings.SettingsManager
import app.ui.binding.DailyForecastDayAndNightBinding
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import live.weather.vitality.local.channel.forecast.R
import java.util.Locale
import java.util.TimeZone

/**
 * Binds a list of days, each with a day half and a night half, to one row layout. Rows are
 * compared by CityDiffCallback, so the list must be replaced through data for changes to be
 * diffed.
 */
class DailyForecastAdapter3 : ListAdapter<DailyForecastItemBean, DailyForecastAdapter3.DailyViewHolder>(CityDiffCallback()) {
    /**
     * Forwards a row tap to onItemClickListener with position and bean only; nothing happens while
     * the listener is null.
     */
    private fun dispatchClick(position: Int, bean: DailyForecastItemBean, view: View) {
        onItemClickListener?.invoke(position, bean)
    }

    /**
     * Used for weekday, date and sun times, and passed to DateFormatUtils even when null. Setting
     * null only stores it, while any non-null value calls notifyDataSetChanged so rows bound under
     * the old zone are formatted again.
     */
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            value?.let {
                notifyDataSetChanged()
            }
        }

    var onItemClickListener: ((Int, DailyForecastItemBean) -> Unit)? = null

    /**
     * Stores the list and submits that same instance; ListAdapter ignores a resubmit of the list
     * it already holds, and null clears all rows.
     */
    var data: List<DailyForecastItemBean>? = emptyList()
        set(value) {
            field = value
            submitList(value)
        }

    class DailyViewHolder(val binding: DailyForecastDayAndNightBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DailyForecastDayAndNightBinding.inflateAndAttach(inflater, parent, false)
        return DailyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DailyViewHolder, position: Int) {
        val item = getItem(position)
        // set week text
        if (position == 0) {
            // The first row always reads as today, whatever date its bean carries.
            holder.binding.weekText.text = holder.getContext2().resources.getString(R.string.str_notify_name_today)
        } else {
            holder.binding.weekText.text = DateFormatUtils.shortWeekdayName(item.getEpochDateMillis(), timeZone)
        }
        holder.binding.dateText.text = DateFormatUtils.formatDateLocalized(item.getEpochDateMillis(), timeZone)

        // Temperature-unit setting 0 selects Celsius; any other value shows Fahrenheit.
        val isTempUnitC = SettingsManager.getTempUnit() == 0
        with(holder.binding) {
            if (isTempUnitC) {
                // The maximum goes to the day half with an up arrow and the minimum to the night
                // half with a down arrow, so a maximum of 21 shows as ↑21°.
                dayTempText.text = String.format(Locale.getDefault(), "↑%d°", item.getTempMaxC())
                nightTempText.text = String.format(Locale.getDefault(), "↓%d°", item.getTempMinC())
            } else {
                dayTempText.text = String.format(Locale.getDefault(), "↑%d°", item.getTempMaxF())
                nightTempText.text = String.format(Locale.getDefault(), "↓%d°", item.getTempMinF())
            }
            dayIcon.setImageResource(WeatherIconMapper.getIconRes(item.getDayIcon(), isDay = true))
            nightIcon.setImageResource(WeatherIconMapper.getIconRes(item.getNightIcon(), isDay = false))

            dayDescText.text = item.day.shortPhrase
            nightDescText.text = item.night.shortPhrase
        }
        val sun = item.sun
        // Time-format setting 0 gives a 12-hour clock such as 6:05 AM; any other value gives
        // 24-hour 06:05.
        val pattern = if (SettingsManager.getTimeFormat() == 0) "h:mm a" else "HH:mm"

        val sunriseTime = DateFormatUtils.formatWithPattern(sun.epochRiseMillies, pattern, timeZone)
        val sunsetTime = DateFormatUtils.formatWithPattern(sun.getEpochSetMillies(), pattern, timeZone)
        holder.binding.sunriseText.text = "${holder.getContext2().getText(R.string.string_s_sunrise)} $sunriseTime"
        holder.binding.sunsetText.text = "${holder.getContext2().getText(R.string.string_s_sunset)} $sunsetTime"

        // Set again on every bind, so a recycled view never keeps the tap target of a row it
        // showed before.
        holder.itemView.setOnClickListener {
            dispatchClick(position, item, it)
        }
        // A half's chance text is shown only when above 0, though it is filled either way. An
        // Exception here is caught and ignored, and an OutOfMemoryError leads to a System.gc()
        // call, so binding ends without rethrowing.
        try {
            if (item.day.precipitationProbability > 0) {
                with(holder.binding.dayPrecipText) {
                    visibility = View.VISIBLE
                    text = formatPrecipitation(item.day)
                }
            } else {
                with(holder.binding.dayPrecipText) {
                    visibility = View.GONE
                    text = formatPrecipitation(item.day)
                }
            }
            if (item.night.precipitationProbability > 0) {
                with(holder.binding.nightPrecipText) {
                    visibility = View.VISIBLE
                    text = formatPrecipitation(item.night)
                }
            } else {
                with(holder.binding.nightPrecipText) {
                    visibility = View.GONE
                    text = formatPrecipitation(item.night)
                }
            }
        } catch (e: Exception) {
            // ignore
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Prints the probability as a whole percent, e.g. 40 becomes 40%.
     */
    private fun formatPrecipitation(bean: DailyForecastItemBean.DayBean): String {
        return String.format(Locale.getDefault(), "%d%%", bean.precipitationProbability)
    }
}
