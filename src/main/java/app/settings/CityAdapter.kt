/*
 * Shows a single-choice list of cities: one entry built from the given location bean, then one
 * entry per saved location, each wrapped and diffed by CityDiffCallback. Each bound row reads the
 * selected key from SettingsManager to draw its radio mark. A tap hands that row's location key to
 * the listener, which the caller must assign before taps have any effect.
 */
package app.settings

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.city.CityDiffCallback
import app.core.getContext2
import app.ui.binding.SelectCityItemBinding
import com.calnomex.dimension.willow.rise.suns.model.WrapCityBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import live.weather.vitality.local.channel.forecast.R

class CityAdapter(
    locationBean: LocListBean,
    list: List<LocationListParcelable>?
) : ListAdapter<WrapCityBean, CityAdapter.CityViewHolder>(
    CityDiffCallback()
) {

    init {
        val wrapList = mutableListOf<WrapCityBean>()
        // The entry built from locationBean always sits at position 0, and a null list leaves it
        // as the only row.
        wrapList.add(WrapCityBean(locationBean))
        list?.let { list ->
            wrapList.addAll(list.map { WrapCityBean(it) })
        }
        submitList(wrapList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = SelectCityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val item = getItem(position)

        // Set city name
        if (item.type == 0) {
            holder.binding.tvTitle.text = item.cityName ?: holder.getContext2().getString(R.string.my_location)
        } else {
            holder.binding.tvTitle.text = item.cityName
        }

        // Highlight selected item
        val currentLocationKey = SettingsManager.getSelectedLocation()
        // TextUtils.isEmpty is true for both null and "", so with no saved selection type 0 rows
        // get the checked mark; otherwise a type 1 row is checked only when its key equals the
        // saved one. The key is read at bind time, so the mark reflects whatever was saved when
        // the row was last bound.
        if (TextUtils.isEmpty(currentLocationKey) && item.type == 0) {
            holder.binding.imgTag.setImageResource(R.drawable.ic_radio_button_checked)
        } else if (TextUtils.equals(item.locationKey, currentLocationKey) && item.type == 1) {
            holder.binding.imgTag.setImageResource(R.drawable.ic_radio_button_checked)
        } else {
            holder.binding.imgTag.setImageResource(R.drawable.ic_radio_button_unchecked)
        }

        holder.itemView.setOnClickListener {
            notifyLocationSelected(item, it)
        }
    }

    private fun notifyLocationSelected(wrapCityBean: WrapCityBean, view: View?) {
        // The listener is null until the caller assigns it, so taps before that do nothing.
        listener?.invoke(wrapCityBean.locationKey)
    }

    class CityViewHolder(val binding: SelectCityItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    var listener: Function1<String?, Unit>? = null
}
