/*
 * Shows city entries as rows with the city name and an "admin/country" line, and passes the tapped
 * entry to a caller-set listener. Assigning data hands the list to ListAdapter, which diffs it
 * against the current list with CityDiffCallback before the rows are bound through the view
 * binding.
 */
package app.city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TopCityItemBinding
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean

class CityAdapter : ListAdapter<LocListBean, CityAdapter.ViewHolder>(CityDiffCallback()) {

    /**
     * Storing the list in field alone would not change what is shown. submitList is what diffs and
     * displays it, and a null value clears the rows.
     */
    var data: List<LocListBean>? = emptyList()
        set(value) {
            field = value
            submitList(value)
        }

    /**
     * The tapped item is passed as the lambda's receiver. While this is null, taps do nothing.
     */
    var listener: (LocListBean.() -> Unit)? = null

    private fun notifyItemClicked(data: LocListBean, view: View) {
        listener?.invoke(data)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)

        holder.binding.cityName.text = data.locationName
        // For example, admin "Ontario" and country "Canada" give "Ontario/Canada".
        holder.binding.countryName.text = data.adminName + "/" + data.countryName
        // The lambda captures the item bound at this position now. Each rebind replaces the
        // listener, so a recycled row never reports its previous item.
        holder.itemView.setOnClickListener { view ->
            notifyItemClicked(data, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TopCityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(adapterbinidng: TopCityItemBinding) : RecyclerView.ViewHolder(adapterbinidng.root) {
        val binding: TopCityItemBinding = adapterbinidng
    }

}
