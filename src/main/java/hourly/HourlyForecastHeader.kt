package hourly

import android.view.View
import android.widget.TextView
import app.ads.HourForecastListener
import app.ads.IdentifiedItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.viewholders.ExpandableViewHolder
import evdetor.HourlyForecastItem
import live.weather.vitality.local.channel.forecast.R

/**
 * Sticky header of one day in the hourly forecast list, the HourlyForecastItem counterpart of
 * app.aqi.HourlyForecastSection. Its id doubles as the display text, "weekday|date", and its
 * children are that day's hours. It is always expanded and cannot be selected, dragged or
 * swiped.
 */
class HourlyForecastHeader(id: String) :
    IdentifiedItem<HourlyForecastHeader.HeaderViewHolder>(id),
    IExpandable<HourlyForecastHeader.HeaderViewHolder, HourlyForecastItem>,
    IHeader<HourlyForecastHeader.HeaderViewHolder> {

    /**
     * Kept in the order the hours are added. getSubItems returns this same list, not a copy.
     */
    private val subItems: MutableList<HourlyForecastItem> = ArrayList()

    init {
        isSelectable = false
        isDraggable = false
        isSwipeable = false
    }

    /**
     * Always expanded, so all of a day's hours stay listed. setExpanded ignores any change.
     */
    override fun isExpanded(): Boolean = true

    override fun setExpanded(expanded: Boolean) = Unit

    /**
     * Headers sit at the top level and are not nested.
     */
    override fun getExpansionLevel(): Int = 0

    override fun getSubItems(): MutableList<HourlyForecastItem> = subItems

    fun addSubItem(subItem: HourlyForecastItem) {
        subItems.add(subItem)
    }

    /**
     * Hands the tap callback to the hours of this day, those present now; null clears it.
     */
    fun setListener(callback: HourForecastListener?) {
        // Hours added after this call keep their previous listener, so call it again after adding.
        subItems.forEach { it.setListener(callback) }
    }

    override fun getLayoutRes(): Int = R.layout.for_section_hourly_forecast

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): HeaderViewHolder = HeaderViewHolder(view, adapter)

    /**
     * Payloads are ignored, and each bind sets both texts again. A TextView missing from the
     * layout is skipped.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: HeaderViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // An id without exactly one "|" leaves the texts as they were.
        id.split("|").takeIf { it.size == 2 }?.let { parts ->
            holder.itemView.findViewById<TextView>(R.id.tv_title)?.text = parts[0]
            holder.itemView.findViewById<TextView>(R.id.tv_date)?.text = parts[1]
        }
    }

    /**
     * The true argument marks this holder as a sticky header.
     */
    class HeaderViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        ExpandableViewHolder(view, adapter, true)
}
