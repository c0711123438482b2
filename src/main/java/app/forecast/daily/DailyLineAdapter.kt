/*
 * Binds daily forecasts into compact rows showing the weekday, date, day and night icons with
 * phrases, the max and min temperature, and the day and night chance of precipitation. setData
 * submits a fresh copy to the ListAdapter differ and keeps the original for getData, and
 * setTimeZone triggers a full rebind so dates follow the new zone. The temperature unit comes from
 * settings on each bind, and row clicks are forwarded with position and item to the optional
 * listener.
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
import app.settings.SettingsManager
import app.ui.binding.DayHolderLineItemBinding
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import java.util.Locale
import java.util.TimeZone

/**
 * 日预报列表项适配器（Kotlin）。
 *
 * 职责：展示逐日的日期、昼夜图标与文案、最高/最低气温与降水概率，并提供点击回调。
 *
 * 输入：`data: List<DailyForecastItemBean>`、时区信息（影响日期展示）。
 *
 * 输出：点击回调 `clickListener`，携带位置与条目。
 *
 * 关键逻辑：
 * - 使用 `DiffUtil` 比对列表变化；
 * - `setTimeZone` 在时区非空时触发 `notifyDataSetChanged()`；
 * - 降水概率文本由 `formatPrecipitation` 统一构造；
 * - 温度绑定异常捕获并打印，降水绑定异常忽略（内存不足时触发 GC）。
 */
class DailyLineAdapter : ListAdapter<DailyForecastItemBean, DailyLineAdapter.ViewHolder>(CityDiffCallback()) {
    /**
     * The original list from setData; rows are bound from the copy given to submitList.
     */
    private var data: List<DailyForecastItemBean>? = emptyList()
    private var timeZone: TimeZone? = null
    private var clickListener: ((Int, DailyForecastItemBean) -> Unit)? = null

    fun getData(): List<DailyForecastItemBean>? = data

    fun setData(data: List<DailyForecastItemBean>?) {
        this.data = data
        // The copy is always a new instance, so ListAdapter diffs it rather than skipping a list
        // it already holds.
        submitList(if (data != null) data.toMutableList() else null)
    }

    fun getTimeZone(): TimeZone? = timeZone

    fun setTimeZone(tz: TimeZone?) {
        this.timeZone = tz
        // Only a non-null zone rebinds all rows, because item diffs alone would not reformat the
        // dates.
        if (tz != null) notifyDataSetChanged()
    }

    fun getItemClickListener(): ((Int, DailyForecastItemBean) -> Unit)? = clickListener

    fun setItemClickListener(listener: ((Int, DailyForecastItemBean) -> Unit)?) {
        this.clickListener = listener
    }

    /**
     * With no getItemViewType override, all rows share one view type and holders are recycled
     * across positions, so each bind must set every view explicitly.
     */
    class ViewHolder(val binding: DayHolderLineItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DayHolderLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /** 将降水概率格式化为百分比文本。 */
    private fun formatPrecipitation(day: DailyForecastItemBean.DayBean): String {
        // The doubled percent sign prints a literal %, so a probability of 40 becomes "40%", with
        // digits in the default locale.
        return String.format(Locale.getDefault(), "%d%%", day.precipitationProbability)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 绑定日期、图标、昼夜简要天气、气温与降水概率
        val item = getItem(position)
        holder.binding.tvWeek.text = DateFormatUtils.shortWeekdayName(item.getEpochDateMillis(), timeZone)
        holder.binding.tvDate.text = DateFormatUtils.formatDateLocalized(item.getEpochDateMillis(), timeZone)

        holder.binding.ivDayIcon.setImageResource(WeatherIconMapper.getIconRes(item.getDayIcon(), true))
        holder.binding.ivNightIcon.setImageResource(WeatherIconMapper.getIconRes(item.getNightIcon(), false))

        holder.binding.tvDayIconDesc.text = item.day.iconPhrase
        holder.binding.tvNightIconDesc.text = item.night.iconPhrase

        try {
            val unit = SettingsManager.getTempUnit()
            // Unit 0 selects the Celsius getters; any other value selects Fahrenheit.
            if (unit == 0) {
                holder.binding.tvTempMaxProgress.text = String.format(Locale.getDefault(), "%d°", item.getTempMaxC())
                holder.binding.tvTempMinProgress.text = String.format(Locale.getDefault(), "%d°", item.getTempMinC())
            } else {
                holder.binding.tvTempMaxProgress.text = String.format(Locale.getDefault(), "%d°", item.getTempMaxF())
                holder.binding.tvTempMinProgress.text = String.format(Locale.getDefault(), "%d°", item.getTempMinF())
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        try {
            // A chance of zero or below hides the label. Both branches still set visibility and
            // text, so a recycled holder never keeps the state of an earlier row.
            if (item.day.precipitationProbability > 0) {
                holder.binding.tvSimplePrecipValue.visibility = View.VISIBLE
                holder.binding.tvSimplePrecipValue.text = formatPrecipitation(item.day)
            } else {
                holder.binding.tvSimplePrecipValue.visibility = View.GONE
                holder.binding.tvSimplePrecipValue.text = formatPrecipitation(item.day)
            }
            // The night part goes through the same formatter, which takes the day-part type.
            if (item.night.precipitationProbability > 0) {
                holder.binding.tvSimplePrecipValueNight.visibility = View.VISIBLE
                holder.binding.tvSimplePrecipValueNight.text = formatPrecipitation(item.night)
            } else {
                holder.binding.tvSimplePrecipValueNight.visibility = View.GONE
                holder.binding.tvSimplePrecipValueNight.text = formatPrecipitation(item.night)
            }
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            // Any other exception in the precipitation binding is dropped without logging; an
            // out-of-memory error requests garbage collection and the bind carries on to the click
            // listener.
            System.gc()
        }

        // The listener is reattached on every bind so it reports this row's current position and
        // item.
        holder.itemView.setOnClickListener { v -> dispatchItemClick(position, item, v) }
    }

    private fun dispatchItemClick(position: Int, bean: DailyForecastItemBean, view: View) {
        clickListener?.let { it(position, bean) }
    }
}
