/*
 * Backs a navigation drawer list with a header row that opens location management, one row per
 * saved city, an optional show-more/collapse row and a footer view supplied by the caller. setData
 * wraps the given locations and puts a current-location entry in front. getItemCount and
 * getItemViewType derive the layout from that list and the expanded flag. onBindViewHolder fills
 * each row and forwards clicks to the manageClick and cityClick callbacks, or to toggleExpanded
 * for the more row. Setting currentLocationName or toggling rebuilds the whole list.
 */
package app.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CityDrawerItemBinding
import app.ui.binding.DrawerLayoutBinding

import com.calnomex.dimension.willow.rise.suns.model.WrapCityBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable

import live.weather.vitality.local.channel.forecast.R

class DrawerAdapter(private val footerBinding: DrawerLayoutBinding) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headerType = 0
    /**
     * When false and there are more than four city entries, only the first four are shown.
     */
    private var expanded: Boolean
    /**
     * Shown in brackets after the my-location label. Every assignment refreshes all rows, because
     * any row may hold the current-location entry.
     */
    var currentLocationName: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var manageClick: (() -> Unit)? = null
    var cityClick: ((WrapCityBean) -> Unit)? = null
    private val cityType = 1
    private val moreType = 2
    private val footerType = 3
    /**
     * Wrapped list built by setData: index 0 is the current-location entry and the saved cities
     * follow. It is null when setData was given null.
     */
    private var cities: List<WrapCityBean>? = emptyList()
    /**
     * Raw list last passed to setData, returned unchanged by getData.
     */
    private var locations: List<LocationListParcelable>? = emptyList()

    fun getData(): List<LocationListParcelable>? {
        return this.locations
    }

    class MenuItemViewHolder(binding: CityDrawerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: CityDrawerItemBinding

        init {
            this.binding = binding
        }

    }

    class FooterViewHolder : RecyclerView.ViewHolder {
        constructor(rootView: LinearLayout) : super(rootView as View)

        constructor(itemView: View) : super(itemView)
    }

    init {
        this.expanded = false
    }

    fun toggleExpanded(view: View?) {
        this.expanded = !this.expanded
        notifyDataSetChanged()
    }

    fun invokeManage(view: View?) {
        manageClick?.invoke()
    }

    fun invokeCityClick(point: WrapCityBean, view: View?) {
        cityClick?.invoke(point)
    }

    /**
     * Counts the header and footer, plus the more row when there are extra cities. Example: 6
     * entries give 7 rows collapsed (header, 4 cities, more, footer) and 6 + 3 = 9 rows expanded.
     * With 3 entries there are 3 + 2 = 5 rows.
     */
    public override fun getItemCount(): Int {
        val cityListSize: Int
        val cityListSize2: Int
        if (hasExtraCities()) {
            if (this.expanded) {
                val cityList: List<WrapCityBean?>? = this.cities
                if (cityList != null) {
                    cityListSize2 = cityList.size
                } else {
                    cityListSize2 = 0
                }
                return cityListSize2 + 3
            }
            return 7
        }
        val cityList2: List<WrapCityBean?>? = this.cities
        if (cityList2 != null) {
            cityListSize = cityList2.size
        } else {
            cityListSize = 0
        }
        return cityListSize + 2
    }

    /**
     * Checks in order: first row is the header, last row is the footer, the row before the footer
     * is the more row only when there are extra cities, and every other row is a city.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return this.headerType
        }
        if (position == getItemCount() - 1) {
            return this.footerType
        }
        if (hasExtraCities() && position == getItemCount() - 2) {
            return this.moreType
        }
        return this.cityType
    }

    fun hasExtraCities(): Boolean {
        // The count includes the prepended current-location entry, so five saved cities are needed
        // to pass the limit.
        return (if (this.cities != null) cities!!.size else 0) > 4
    }

    // Position 0 is the header, so cities are shifted by one
    fun getCity(position: Int): WrapCityBean {
        // Throws if cities is null or the position is past the list. Callers use it only for
        // city-type rows, which stay inside the list.
        return cities?.get(position - 1)!!
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Footer rows fall through to the bare return below and keep the caller's views as they
        // are.
        if (viewType != this.headerType) {
            if (viewType == this.cityType) {
                val viewHolder = holder as MenuItemViewHolder
                val cityBean2: WrapCityBean = getCity(position)
                // The current-location entry gets the location icon and the localized my-location
                // label. It adds the known place name only when one is set.
                if (cityBean2.isCurrentLocaltion()) {
                    viewHolder.binding.imgLeftIcon.setImageResource(R.mipmap.ic_drawer_location)
                    viewHolder.binding.tvTxt.text =
                        if (!this.currentLocationName.isNullOrEmpty()) (holder.itemView.context.getString(
                            R.string.my_location
                        ) + " (" + this.currentLocationName + ')') else holder.itemView.context.getString(
                            R.string.my_location
                        )
                } else {
                    viewHolder.binding.imgLeftIcon.setImageResource(R.mipmap.ic_drawer_city)
                    viewHolder.binding.tvTxt.text = cityBean2.cityName
                }
                viewHolder.binding.divider.visibility = View.GONE
                viewHolder.binding.imgRightIcon.visibility = View.GONE
                viewHolder.itemView.setOnClickListener { v: View? ->
                    invokeCityClick(
                        cityBean2,
                        v
                    )
                }
                return
            }
            if (viewType == this.moreType) {
                val viewHolder2 = holder as MenuItemViewHolder
                viewHolder2.binding.divider.visibility = View.GONE
                viewHolder2.binding.imgLeftIcon.setImageResource(R.mipmap.ic_drawer_more)
                viewHolder2.binding.imgRightIcon.setImageResource(R.mipmap.ic_drawer_down)
                if (this.expanded) {
                    viewHolder2.binding.tvTxt.setText(R.string.string_s_collapse)
                    viewHolder2.binding.imgRightIcon.rotation = 180.0f
                } else {
                    // Shows how many entries are hidden. For example, 6 entries minus the 4 shown
                    // gives 2.
                    viewHolder2.binding.tvTxt.text =
                        holder.itemView.context.getString(
                            R.string.show_more_format,
                            Integer.valueOf(cities!!.size - 4)
                        )
                    viewHolder2.binding.imgRightIcon.rotation = 0.0f
                }
                // Tapping flips the expanded flag, and getItemCount then returns a different row
                // count.
                viewHolder2.itemView.setOnClickListener { v: View? -> this.toggleExpanded(v) }
                return
            }
            return
        }
        // Only the header reaches this point. It is the one row with a visible divider and it
        // opens location management.
        val viewHolder3 = holder as MenuItemViewHolder
        viewHolder3.binding.imgLeftIcon.setImageResource(R.mipmap.ic_drawer_manager_city)
        viewHolder3.binding.tvTxt.setText(R.string.string_s_manage_location)
        viewHolder3.binding.imgRightIcon.visibility = View.GONE
        holder.itemView.setOnClickListener { v: View? -> this.invokeManage(v) }
        viewHolder3.binding.divider.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CityDrawerItemBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        )
        // The binding is inflated even for the footer but is not used there. The footer always
        // reuses the one root view from footerBinding, so the list can show only one footer.
        if (viewType != this.footerType) {
            return MenuItemViewHolder(binding)
        }
        return FooterViewHolder(footerBinding.root as View)
    }

    fun surtic() {
    }

    fun setData(locations: List<LocationListParcelable>?) {
        this.locations = locations
        var cities: MutableList<WrapCityBean>? = null
        if (locations != null) {
            // Each location is wrapped in order. The entry built from a null bean is then put at
            // index 0, so positions after the header line up with getCity's offset by one.
            val wrapCityBeans: List<WrapCityBean> = locations.map { WrapCityBean(it) }
            cities = wrapCityBeans.toMutableList()
            // Leading entry stands for the current location
            cities.add(
                0,
                WrapCityBean(null as LocListBean?)
            )
        }
        // A null input leaves cities null, so the counts treat it as zero cities and show only the
        // header and footer.
        this.cities = cities
        notifyDataSetChanged()
    }
}
