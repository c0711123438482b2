/*
 * Binds daily forecast beans into RecyclerView rows using one of two layouts, chosen for the whole
 * adapter by the viewType field rather than per item. The single-day layout shows weekday, date,
 * description, icon, max and min temperatures, and a range bar. The bar's start, stop and
 * current-temperature ratios are measured against the adapter-wide min/max fields, in whichever
 * unit SettingsManager reports at bind time. The day-and-night layout shows separate day and night
 * icons, phrases and precipitation, plus sunrise and sunset times. Binding reads today, the
 * bounds, the colors and viewType directly, so callers set them before data is submitted through
 * setData.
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
import app.ui.binding.DailyForecastItemBinding
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import live.weather.vitality.local.channel.forecast.R
import java.util.Locale
import java.util.TimeZone

/**
 * Rows are diffed with CityDiffCallback. In both layouts, position 0 is labelled as today
 * regardless of the bean's date.
 */
class ForDailyItemAdapter : ListAdapter<DailyForecastItemBean, ForDailyItemAdapter.BaseViewHolder>(
    CityDiffCallback()
) {
    /**
     * Read only when binding row 0 of the single-day layout, where its current temperature becomes
     * the bar's marker ratio. While it is null, row 0 passes 0f like every other row.
     */
    var today: TodayParcelable?=null
    var timeZone: TimeZone? = null
        set(timeZone) {
            field = timeZone
            if (timeZone != null) {
                notifyDataSetChanged()
            }
        }
    /**
     * Keeps the list as passed in, including null, while the ListAdapter receives the result of
     * toMutableList().
     */
    var data: List<DailyForecastItemBean>? = emptyList()
        /**
         * Outside the class, writes go through setData so that the stored list and the submitted
         * list stay paired.
         */
        private set
    /**
     * Passed unchanged to progressBarNew.setData for every row bound in Celsius.
     * fahrenheitBarColors plays the same role for rows bound in Fahrenheit.
     */
    var celsiusBarColors: MutableList<Int> = ArrayList()
    var fahrenheitBarColors: MutableList<Int> = ArrayList()
    /**
     * The four bounds are the overall temperature range that every row's bar is scaled against.
     * They are not derived from the data here, so the caller must keep them consistent with the
     * submitted list.
     */
    var minTempF = 0
    var maxTempF = 0
    var minTempC = 0
    var maxTempC = 0

    /**
     * Receives the adapter position captured when the row was bound, together with that row's
     * bean.
     */
    var onItemClickListener: ((Int, DailyForecastItemBean) -> Unit)? = null
    /**
     * A value of 0 selects DayViewHolder, and any other value selects DayNightViewHolder, for
     * every row. onBindViewHolder casts the holder according to this same field.
     */
    var viewType: Int = 0

    /**
     * Keeps the caller's reference in data and submits a fresh mutable copy to the differ. A null
     * argument submits null, which clears the displayed list.
     */
    fun setData(data: List<DailyForecastItemBean>?) {
        this.data = data
        submitList(data?.let { it.toMutableList() })
    }

    /**
     * Every position reports the same type, so all rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 0) {
            return DayViewHolder(
                DailyForecastItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            return DayNightViewHolder(
                DailyForecastDayAndNightBinding.inflateAndAttach(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val bean = getItem(position)
        if (viewType == 0) {
            val dayViewHolder = holder as DayViewHolder
            val binding = dayViewHolder.itemDailyForecastBinding

            if (position == 0) {
                binding.tvSimpleWeek.text =
                    dayViewHolder.getContext2().resources.getString(R.string.str_notify_name_today)
            } else {
                binding.tvSimpleWeek.text = DateFormatUtils.shortWeekdayName(bean.getEpochDateMillis(), this.timeZone)
            }
            binding.tvSimpleDate.text = DateFormatUtils.formatDateLocalized(bean.getEpochDateMillis(), this.timeZone)

            // If reading the description throws, the error is swallowed and the recycled view
            // keeps whatever text it showed before. An OutOfMemoryError only triggers a
            // System.gc() request.
            try {
                binding.tvSimpleDesc.text = bean.getDayDesc()
            } catch (e: Exception) {
            } catch (o: OutOfMemoryError) {
                System.gc()
            }
            binding.imgSimpleIcon
                .setImageResource(WeatherIconMapper.getIconRes(bean.getDayIcon(), true))

            // A unit value of 0 means Celsius, and any other value takes the Fahrenheit branch
            // below.
            if (SettingsManager.getTempUnit() == 0) {
                binding.tvSimpleTempMax.text =
                    String.format(Locale.getDefault(), "%d°", bean.getTempMaxC())
                binding.tvSimpleTempMin.text =
                    String.format(Locale.getDefault(), "%d°", bean.getTempMinC())

                // Ratios place each day within the overall range. For example, with minTempC 10
                // and maxTempC 30 the width is 20, so a day from 15 to 25 gets minStartRatio 0.25
                // and maxStopRatio 0.75.
                val totalTempWidth = (this.maxTempC - this.minTempC).toFloat()
                val minOffset = (bean.getTempMinC() - this.minTempC).toFloat()
                val maxOffset = (bean.getTempMaxC() - this.minTempC).toFloat()
                val minStartRatio = minOffset / totalTempWidth
                val maxStopRatio = maxOffset / totalTempWidth


                // 处理今天的数据（position == 0）
                if (position == 0 && today != null) {
                    // 今天的当前温度比例
                    val todayCurrentTemp = today!!.tempC.toFloat()
                    // Today's current temperature is scaled the same way: 20°C in the 10–30 range
                    // gives 0.5. A value outside the range yields a ratio below 0 or above 1.
                    val todayCurrentOffset = (todayCurrentTemp - this.minTempC).toFloat()
                    val todayCurrentRatio = todayCurrentOffset / totalTempWidth
                    binding.progressBarNew.setData(
                        todayCurrentRatio,
                        minStartRatio,
                        maxStopRatio,
                        this.celsiusBarColors)
                } else {
                    // 其他天没有当前温度
                    binding.progressBarNew.setData(
                        0f,
                        minStartRatio,
                        maxStopRatio,
                        this.celsiusBarColors)
                }
            } else {
                binding.tvSimpleTempMax.text =
                    String.format(Locale.getDefault(), "%d°", bean.getTempMaxF())
                binding.tvSimpleTempMin.text =
                    String.format(Locale.getDefault(), "%d°", bean.getTempMinF())
                // Same scaling as the Celsius branch, but against minTempF and maxTempF, using the
                // Fahrenheit colors.
                val totalTempWidth = (this.maxTempF - this.minTempF).toFloat()
                val minOffset = (bean.getTempMinF() - this.minTempF).toFloat()
                val maxOffset = (bean.getTempMaxF() - this.minTempF).toFloat()
                val minStartRatio = minOffset / totalTempWidth
                val maxStopRatio = maxOffset / totalTempWidth


                // 处理今天的数据（position == 0）
                if (position == 0 && today != null) {
                    // 今天的当前温度比例
                    val todayCurrentTemp = today!!.tempF.toFloat()
                    val todayCurrentOffset = (todayCurrentTemp - this.minTempF).toFloat()
                    val todayCurrentRatio = todayCurrentOffset / totalTempWidth
                    binding.progressBarNew.setData(
                        todayCurrentRatio,
                        minStartRatio,
                        maxStopRatio,
                        this.fahrenheitBarColors)
                } else {
                    // 其他天没有当前温度
                    binding.progressBarNew.setData(
                        0f,
                        minStartRatio,
                        maxStopRatio,
                        this.fahrenheitBarColors)
                }
            }

            // Visibility is decided by the bean-level probability, while the text comes from the
            // day part's probability. The text is written even when the view is hidden.
            try {
                if (bean.precipitationProbability > 0) {
                    binding.tvSimplePrecipValue.visibility = View.VISIBLE
                    binding.tvSimplePrecipValue.text =
                        formatPrecipitation(bean.day)
                } else {
                    binding.tvSimplePrecipValue.visibility = View.GONE
                    binding.tvSimplePrecipValue.text =
                        formatPrecipitation(bean.day)
                }
            } catch (e: Exception) {
            } catch (o: OutOfMemoryError) {
                System.gc()
            }

            // The lambda closes over the bind-time position, not the holder's current adapter
            // position.
            holder.itemView.setOnClickListener(View.OnClickListener { v: View? ->
                onItemClickListener?.invoke(position, bean!!)
            })
        } else {
            val dayNightViewHolder = holder as DayNightViewHolder
            val binding = dayNightViewHolder.itemDailyForecastDayAndNightBinding


            if (position == 0) {
                binding.weekText.text =
                    dayNightViewHolder.getContext2().resources.getString(R.string.str_notify_name_today)
            } else {
                binding.weekText.text = DateFormatUtils.shortWeekdayName(bean.getEpochDateMillis(), this.timeZone)
            }
            binding.dateText.text = DateFormatUtils.formatDateLocalized(bean.getEpochDateMillis(), this.timeZone)


            // This uses the same unit rule as the single-day layout. The ↑ and ↓ prefixes mark the
            // maximum and minimum temperatures.
            if (SettingsManager.getTempUnit() == 0) {
                binding.dayTempText.text =
                    String.format(Locale.getDefault(), "↑%d°", bean.getTempMaxC())
                binding.nightTempText.text =
                    String.format(Locale.getDefault(), "↓%d°", bean.getTempMinC())
            } else {
                binding.dayTempText.text =
                    String.format(Locale.getDefault(), "↑%d°", bean.getTempMaxF())
                binding.nightTempText.text =
                    String.format(Locale.getDefault(), "↓%d°", bean.getTempMinF())
            }
            // The boolean passed to getIconRes is true for the day icon and false for the night
            // icon.
            binding.dayIcon
                .setImageResource(WeatherIconMapper.getIconRes(bean.getDayIcon(), true))
            binding.nightIcon
                .setImageResource(WeatherIconMapper.getIconRes(bean.getNightIcon(), false))
            binding.dayDescText.text = bean.day.shortPhrase
            binding.nightDescText.text = bean.night.shortPhrase

            val sun = bean.sun
            // A time-format setting of 0 gives 12-hour time with an AM/PM marker. Any other value
            // gives 24-hour time.
            val timeFormat: String = if (SettingsManager.getTimeFormat() == 0)
                "h:mm a"
            else
                "HH:mm"
            // Sunrise and sunset are rendered in the adapter's timeZone, not the device's zone.
            val sunrise = DateFormatUtils.formatWithPattern(sun.epochRiseMillies, timeFormat, this.timeZone)
            val sunset = DateFormatUtils.formatWithPattern(sun.getEpochSetMillies(), timeFormat, this.timeZone)

            // Produces the localized label, then a space, then the time, for example the sunrise
            // label followed by "6:05 AM".
            binding.sunriseText.text = java.lang.String.format(
                Locale.getDefault(), "%s %s",
                dayNightViewHolder.getContext2().getText(R.string.string_s_sunrise),
                sunrise)
            binding.sunsetText.text = java.lang.String.format(
                Locale.getDefault(), "%s %s",
                dayNightViewHolder.getContext2().getText(R.string.string_s_sunset),
                sunset)

            holder.itemView.setOnClickListener { v: View? ->
                onItemClickListener?.invoke(position, bean!!)
            }
            // Day and night precipitation are checked independently, so either one can be hidden
            // while the other is shown.
            try {
                if (bean.day.precipitationProbability > 0) {
                    binding.dayPrecipText.visibility = View.VISIBLE
                    binding.dayPrecipText.text =
                        formatPrecipitation(bean.day)
                } else {
                    binding.dayPrecipText.visibility = View.GONE
                    binding.dayPrecipText.text =
                        formatPrecipitation(bean.day)
                }
                if (bean.night.precipitationProbability > 0) {
                    binding.nightPrecipText.visibility = View.VISIBLE
                    binding.nightPrecipText.text =
                        formatPrecipitation(bean.night)
                } else {
                    binding.nightPrecipText.visibility = View.GONE
                    binding.nightPrecipText.text =
                        formatPrecipitation(bean.night)
                }
            } catch (e: Exception) {
            } catch (o: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    /**
     * Renders the probability as an integer percentage, so 40 becomes "40%". The doubled percent
     * sign in the pattern escapes the literal percent.
     */
    private fun formatPrecipitation(bean: DailyForecastItemBean.DayBean): String {
        return String.format(
            Locale.getDefault(),
            "%d%%",
            bean.precipitationProbability
        )
    }

    /**
     * Common supertype, so that onCreateViewHolder can return either holder class.
     */
    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // day view holder - 单日显示
    class DayViewHolder(val itemDailyForecastBinding: DailyForecastItemBinding) :
        BaseViewHolder(itemDailyForecastBinding.root)

    // dayNight view holder - 日夜显示
    class DayNightViewHolder(val itemDailyForecastDayAndNightBinding: DailyForecastDayAndNightBinding) :
        BaseViewHolder(itemDailyForecastDayAndNightBinding.root)
}
