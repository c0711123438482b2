/*
 * Shows a list of locations in a RecyclerView, each row filled from a CityWidgetItemBinding with
 * the location's localized and administrative names. Rows are counted and bound from the data
 * property rather than from the ListAdapter's own list, so assigning data is what refreshes the
 * rows. A tap on a row passes that row's location to the listener, if one is set.
 */
package app.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.city.CityDiffCallback
import app.core.areEqual
import app.ui.binding.CityWidgetItemBinding
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable

class LocationListAdapter :
    ListAdapter<LocationListParcelable, LocationListAdapter.LocationViewHolder>(CityDiffCallback()) {

    var listener: ((LocationListParcelable) -> Unit)? = null

    /**
     * Assigning a list that areEqual reports as unchanged does nothing. Otherwise a copy made by
     * toList is stored and every row is rebound, so later edits to the caller's list do not appear
     * until data is assigned again.
     */
    var data: List<LocationListParcelable>? = emptyList()
        set(value) {
            if (!field.areEqual(value)) {
                field = value?.toList()
                notifyDataSetChanged()
            }
        }

    override fun getItemCount(): Int {
        // A null list counts as empty, e.g. data = null gives 0 rows.
        return data?.size ?: 0
    }

    private fun notifyListener(weather: LocationListParcelable, v: View?) {
        listener?.invoke(weather)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = data!![position]
        holder.adapterBinding.tvLocation.text = location.localizedName
        holder.adapterBinding.tvAdmin.text =  location.administrativeName
        holder.itemView.setOnClickListener { v ->
            notifyListener(
                location,
                v
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = CityWidgetItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return LocationViewHolder(binding)
    }

    class LocationViewHolder(val adapterBinding: CityWidgetItemBinding) :
        RecyclerView.ViewHolder(adapterBinding.root)
}
