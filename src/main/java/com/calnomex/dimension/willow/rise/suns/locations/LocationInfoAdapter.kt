/*
 * Shows saved locations in a RecyclerView, one row per entry in data. Rows get weather details
 * from data1, looked up by each location's key. selectedKey marks one row with an icon. enableDrag
 * turns the delete button into a drag handle. Each property setter redraws the whole list.
 * onItemMove, called through ForItemTouchHelperAdapter, reorders the adapter's own mutable copy of
 * data in place. Row clicks and delete presses are passed out through the two listener callbacks.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.WeatherIconMapper
import app.core.areEqual
import app.core.getContext2
import app.settings.SettingsManager
import app.ui.binding.LocationInfoItemBinding
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import java.util.Collections
import kotlin.math.roundToInt
import live.weather.vitality.local.channel.forecast.R

class LocationInfoAdapter : RecyclerView.Adapter<LocationInfoAdapter.LocationInfoHolder>(),
    ForItemTouchHelperAdapter {

    /**
     * Null is allowed and shows an empty list.
     */
    var data: List<LocationListParcelable>? = emptyList()
        set(list) {
            // When areEqual reports the lists as equal, the refresh is skipped. Otherwise a
            // mutable copy is stored, which is what lets onItemMove swap entries in place.
            if (!field.areEqual(list)) {
                field = if (list == null) null else list.toMutableList()
                notifyDataSetChanged()
            }
        }
    /**
     * Maps a location key to its current weather. Unlike data, it has no equality check, so every
     * assignment redraws all rows.
     */
    var data1: Map<String, TodayParcelable> = emptyMap()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * While true, each row's delete button shows a drag handle and deletion is disabled.
     */
    override var enableDrag = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedKey: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Receives the row's LocationListParcelable when a row is tapped.
     */
    var itemClickedListenr: ((LocationListParcelable) -> Unit)? = null
    var deleteItemListener: ((LocationListParcelable) -> Unit)? = null


    /**
     * Returning 0 for null data means onBindViewHolder is never called while data is null, which
     * keeps the later data!! from failing.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(holder: LocationInfoHolder, position: Int) {
        val data = data!!
        val list = data[position]
        holder.adapterBinding.tvLocation.text = list.localizedName
        with(list) {
            holder.adapterBinding.tvAdmin.text = administrativeName
            // INVISIBLE rather than GONE keeps the row layout the same whether or not the row is
            // selected.
            if (key == selectedKey) holder.adapterBinding.imgMyLocation.visibility = View.VISIBLE else holder.adapterBinding.imgMyLocation.visibility = View.INVISIBLE
            holder.adapterBinding.btnDelete.setImageResource(if (enableDrag) R.drawable.ic_drag_handle else R.drawable.ic_close_white)
            holder.adapterBinding.btnDelete.isClickable = !enableDrag
            // Listeners are set again on every bind, so a recycled holder always reports its
            // current item. Inside with(list), this is that item.
            holder.adapterBinding.btnDelete.setOnClickListener {
                if (!enableDrag) deleteItemListener?.invoke(this)
            }
            holder.itemView.setOnClickListener { itemClickedListenr?.invoke(this) }
            // Weather is bound only when the map holds this row's key; otherwise the weather
            // views are cleared.
            if (data1[key] == null) {
                holder.adapterBinding.idAppCompatTempratueNum.text = ""
                holder.adapterBinding.aivResDrawable.setImageDrawable(null)
                holder.adapterBinding.ivLoc.setImageDrawable(null)
            }
            // Temperature text is the rounded value plus a unit string. When getTempUnit() is 0,
            // tempC 21.6 gives "22" followed by string_c; any other unit uses tempF and string_f.
            data1.takeIf { data1.isNotEmpty() }?.also {
                it[key]?.also {
                    holder.adapterBinding.idAppCompatTempratueNum.text = StringBuilder().append(
                        if (SettingsManager.getTempUnit() == 0)
                            it.tempC.roundToInt() else it.tempF.roundToInt()
                    ).append(
                        if (SettingsManager.getTempUnit() == 0)
                            holder.getContext2().getString(R.string.string_c) else holder.getContext2().getString(
                            R.string.string_f
                        )
                    ).toString()

                    // The icon and the themed background are both chosen from the same iconId and
                    // are set only when iconId is non-null.
                    it.iconId?.also { iconId ->
                        holder.adapterBinding.aivResDrawable.setImageResource(
                            WeatherIconMapper.getIconRes(
                                iconId,
                                false
                            )
                        )
                        holder.adapterBinding.ivLoc.setImageResource(
                            WeatherIconMapper.getThemedBackgroundRes(
                                iconId,
                                false
                            )
                        )
                    }

                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationInfoHolder =
        LocationInfoHolder(
            LocationInfoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onItemDissmiss(position: Int) {

    }

    /**
     * Swaps the two positions in the copy made by the data setter and animates the move. Order
     * changes stay in data, and callers read the new order from there.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        data?.also {
            Collections.swap(it, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    fun surtic() {
    }

    /**
     * Wraps the inflated row binding so onBindViewHolder can reach its views.
     */
    class LocationInfoHolder(val adapterBinding: LocationInfoItemBinding) :
        RecyclerView.ViewHolder(adapterBinding.root)
}
