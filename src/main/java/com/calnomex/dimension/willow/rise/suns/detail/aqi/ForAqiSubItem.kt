/*
 * Shows one air-quality reading as a FlexibleAdapter list item and fills in an inner list of
 * pollutant values. bindViewHolder reads the item's index, puts it into one of six bands (0–50,
 * 51–100, 101–150, 151–200, 201–300, anything else) and uses that band to set the description
 * text, its background and the index text colour. The same value drives a gauge as a fraction of
 * 500. The nested AqiAdapter lists the pollutant rows in an inner RecyclerView and colours each
 * row with the same band edges. Times are built from epochDate in seconds, in the time zone of
 * locationBean.
 */
package com.calnomex.dimension.willow.rise.suns.detail.aqi

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.AqiItemBinding

import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.views.CoustomAqiView

import app.core.DateFormatUtils
import app.core.ViewUtils
import app.core.setDebouncedClickListener

import app.ads.IdentifiedItem

import live.weather.vitality.local.channel.forecast.R

import eu.davidea.flexibleadapter.FlexibleAdapter

import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible

import eu.davidea.viewholders.FlexibleViewHolder

class ForAqiSubItem(
    id: String,
    val item: AqiDetailBean.DataBean,
    val locationBean: LocListBean,
    val isPrimary: Boolean,
    val context: Context
) :
    IdentifiedItem<ForAqiSubItem.AqiItemViewHolder>(id), IFilterable<String> {

    /**
     * Holder for the outer item. It raises the view by 4 dp when activated and adds no scroll
     * animations.
     */
    class AqiItemViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(view, adapter, false) {
        /**
         * ViewUtils.dpToPx returns a whole number, so the elevation in pixels is rounded before it
         * is turned into a Float.
         */
        override fun getActivationElevation(): Float {
            return ViewUtils.dpToPx(4f).toFloat()
        }

        /**
         * Leaving the list unchanged means this item never animates while the list scrolls, fast
         * or slow.
         */
        override fun scrollAnimators(
            animators: MutableList<Animator>,
            position: Int,
            isFastScrolling: Boolean
        ) {
        }
    }

    /**
     * Plain RecyclerView adapter whose rows are (label, value) pairs. Each row shows the label,
     * the value text and a colour bar picked by the value.
     */
    class AqiAdapter :

        RecyclerView.Adapter<AqiAdapter.AqiAdapterViewHolder>() {
        class AqiAdapterViewHolder(val binding: AqiItemBinding) :
            RecyclerView.ViewHolder(binding.rootView)

        /**
         * Assigning a new list always redraws every row through notifyDataSetChanged. There is no
         * diffing, so callers should set the whole list at once.
         */
        var data: List<Pair<String, Int>> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AqiAdapterViewHolder {
            return AqiAdapterViewHolder(
                AqiItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: AqiAdapterViewHolder, position: Int) {
            val entry = data[position]
            holder.binding.titleText.text = entry.first
            // A value of 0 is shown as "N"
            holder.binding.valueText.text = if (entry.second == 0) "N" else entry.second.toString()
            // Band edges match the outer item. For example, 75 gives level2 and 300 gives level5,
            // while 301 or any negative value falls to level6. A 0 value gets level1 even though
            // its text differs.
            when (entry.second) {
                in 0..50 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level1)
                }

                in 51..100 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level2)
                }

                in 101..150 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level3)

                }

                in 151..200 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level4)

                }

                in 201..300 -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level5)

                }

                else -> {
                    holder.binding.colorBar.setBackgroundResource(R.drawable.drawable_aqi_color_bar_level6)

                }
            }
        }

        /**
         * The row count follows the current data list and is 0 until data is assigned.
         */
        override fun getItemCount(): Int {
            return data.size
        }

    }


    init {

        // Turning off selection keeps FlexibleAdapter from toggling the activated state of this
        // item.
        isSelectable = false
    }


    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: AqiItemViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val itemView = holder.itemView

        try {
            // The split result is not used
            "${
                DateFormatUtils.fullWeekdayName(
                    item.epochDate * 1000L,
                    locationBean.timeZone?.timeZone
                )
            }|${
                DateFormatUtils.formatDateLocalized(
                    item.epochDate * 1000L,
                    locationBean.timeZone?.timeZone
                )
            }".split("|").size
        } catch (throwable: Throwable) {
            try {
                throwable.printStackTrace()
            } catch (ignored: Exception) {
            } catch (ignored: OutOfMemoryError) {
                System.gc()

            }
        }
        // The safe call skips this step when the layout has no tv_time view. epochDate is
        // multiplied by 1000 to give milliseconds. The pattern shows only the hour and AM/PM in
        // 12-hour mode, but hours and minutes in 24-hour mode.
        itemView.findViewById<TextView>(R.id.tv_time)?.run {
            text = DateFormatUtils.formatWithPattern(
                item.epochDate*1000L,
                if (DateFormatUtils.use12HourClock()) "hh a" else "HH:mm",
                locationBean.timeZone?.timeZone
            )
        }

        // Picks the description text and its background drawable from the index band. Both are set
        // on tv_des, which is looked up again for each call. A negative index lands in the else
        // branch.
        when (item.overallPlumeLabsIndex.toInt()) {
            in 0..50 -> {

                itemView.findViewById<TextView>(R.id.tv_des)
                    .setText(itemView.context.getString(R.string.string_s_aqi_good))
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setBackground(
                        AppCompatResources.getDrawable(
                            itemView.context,
                            R.drawable.drawable_aqi_color_bar_level1
                        )
                    )
            }

            in 51..100 -> {
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setText(itemView.context.getString(R.string.string_s_moderate))
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setBackground(
                        AppCompatResources.getDrawable(
                            itemView.context,
                            R.drawable.drawable_aqi_color_bar_level2
                        )
                    )
            }

            in 101..150 -> {
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setText(itemView.context.getString(R.string.string_s_unhealth))
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setBackground(
                        AppCompatResources.getDrawable(
                            itemView.context,
                            R.drawable.drawable_aqi_color_bar_level3
                        )
                    )

            }

            in 151..200 -> {
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setText(itemView.context.getString(R.string.string_s_unhealthy_hight))
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setBackground(
                        AppCompatResources.getDrawable(
                            itemView.context,
                            R.drawable.drawable_aqi_color_bar_level4
                        )
                    )
            }

            in 201..300 -> {
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setText(itemView.context.getString(R.string.string_s_un_helath))
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setBackground(
                        AppCompatResources.getDrawable(
                            itemView.context,
                            R.drawable.drawable_aqi_color_bar_level5
                        )
                    )
            }

            else -> {
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setText(itemView.context.getString(R.string.string_s_haz_hazardous))
                itemView.findViewById<TextView>(R.id.tv_des)
                    .setBackground(
                        AppCompatResources.getDrawable(
                            itemView.context,
                            R.drawable.drawable_aqi_color_bar_level6
                        )
                    )
            }
        }
        // Shows the index exactly as its toString gives it, not the integer used for banding.
        itemView.findViewById<TextView>(R.id.tv_aqi).text = item.overallPlumeLabsIndex.toString()

        // Scales the index against 500. For example, 125 becomes 0.25 and 500 fills the gauge.
        // Values above 500 give fractions above 1.
        itemView.findViewById<CoustomAqiView>(R.id.my_gradient_view)
            .setPercentProgressValue(item.overallPlumeLabsIndex.toFloat() / 500f)

        // The debounced listener opens ForAqiDesActivity from the item's own context. It is set
        // again on every bind, which replaces the earlier listener.
        itemView.findViewById<View>(R.id.iv_about)
            .setDebouncedClickListener { ForAqiDesActivity.launch(itemView.context) }

        // A second band check picks the colour of the index text. Its ranges must stay the same as
        // the first one, or the text colour and the description will show different levels.
        when (item.overallPlumeLabsIndex.toInt()) {
            in 0..50 -> {
                itemView.findViewById<TextView>(R.id.tv_aqi).setTextColor(
                    ContextCompat.getColorStateList(
                        itemView.context,
                        R.color.color_new_level_1
                    )
                )
            }

            in 51..100 -> {
                itemView.findViewById<TextView>(R.id.tv_aqi).setTextColor(
                    ContextCompat.getColorStateList(
                        itemView.context,
                        R.color.color_new_level_2
                    )
                )
            }

            in 101..150 -> {
                itemView.findViewById<TextView>(R.id.tv_aqi).setTextColor(
                    ContextCompat.getColorStateList(
                        itemView.context,
                        R.color.color_new_level_3
                    )
                )
            }

            in 151..200 -> {
                itemView.findViewById<TextView>(R.id.tv_aqi).setTextColor(
                    ContextCompat.getColorStateList(
                        itemView.context,
                        R.color.color_new_level_4
                    )
                )
            }

            in 201..300 -> {
                itemView.findViewById<TextView>(R.id.tv_aqi).setTextColor(
                    ContextCompat.getColorStateList(
                        itemView.context,
                        R.color.color_new_level_5
                    )
                )
            }

            else -> {
                itemView.findViewById<TextView>(R.id.tv_aqi).setTextColor(
                    ContextCompat.getColorStateList(
                        itemView.context,
                        R.color.color_new_level_6
                    )
                )
            }
        }
        // The long hazard text is shown exactly as it comes from the data bean.
        itemView.findViewById<TextView>(R.id.tv_des_long).text = item.hazardStatement
        // A new inner adapter is built on every bind. Its five rows always come in the order PM10,
        // PM2.5, CO, NO2, SO2. Each getter and its concentration must be non-null, or the !!
        // operator throws NullPointerException during binding. Each value is cut to an Int, so a
        // row shows "N" when that Int is 0.
        val adapterItems = AqiAdapter()
        adapterItems.data = arrayListOf(
            Pair(itemView.context.getString(R.string.string_s_aqi_pm10), item.getPM10()!!.concentration!!.value.toInt()),

            Pair(itemView.context.getString(R.string.string_s_aqi_pm25), item.getPM2_5()!!.concentration!!.value.toInt()),

            Pair(itemView.context.getString(R.string.string_s_aqi_co), item.getCO()!!.concentration!!.value.toInt()),

            Pair(itemView.context.getString(R.string.string_s_aqi_no2), item.getNO2()!!.concentration!!.value.toInt()),

            Pair(itemView.context.getString(R.string.string_s_aqi_so2), item.getSO2()!!.concentration!!.value.toInt()),
        )

        // Setting the adapter replaces the one a recycled view may still hold from an earlier
        // item, so old rows never show.
        itemView.findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapterItems)
    }


    /**
     * FlexibleAdapter calls this to wrap the view inflated from getLayoutRes in the item's holder.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): AqiItemViewHolder {
        return AqiItemViewHolder(view, adapter)
    }


    override fun toString(): String {
        // Wraps the parent's text in a fixed prefix, which is useful in logs.
        return "CleanSubItem[${super.toString()}]"
    }

    override fun getLayoutRes(): Int {
        // This layout must hold every view id that bindViewHolder looks up. Only tv_time may be
        // missing; the other lookups would throw.
        return R.layout.item_list_aqi
    }

    // True when the ids differ
    override fun shouldNotifyChange(newItem: IFlexible<*>): Boolean {
        // The cast throws ClassCastException if the adapter compares this item with an item of
        // another type.
        val other = newItem as ForAqiSubItem
        return id != other.id
    }

    /**
     * The id is lowercased and trimmed of characters up to and including a space. The constraint
     * is used as given, so only a lowercase constraint can match the letters in an id. A null id
     * never matches.
     */
    override fun filter(constraint: String): Boolean {
        if (id != null) {
            return id!!.lowercase().trim { it <= ' ' }.contains(constraint)
        }
        return false
    }

    /**
     * Returns a new empty ArrayList on each call, typed as a read-only List.
     */
    fun emptyAqiList(): List<AqiDetailBean> {
        return ArrayList()
    }
}
