/*
 * Builds precipitation rows for a list of days: a today or weekday label, the date, the
 * precipitation chance as text and as a progress bar, and optionally one precipitation amount with
 * its type. Lists arrive through data, which submits a copy, and a non-null timeZone redraws every
 * row. showPrecipitation decides at bind time whether an amount is shown, and formatAmount picks
 * centimetres, millimetres or inches from the precipitation-format setting. Since each position is
 * its own view type, RecyclerView reuses a row's view only for that same position.
 */
package app.forecast.daily

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatUtils
import app.city.CityDiffCallback
import app.core.getContext2
import app.settings.SettingsManager
import app.ui.binding.ForPrecipitationHolderItemBinding
import com.calnomex.dimension.willow.rise.suns.model.UnitValueBean
import com.calnomex.dimension.willow.rise.suns.model.Units
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import live.weather.vitality.local.channel.forecast.R
import java.util.Locale
import java.util.TimeZone

class DetailedForecastAdapter : ListAdapter<DailyForecastItemBean, DetailedForecastAdapter.DetailedViewHolder>(
    CityDiffCallback(),
) {
    /**
     * Storing null causes no redraw; any non-null zone rebinds every row so dates follow it.
     */
    var timeZone: TimeZone? = null
        set(value) {
            field = value
            if (value != null) {
                notifyDataSetChanged()
            }
        }

    /**
     * Hands the tapped row's position and bean to onItemClickListener; the view argument is not
     * passed on.
     */
    private fun dispatchClick(position: Int, day: DailyForecastItemBean, view: View) {
        onItemClickListener?.invoke(position, day)
    }

    var onItemClickListener: ((Int, DailyForecastItemBean) -> Unit)? = null

    /**
     * Because toMutableList always builds a new list, later edits to the caller's list do not
     * change what was diffed, and resubmitting the same caller list still gives ListAdapter a new
     * instance to diff.
     */
    var data: List<DailyForecastItemBean>? = emptyList()
        set(value) {
            field = value
            // The list passes through toMutableList() before diffing; null is passed on as is and clears
            // the adapter.
            submitList(value?.let { it.toMutableList() })
        }

    class DetailedViewHolder(val binding: ForPrecipitationHolderItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ForPrecipitationHolderItemBinding.inflate(inflater, parent, false)
        return DetailedViewHolder(binding)
    }

    /**
     * Returning the position makes every row a separate view type with its own recycled pool.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: DetailedViewHolder, position: Int) {
        val item = getItem(position)
        // Position 0 always gets the today label instead of a weekday.
        if (position == 0) {
            holder.binding.tvWeek.text = holder.getContext2().resources.getString(R.string.str_notify_name_today)
        } else {
            holder.binding.tvWeek.text = DateFormatUtils.shortWeekdayName(item.getEpochDateMillis(), timeZone)
        }
        holder.binding.tvDate.text = DateFormatUtils.formatDateLocalized(item.getEpochDateMillis(), timeZone)

        // A probability of 40 shows as 40%.
        holder.binding.tvPercent.text = String.format(Locale.getDefault(), "%d%%", item.precipitationProbability)

        // Float division gives the bar its fraction, 40 becoming 0.4; integer division would yield
        // 0 for anything under 100.
        val nProgress = item.precipitationProbability.toFloat() / 100
        holder.binding.progressBarDay.setPercentProgressValue(nProgress)
        // Read on each bind, so changing showPrecipitation has effect only after rows are bound
        // again.
        if (!showPrecipitation) {
            holder.binding.tvAmount.visibility = View.GONE
        } else {
            // show the first non-zero amount: rain, then snow, then ice (day before night)
            do {
                // The do/while(false) runs once and lets every branch leave by break. Checks go
                // day rain, night rain, day snow, night snow, day ice, night ice; a value that is
                // null or whose isNoZero() is not true moves to the next check, so when day rain
                // fails and night rain passes, night rain is shown with the rain label.
                if (item.day.rain?.isNoZero() != true) {
                    if (item.night.rain?.isNoZero() != true) {
                        if (item.day.snow?.isNoZero() != true) {
                            if (item.night.snow?.isNoZero() != true) {
                                if (item.day.ice?.isNoZero() != true) {
                                    if (item.night.ice?.isNoZero() != true) {
                                        // None of the six amounts passed, so both amount views are
                                        // hidden.
                                        holder.binding.tvAmount.visibility = View.GONE
                                        holder.binding.tvAmountType.visibility = View.GONE
                                        break
                                    } else {
                                        // The !! holds because the check just above found this
                                        // value non-null.
                                        holder.binding.tvAmount.text = formatAmount(item.night.ice!!)
                                        holder.binding.tvAmountType.text = holder.getContext2().resources.getString(R.string.string_s_ice)
                                        holder.binding.tvAmount.visibility = View.VISIBLE
                                        holder.binding.tvAmountType.visibility = View.VISIBLE
                                        break
                                    }
                                } else {
                                    holder.binding.tvAmount.text = formatAmount(item.day.ice!!)
                                    holder.binding.tvAmountType.text = holder.getContext2().resources.getString(R.string.string_s_ice)
                                    holder.binding.tvAmount.visibility = View.VISIBLE
                                    holder.binding.tvAmountType.visibility = View.VISIBLE
                                    break
                                }
                            } else {
                                holder.binding.tvAmount.text = formatAmount(item.night.snow!!)
                                holder.binding.tvAmountType.text = holder.getContext2().resources.getString(R.string.string_s_snow)
                                holder.binding.tvAmount.visibility = View.VISIBLE
                                holder.binding.tvAmountType.visibility = View.VISIBLE
                                break
                            }
                        } else {
                            holder.binding.tvAmount.text = formatAmount(item.day.snow!!)
                            holder.binding.tvAmountType.text = holder.getContext2().resources.getString(R.string.string_s_snow)
                            holder.binding.tvAmount.visibility = View.VISIBLE
                            holder.binding.tvAmountType.visibility = View.VISIBLE
                            break
                        }
                    } else {
                        holder.binding.tvAmount.text = formatAmount(item.night.rain!!)
                        holder.binding.tvAmountType.text = holder.getContext2().resources.getString(R.string.string_s_rain)
                        holder.binding.tvAmount.visibility = View.VISIBLE
                        holder.binding.tvAmountType.visibility = View.VISIBLE
                        break
                    }
                } else {
                    holder.binding.tvAmount.text = formatAmount(item.day.rain!!)
                    holder.binding.tvAmountType.text = holder.getContext2().resources.getString(R.string.string_s_rain)
                    holder.binding.tvAmount.visibility = View.VISIBLE
                    holder.binding.tvAmountType.visibility = View.VISIBLE
                    break
                }
            } while (false)
        }
        // Rebound on each bind with this bind's position and bean.
        holder.itemView.setOnClickListener {
            dispatchClick(position, item, it)
        }
    }

    /**
     * Only read inside onBindViewHolder; setting it redraws nothing by itself.
     */
    var showPrecipitation = false

    /**
     * Format setting 0 converts to centimetres with one decimal, 1 prints the value as millimetres
     * with one decimal, and any other value converts to inches with three decimals, so 12.5 under
     * setting 1 gives 12.5 mm.
     */
    fun formatAmount(bean: UnitValueBean): String {
        // Text that does not parse as a float counts as 0, printing for example 0.0 mm under
        // setting 1.
        val v = bean.value.toFloatOrNull() ?: 0f
        return when (SettingsManager.getPrecipFormat()) {
            0 -> String.format(
                Locale.getDefault(),
                "%1\$.1f %2\$s",
                Units.mm2cm(v),
                "cm",
            )

            1 -> String.format(
                Locale.getDefault(),
                "%1\$.1f %2\$s",
                v,
                "mm",
            )

            else -> String.format(
                Locale.getDefault(),
                "%1\$.3f %2\$s",
                Units.mm2in(v),
                "in",
            )
        }
    }

    /**
     * Same unit choice as formatAmount, but the parsed value is multiplied by 10 first, so 1.2
     * under setting 1 gives 12.0 mm.
     */
    fun formatAmountTenfold(bean: UnitValueBean): String {
        val v = (bean.value.toFloatOrNull() ?: 0f) * 10.0f
        return when (SettingsManager.getPrecipFormat()) {
            0 -> String.format(
                Locale.getDefault(),
                "%1\$.1f %2\$s",
                Units.mm2cm(v),
                "cm",
            )

            1 -> String.format(
                Locale.getDefault(),
                "%1\$.1f %2\$s",
                v,
                "mm",
            )

            else -> String.format(
                Locale.getDefault(),
                "%1\$.3f %2\$s",
                Units.mm2in(v),
                "in",
            )
        }
    }
}
