/*
 * Shows one row per daily forecast item, with a weekday label, a localized date and one allergen's
 * pollen category colored by its level. Items enter through the data setter, which hands a fresh
 * list to ListAdapter so CityDiffCallback can diff it against the current one. The timeZone setter
 * forces a full rebind, because the weekday and date labels depend on it. onBindViewHolder picks
 * the allergen from allergyType, or from SettingsManager when that is null, and reports row clicks
 * to itemClickListener.
 */
package app.forecast.daily

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatUtils
import app.city.CityDiffCallback
import app.core.getContext2
import app.settings.SettingsManager
import app.ui.binding.ForAlleryHolderItemBinding
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import java.util.TimeZone
import live.weather.vitality.local.channel.forecast.R
import app.forecast.daily.TextColorHelper.applyTextColor

/**
 * The suppression covers the whole-list notifyDataSetChanged call in the timeZone setter.
 */
@SuppressLint("NotifyDataSetChanged")
class DailyForecastAdapter2 :
    ListAdapter<DailyForecastItemBean, DailyForecastAdapter2.DailyForecastViewHolder>(CityDiffCallback()) {

    /**
     * The binding is kept public so onBindViewHolder can write the week, date and percent views
     * directly.
     */
    class DailyForecastViewHolder(val binding: ForAlleryHolderItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * A null value is passed on to submitList, which clears the displayed rows.
     */
    var data: List<DailyForecastItemBean>? = emptyList()
        set(value) {
            field = value
            /**
             * Copying gives ListAdapter a new list instance; resubmitting the same instance would
             * be ignored and would not trigger a diff.
             */
            submitList(value?.toMutableList())
        }

    var timeZone: TimeZone? = null
        set(value) {
            field = value
            // A null zone leaves the rows as they are, so they keep labels formatted with the
            // previous zone until they are bound again.
            if (value != null) {
                notifyDataSetChanged()
            }
        }

    /** The allergen a detail page shows; null (the feed card) follows the card's chosen allergen. */
    var allergyType: String? = null

    /**
     * The callback receives the row position captured when the row was bound, together with that
     * row's item.
     */
    var itemClickListener: ((position: Int, itemBean: DailyForecastItemBean) -> Unit)? = null

    override fun onBindViewHolder(holder: DailyForecastViewHolder, position: Int) {
        val itemBean = getItem(position)
        // The first row is always labeled with the "today" string, whatever its epoch date is, and
        // every later row gets a short weekday name.
        if (position == 0) {
            holder.binding.week.text = holder.getContext2().resources.getString(R.string.str_notify_name_today)
        } else {
            holder.binding.week.text = DateFormatUtils.shortWeekdayName(itemBean.getEpochDateMillis(), timeZone)
        }
        holder.binding.date.text = DateFormatUtils.formatDateLocalized(itemBean.getEpochDateMillis(), timeZone)

        // The page's allergen, else the card's selected one, decides which pollen field is shown;
        // any other type leaves the percent text and color from the previously bound item.
        when (allergyType ?: SettingsManager.getLastAllergy()) {
            "navigation_allergy_tree" -> {
                // The !! requires every item to carry tree pollen data while this allergen is
                // active, otherwise binding throws. The same rule applies to grass, mold and
                // ragweed below.
                holder.binding.percent.text = itemBean.getAirAndPollenTree()!!.category.toString()
                // Only category values 1 to 5 set a color. Any other value keeps the color left on
                // the recycled view from an earlier item.
                when (itemBean.getAirAndPollenTree()!!.categoryValue) {
                    1 -> applyTextColor(holder, R.color.color_new_level_1, holder.binding.percent)
                    2 -> applyTextColor(holder, R.color.color_new_level_2, holder.binding.percent)
                    3 -> applyTextColor(holder, R.color.color_new_level_3, holder.binding.percent)
                    4 -> applyTextColor(holder, R.color.color_new_level_4, holder.binding.percent)
                    5 -> applyTextColor(holder, R.color.color_new_level_5, holder.binding.percent)
                }
            }

            "navigation_allergy_grass" -> {
                holder.binding.percent.text = itemBean.getAirAndPollenGrass()!!.category.toString()
                when (itemBean.getAirAndPollenGrass()!!.categoryValue) {
                    1 -> applyTextColor(holder, R.color.color_new_level_1, holder.binding.percent)
                    2 -> applyTextColor(holder, R.color.color_new_level_2, holder.binding.percent)
                    3 -> applyTextColor(holder, R.color.color_new_level_3, holder.binding.percent)
                    4 -> applyTextColor(holder, R.color.color_new_level_4, holder.binding.percent)
                    5 -> applyTextColor(holder, R.color.color_new_level_5, holder.binding.percent)
                }
            }

            "navigation_allergy_mold" -> {
                holder.binding.percent.text = itemBean.getAirAndPollenMold()!!.category.toString()
                when (itemBean.getAirAndPollenMold()!!.categoryValue) {
                    1 -> applyTextColor(holder, R.color.color_new_level_1, holder.binding.percent)
                    2 -> applyTextColor(holder, R.color.color_new_level_2, holder.binding.percent)
                    3 -> applyTextColor(holder, R.color.color_new_level_3, holder.binding.percent)
                    4 -> applyTextColor(holder, R.color.color_new_level_4, holder.binding.percent)
                    5 -> applyTextColor(holder, R.color.color_new_level_5, holder.binding.percent)
                }
            }

            "navigation_allergy_ragweed" -> {
                holder.binding.percent.text = itemBean.getAirAndPollenRagweed()!!.category.toString()
                when (itemBean.getAirAndPollenRagweed()!!.categoryValue) {
                    1 -> applyTextColor(holder, R.color.color_new_level_1, holder.binding.percent)
                    2 -> applyTextColor(holder, R.color.color_new_level_2, holder.binding.percent)
                    3 -> applyTextColor(holder, R.color.color_new_level_3, holder.binding.percent)
                    4 -> applyTextColor(holder, R.color.color_new_level_4, holder.binding.percent)
                    5 -> applyTextColor(holder, R.color.color_new_level_5, holder.binding.percent)
                }
            }
        }

        // A new listener is set on each bind, so a recycled view reports the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(position, itemBean)
        }
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyForecastViewHolder {
        // 创建 ViewBinding
        val binding = ForAlleryHolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // 创建并返回ViewHolder
        return DailyForecastViewHolder(binding)
    }
}
