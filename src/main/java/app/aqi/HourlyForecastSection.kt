/*
 * Represents one day's header in the sectioned forecast list and holds that day's ForAqiSubItem
 * rows as its children. It is both a header and an expandable parent, but the adapter always sees
 * it as expanded at level zero, so the children show from the start and cannot be collapsed.
 * AqiMoreFragment creates one section per change in day label and fills it through addSubItem;
 * bindViewHolder splits that label back into title and date.
 */
package app.aqi

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.HourForecastListener
import app.ads.IdentifiedItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.viewholders.ExpandableViewHolder
import com.calnomex.dimension.willow.rise.suns.detail.aqi.ForAqiSubItem
import live.weather.vitality.local.channel.forecast.R

class HourlyForecastSection(id: String) :
    IdentifiedItem<HourlyForecastSection.HourlyForecastViewHolder>(id),
    IExpandable<HourlyForecastSection.HourlyForecastViewHolder, ForAqiSubItem?>,
    IHeader<HourlyForecastSection.HourlyForecastViewHolder> {

    var header: HourForecastListener? = null
    private var subItems: MutableList<ForAqiSubItem?>? = null

    init {
        // The id doubles as the "title|date" label read back in bindViewHolder.
        this.id = id
        isSelectable = false
        isDraggable = false
        isSwipeable = false
    }

    /**
     * Always true, and setExpanded ignores its argument, so the section never collapses.
     */
    override fun isExpanded(): Boolean = true

    override fun setExpanded(expanded: Boolean) = Unit

    override fun getSubItems(): MutableList<ForAqiSubItem?>? = subItems

    /**
     * The child list is created on the first add, so getSubItems returns null until a child exists.
     */
    fun addSubItem(subItem: ForAqiSubItem) {
        if (subItems == null) {
            subItems = ArrayList()
        }
        subItems!!.add(subItem)
    }

    /**
     * Inserts at position only when it lies within 0 until size; otherwise, including when there
     * is no list yet, it appends. For example, with size 3, position 3 appends.
     */
    fun addSubItem(position: Int, subItem: ForAqiSubItem) {
        subItems?.takeIf { position >= 0 && position < it.size }
            ?.add(position, subItem)
            ?: addSubItem(subItem)
    }

    fun hasSubItems(): Boolean = !subItems.isNullOrEmpty()

    /**
     * Returns false when no child list exists yet or when the item is not in it.
     */
    fun removeSubItem(subItem: ForAqiSubItem?): Boolean {
        return subItems?.let { items ->
            items.remove(subItem)
        } ?: false
    }

    override fun getExpansionLevel(): Int = 0

    override fun getLayoutRes(): Int = R.layout.for_section_hourly_forecast

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ): HourlyForecastViewHolder = HourlyForecastViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: HourlyForecastViewHolder,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        // The section id has the form "title|date"
        id?.split("|")?.takeIf { it.size == 2 }?.let { parts ->
            val itemView = holder.itemView
            // An id without exactly one "|" skips this block and leaves both views untouched. Both
            // TextViews must exist in the layout, or !! throws.
            itemView.findViewById<TextView>(R.id.tv_title)!!.text = parts[0]
            itemView.findViewById<TextView>(R.id.tv_date)!!.text = parts[1]
        }
    }

    /**
     * Spans the whole row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    override fun toString(): String {
        return "CleanHeaderItem[" + super.toString() + "//SubItems" + subItems + "]"
    }

    class HourlyForecastViewHolder(view: View, adapter: FlexibleAdapter<*>) : ExpandableViewHolder(
        view,
        adapter,
        true
    )
}
