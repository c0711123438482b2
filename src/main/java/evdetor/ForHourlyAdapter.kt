/*
 * Shows hourly detail rows (icon, title, value, optional unit and a divider line) in a ListAdapter
 * diffed by CityDiffCallback. Setting data stores the list and submits it. onCreateViewHolder
 * inflates HourlyDetailInfoItemBinding, and onBindViewHolder fills each row from getItem.
 */
package evdetor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.city.CityDiffCallback
import app.ui.binding.HourlyDetailInfoItemBinding

class ForHourlyAdapter :
    ListAdapter<HourlyDetailItem, ForHourlyAdapter.HourlyViewHolder>(CityDiffCallback()) {

    class HourlyViewHolder(val binding: HourlyDetailInfoItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(
        holder: HourlyViewHolder,
        position: Int
    ) {

        val hourlyDetailItem = getItem(position)

        holder.binding.ivIcon.setImageResource(hourlyDetailItem.drawableId)
        holder.binding.tvTitle.text = hourlyDetailItem.title
        holder.binding.tvValue.text = hourlyDetailItem.value
        /**
         * A null or empty unit sets tvUnit to GONE, so it takes no space. Otherwise it is made
         * VISIBLE again in case a recycled row hid it.
         */
        holder.binding.tvUnit.run {
            if (!hourlyDetailItem.unit.isNullOrEmpty()) {
                visibility = View.VISIBLE
                holder.binding.tvUnit.text = hourlyDetailItem.unit
            } else {
                visibility = View.GONE
            }
        }
        /**
         * Only the row whose position is data's last index hides idViewLine. With three items,
         * that is position 2. Anything thrown here is printed, and the line keeps its previous
         * visibility.
         */
        try {
            if (position == data!!.size - 1) {
                holder.binding.idViewLine.visibility = View.GONE
            } else {
                holder.binding.idViewLine.visibility = View.VISIBLE
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    var data: List<HourlyDetailItem>? = emptyList<HourlyDetailItem>()
        set(hourlyList){
            // ListAdapter ignores a second submit of the same list instance, so changes must
            // arrive as a new list.
            field = hourlyList

            submitList(hourlyList)
        }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HourlyViewHolder {

        val binding = HourlyDetailInfoItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HourlyViewHolder(binding)
    }




}
