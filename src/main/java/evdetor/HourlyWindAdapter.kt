/*
 * Binds hourly wind entries into RecyclerView rows through ListAdapter. Callers set data to submit
 * a fresh list for diffing, and set timeZone to rebind every row. Each bind rotates the direction
 * icon by compass code and formats the time and AM/PM label in timeZone. It also shows the
 * direction name and installs a click callback that reports the position and item.
 */
package evdetor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatUtils
import app.city.CityDiffCallback
import app.ui.binding.WindDetailHourlyHolderBinding
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import java.util.TimeZone

/**
 * Rows are diffed by CityDiffCallback, so assigning data or calling submitList only rebinds
 * rows that changed.
 */
class HourlyWindAdapter : ListAdapter<HourListBean, HourlyWindAdapter.ViewHolder>( CityDiffCallback()) {

    var data: List<HourListBean>? = emptyList()
        set(value) {
            field = value
            // A copy is submitted because ListAdapter ignores a submission of the same list
            // instance. A null value clears the rows.
            submitList(value?.toMutableList())
        }

    var isCompact: Boolean = false
    var onItemClick: ((position: Int, item: HourListBean) -> Unit)? = null
    var timeZone: TimeZone? = null
        set(value){
            field = value;
            // Only a non-null zone forces a full rebind. Setting null leaves rows formatted with
            // the old zone until they are bound again.
            if(value != null)
            notifyDataSetChanged();
        }





    /**
     * attachToRoot is false because RecyclerView attaches the row views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context);
        val binding = WindDetailHourlyHolderBinding.inflate(inflater, parent, false);
        return ViewHolder(binding);
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position);
        // Codes not listed here, including null, match no branch, so the icon keeps whatever
        // rotation it already had. "C" and "N" set the same angle.
        when (item.wind.direction?.english) {
            "C" -> {
                holder.adapterBinding.typeIcon.setRotation(495.0f)
            }
            "E" -> {
                holder.adapterBinding.typeIcon.setRotation(585.0f)
            }
            "N" -> {
                holder.adapterBinding.typeIcon.setRotation(495.0f)
            }
            "S" -> {
                holder.adapterBinding.typeIcon.setRotation(675.0f)
            }
            "W" -> {
                holder.adapterBinding.typeIcon.setRotation(765.0f)
            }
            "NW" -> {
                holder.adapterBinding.typeIcon.setRotation(810.0f)
            }
            "NE" -> {
                holder.adapterBinding.typeIcon.setRotation(540.0f)
            }
            "SE" -> {
                holder.adapterBinding.typeIcon.setRotation(630.0f)
            }
            "SW" -> {
                holder.adapterBinding.typeIcon.setRotation(720.0f)
            }

            "ENE" -> {
                holder.adapterBinding.typeIcon.setRotation(562.5f)
            }
            "ESE" -> {
                holder.adapterBinding.typeIcon.setRotation(607.5f)
            }
            "NNE" -> {
                holder.adapterBinding.typeIcon.setRotation(517.5f)
            }
            "NNW" -> {
                holder.adapterBinding.typeIcon.setRotation(832.5f)
            }
            "SSE" -> {
                holder.adapterBinding.typeIcon.setRotation(652.5f)
            }
            "SSW" -> {
                holder.adapterBinding.typeIcon.setRotation(697.5f)
            }
            "WNW" -> {
                holder.adapterBinding.typeIcon.setRotation(787.5f)
            }
            "WSW" -> {
                holder.adapterBinding.typeIcon.setRotation(742.5f)
            }
        }
        holder.adapterBinding.timeText.text = DateFormatUtils.formatTimeAdaptive(item.epochDateMillies, timeZone);
        holder.adapterBinding.labelText.text = DateFormatUtils.formatAmPm(item.epochDateMillies, timeZone)
        // The AM/PM label is shown when use12HourClock() returns true and hidden otherwise.
        holder.adapterBinding.labelText.visibility = if(DateFormatUtils.use12HourClock()) View.VISIBLE
        else View.GONE
        holder.adapterBinding.percentText.text = item.wind.getDirectionName()
        // The listener captures the position and item from this bind and is replaced on each
        // rebind. Nothing happens when onItemClick is null.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(position, item);
        }

    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row views directly.
     */
    class ViewHolder(val adapterBinding: WindDetailHourlyHolderBinding) :
        RecyclerView.ViewHolder(adapterBinding.root) {

    }
}
