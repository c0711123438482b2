/*
 * Shows hourly detail items as rows of icon, title, value and an optional unit, in a ListAdapter
 * diffed by CityDiffCallback. Callers set data, which is stored and submitted. Rows are inflated
 * from HourlyForecastItemBinding2 and filled by position from getItem, with no divider handling.
 */
package evdetor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.city.CityDiffCallback
import app.ui.binding.HourlyForecastItemBinding2

class ForHourlyAdapterMore :
    ListAdapter<HourlyDetailItem, ForHourlyAdapterMore.HourlyMoreViewHolder>(CityDiffCallback()) {
    class HourlyMoreViewHolder(val binding: HourlyForecastItemBinding2)
        : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: HourlyMoreViewHolder,
        position: Int
    ) {

        val hourlyDetailItem = getItem(position)
        holder.binding.icon.setImageResource(hourlyDetailItem.drawableId)
        holder.binding.title.text = hourlyDetailItem.title
        holder.binding.value.text = hourlyDetailItem.value

        /**
         * A null or empty unit sets the unit view to GONE. Otherwise it is set back to VISIBLE,
         * because a recycled row may have hidden it.
         */
        if (!hourlyDetailItem.unit.isNullOrEmpty()) {
            holder.binding.unit.visibility = View.VISIBLE
            holder.binding.unit.text = hourlyDetailItem.unit
        } else {
            holder.binding.unit.visibility = View.GONE
        }
    }

    var data: List<HourlyDetailItem>? = emptyList<HourlyDetailItem>()
        set(hourlyList){
            field = hourlyList

            submitList(hourlyList)
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HourlyMoreViewHolder {

        val binding = HourlyForecastItemBinding2
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HourlyMoreViewHolder(binding)
    }

}
