/*
 * Binds a list of daily forecasts into rows, each with a weekday label, a date, day and night
 * icons with their phrases, and a temperature bar placed on a shared scale. The caller sets the
 * scale fields (minC/rangeC and their Fahrenheit twins), the highlights and optionally today, and
 * onBindViewHolder reads them on every bind; changing them does not rebind rows on its own.
 * setData submits a copy of the list for diffing, and setTimeZone forces a full rebind so dates
 * are reformatted. The temperature unit is read from settings at bind time and decides which set
 * of fields is used, and row clicks go through dispatchItemClick to the optional listener.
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
import app.ui.binding.DayProgressHolderBinding
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import live.weather.vitality.local.channel.forecast.R
import java.util.Locale
import java.util.TimeZone

/**
 * 日预报适配器（Kotlin）。
 *
 * 职责：展示逐日的昼夜预报、气温区间进度与高亮区间，并提供点击回调。
 *
 * 输入：`data: List<DailyForecastItemBean>`、时区，以及温度上下限与高亮区间（°C/°F）。
 *
 * 输出：点击回调 `clickListener`，携带位置与条目。
 *
 * 关键逻辑：
 * - `setData` 保存原始列表并提交其副本；
 * - `onBindViewHolder` 分别处理日期、昼夜图标与文案、温度条带与“今天”进度更新；
 * - `setTimeZone` 在时区非空时触发 `notifyDataSetChanged()` 以刷新日期格式。
 */
class DailyForecastAdapter : ListAdapter<DailyForecastItemBean, DailyForecastAdapter.ViewHolder>(CityDiffCallback()) {
    /**
     * Holds the list exactly as passed to setData and is what getData returns; the rows themselves
     * are bound from the copy handed to submitList.
     */
    private var data: List<DailyForecastItemBean>? = emptyList()
    private var timeZone: TimeZone? = null
    private var clickListener: ((Int, DailyForecastItemBean) -> Unit)? = null

    /**
     * rangeC is the top of the Celsius bar scale and minC its bottom, so a temperature sits at
     * (temp - minC) / (rangeC - minC) along the bar; the F pair works the same way in Fahrenheit.
     */
    var rangeC: Int = 0
    var rangeF: Int = 0
    var minC: Int = 0
    var minF: Int = 0
    /**
     * Highlight values are passed to the bar as a fresh mutable copy on each bind, so the bar
     * never holds these lists themselves.
     */
    var highlightsC: List<Int> = ArrayList()
    var highlightsF: List<Int> = ArrayList()
    /**
     * Current conditions; only the first row reads them, to place the now marker on its bar.
     */
    var today: TodayParcelable? = null

    fun getData(): List<DailyForecastItemBean>? = data

    fun setData(data: List<DailyForecastItemBean>?) {
        this.data = data
        // Copying means a new list instance is always submitted, so ListAdapter runs a diff even
        // when the caller passes back the same list object; null clears the rows.
        submitList(if (data != null) data.toMutableList() else null)
    }

    fun getTimeZone(): TimeZone? = timeZone

    fun setTimeZone(tz: TimeZone?) {
        this.timeZone = tz
        // A null zone is stored but leaves the rows as they are; a non-null zone rebinds every
        // row, because the diff callback cannot see a zone change.
        if (tz != null) notifyDataSetChanged()
    }

    fun getItemClickListener(): ((Int, DailyForecastItemBean) -> Unit)? = clickListener

    fun setItemClickListener(listener: ((Int, DailyForecastItemBean) -> Unit)?) {
        this.clickListener = listener
    }

    /**
     * Returning the position makes each row its own view type, so a holder is only reused for the
     * row at that same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DayProgressHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: DayProgressHolderBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 绑定日期、昼夜图标与文案、温度文本与进度条（首项附带“今天”当前温度进度）
        val item = getItem(position)
        /**
         * The first row shows the "today" string in place of its weekday name.
         */
        if (position == 0) {
            holder.binding.tvWeek.text = holder.getContext2().resources.getString(R.string.str_notify_name_today)
        } else {
            holder.binding.tvWeek.text = DateFormatUtils.shortWeekdayName(item.getEpochDateMillis(), timeZone)
        }
        holder.binding.tvDate.text = DateFormatUtils.formatDateLocalized(item.getEpochDateMillis(), timeZone)

        holder.binding.ivDayIcon.setImageResource(WeatherIconMapper.getIconRes(item.getDayIcon(), true))
        holder.binding.ivNightIcon.setImageResource(WeatherIconMapper.getIconRes(item.getNightIcon(), false))

        holder.binding.tvDayIconDesc.text = item.day.iconPhrase
        holder.binding.tvNightIconDesc.text = item.night.iconPhrase

        try {
            val unit = SettingsManager.getTempUnit()
            if (unit == 0) {
                holder.binding.tvTempMaxProgress.text = String.format(Locale.getDefault(), "%d°", item.getTempMaxC())
                holder.binding.tvTempMinProgress.text = String.format(Locale.getDefault(), "%d°", item.getTempMinC())
                // Worked example: minC -5 and rangeC 35 give total 40; a day from 5 to 25 gives
                // min 10 and max 30, so the bar spans 0.25 to 0.75.
                val total = rangeC - minC
                val min = item.getTempMinC() - minC
                val max = item.getTempMaxC() - minC
                val minPercent = min.toFloat() / total
                val maxPercent = max.toFloat() / total
                if (position == 0) {
                    // Without today the now marker is 0f, the same value every other row passes.
                    val nowPercent = if (today != null) (today!!.tempC.toFloat() - minC) / total else 0f
                    holder.binding.progressBarNew.setGradientParams(nowPercent, minPercent, maxPercent, highlightsC.toMutableList())
                } else {
                    holder.binding.progressBarNew.setGradientParams(0f, minPercent, maxPercent, highlightsC.toMutableList())
                }
            } else {
                holder.binding.tvTempMaxProgress.text = String.format(Locale.getDefault(), "%d°", item.getTempMaxF())
                holder.binding.tvTempMinProgress.text = String.format(Locale.getDefault(), "%d°", item.getTempMinF())
                val total = rangeF - minF
                val min = item.getTempMinF() - minF
                val max = item.getTempMaxF() - minF
                val minPercent = min.toFloat() / total
                val maxPercent = max.toFloat() / total
                if (position == 0) {
                    val nowPercent = if (today != null) (today!!.tempF.toFloat() - minF) / total else 0f
                    holder.binding.progressBarNew.setGradientParams(nowPercent, minPercent, maxPercent, highlightsF.toMutableList())
                } else {
                    holder.binding.progressBarNew.setGradientParams(0f, minPercent, maxPercent, highlightsF.toMutableList())
                }
            }
        } catch (t: Throwable) {
            // A failure in the temperature binding is only printed; the row still gets its click
            // listener below.
            t.printStackTrace()
        }

        /**
         * The click reports the position captured at bind time together with that row's item.
         */
        holder.itemView.setOnClickListener { v -> dispatchItemClick(position, item, v) }
    }

    private fun dispatchItemClick(position: Int, bean: DailyForecastItemBean, view: View) {
        clickListener?.let { it(position, bean) }
    }
}
