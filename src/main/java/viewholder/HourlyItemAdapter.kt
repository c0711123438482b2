/*
 * Shows hourly forecast rows, each with a time, an AM/PM label, an optional temperature, a weather
 * icon and a precipitation chance. Rows come from the data property rather than from the
 * ListAdapter's submitted list: getItemCount and getItem both read data. Setting data or timeZone
 * redraws every row. A row click goes from the view's listener through onItemClick and
 * dispatchClick to clickListener, which receives the position and item captured at bind time.
 */
package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatUtils
import app.city.CityDiffCallback
import app.core.WeatherIconMapper
import app.settings.SettingsManager
import app.ui.binding.HourlyForestItemBinding
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import java.util.Locale
import java.util.TimeZone

class HourlyItemAdapter : ListAdapter<HourListBean, HourlyItemAdapter.HourlyViewHolder>(CityDiffCallback()) {
    var showTemperature = false

    /**
     * Null is allowed and gives zero rows; getItem reads it with !!, so it is only reached while
     * data is non-null.
     */
    var data: List<HourListBean>? = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Passed as-is to DateFormatUtils on each bind, so a change shows only through the full redraw
     * triggered here.
     */
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class HourlyViewHolder(adapterbining: HourlyForestItemBinding) :
        RecyclerView.ViewHolder(adapterbining.root) {
        val binding = adapterbining
    }

    var clickListener: ((Int, HourListBean) -> Unit)? = null
        private set
    fun setOnItemClickListener(listener: ((Int, HourListBean) -> Unit)?) {
        this.clickListener = listener
    }

    protected fun onItemClick(position: Int, item: HourListBean, view: View) {
        dispatchClick(position, item, view)
    }

    private fun formatPrecipitation(item: HourListBean): String {
        // For example, a probability of 40 gives "40%", because %% writes a literal percent sign.
        return String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)
    }

    private fun dispatchClick(position: Int, item: HourListBean, view: View) {
        clickListener?.invoke(position, item)
    }

    override fun getItemCount(): Int {
        val it = data
        return it?.size ?: 0
    }

    /**
     * Overrides ListAdapter.getItem so that binding reads data instead of the differ's current
     * list.
     */
    public override fun getItem(position: Int): HourListBean {
        return data!![position]
    }

    override fun onBindViewHolder(holder: HourlyViewHolder, position: Int) {
        val hourData = getItem(position)
       holder.binding.timeText.text =DateFormatUtils.formatTimeAdaptive(hourData.epochDateMillies, timeZone)
        holder.binding.infoTextA.text = DateFormatUtils.formatAmPm( hourData.epochDateMillies, timeZone)
        // The AM/PM text shows when use12HourClock() is true and is hidden otherwise.
        holder.binding.infoTextA.visibility = if (DateFormatUtils.use12HourClock()) View.VISIBLE else View.GONE
        if (showTemperature) {
            // The global unit setting is read on every bind: 0 selects tempC and any other value
            // selects tempF, each passed through toInt.
            holder.binding.tempText.text = String.format(Locale.getDefault(), "%d°", if (SettingsManager.getTempUnit() == 0) hourData.tempC.toInt() else hourData.tempF.toInt())
            holder.binding.tempText.visibility = View.VISIBLE
        } else {
            holder.binding.tempText.visibility = View.GONE
        }
        holder.binding.imgIcon.setImageResource(
            WeatherIconMapper.getIconRes(
                hourData.weatherIcon,
                hourData.isDaylight
            )
        )

        // Handle rain probability visibility
        if (hourData.precipitationProbability > 0) {
            holder.binding.rainText.visibility = View.VISIBLE
            holder.binding.rainText.text = formatPrecipitation(hourData)
        } else {
            holder.binding.rainText.visibility = View.GONE
            holder.binding.rainText.text = formatPrecipitation(hourData)
        }
        // A fresh listener is set on each bind, replacing the one left from the item this recycled
        // view showed before.
        holder.itemView.setOnClickListener { v: View ->
            onItemClick(position, hourData, v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HourlyForestItemBinding.inflate(inflater, parent, false)
        return HourlyViewHolder(binding)
    }

}
