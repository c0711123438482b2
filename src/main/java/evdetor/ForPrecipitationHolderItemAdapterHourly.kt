/*
 * Renders an hourly precipitation list. Each row shows the hour in the adapter's timeZone, an
 * AM/PM label on a 12-hour clock, and the precipitation probability as a percent and a progress
 * bar. It can also show an amount of rain, snow or ice. Items arrive through data and are diffed
 * by CityDiffCallback, and setting a non-null timeZone rebinds every row. isShowPrecipitation
 * decides whether amounts appear, formatAmount renders them in the unit chosen by
 * SettingsManager.getPrecipFormat, and row clicks go to onItemClick.
 */
package evdetor

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatUtils
import app.city.CityDiffCallback
import app.core.getContext2
import app.forecast.daily.TextFormatHelper
import app.settings.SettingsManager
import app.ui.binding.HourlyPrecipItemBinding
import com.calnomex.dimension.willow.rise.suns.model.UnitValueBean
import com.calnomex.dimension.willow.rise.suns.model.Units
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import live.weather.vitality.local.channel.forecast.R
import kotlin.collections.toMutableList
import java.util.Locale
import java.util.TimeZone

class ForPrecipitationHolderItemAdapterHourly :
    ListAdapter<HourListBean, ForPrecipitationHolderItemAdapterHourly.PrecipitationViewHolder>(CityDiffCallback()) {
    class PrecipitationViewHolder(val binding: HourlyPrecipItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * Only a non-null zone triggers notifyDataSetChanged. Setting null stores it without
     * rebinding, and rows bound later pass null to DateFormatUtils.
     */
    var timeZone: TimeZone? = null
        set(timeZone) {
            field = timeZone
            if (timeZone != null) {
                notifyDataSetChanged()
            }
        }

    /**
     * Parses amount.value, treating non-numeric text as 0. Format 1 prints one decimal of mm, so
     * "2.34" gives "2.3 mm". Format 0 converts with Units.mm2cm and leaves the when to reach the
     * cm return. Any other format converts with Units.mm2in and prints three decimals. The decimal
     * separator follows the default locale.
     */
    private fun formatAmount(amount: UnitValueBean): String {
        var value: Float = amount.value.toFloatOrNull() ?: 0.0f
        val displayInches =
            SettingsManager.getPrecipFormat()


        when (displayInches) {
//             Centimeters
            0 -> value = Units.mm2cm(value)
            1 -> return java.lang.String.format(
                Locale.getDefault(),
                "%1$.1f %2\$s",
                value,
                "mm"
            )

            else -> {
                value = Units.mm2in(value)
                return java.lang.String.format(
                    Locale.getDefault(),
                    "%1$.3f %2\$s",
                    value,
                    "in"
                )
            }
        }
        return java.lang.String.format(Locale.getDefault(), "%1$.1f %2\$s", value, "cm")

    }

    /**
     * Read on every bind, so a change only shows on visible rows once they are rebound.
     */
    internal var isShowPrecipitation = false

    /**
     * Works like formatAmount but multiplies the parsed value by 10 first, so "0.5" under format 1
     * gives "5.0 mm".
     */
    private fun formatAmountTenths(amount: UnitValueBean): String {
        var value: Float = amount.value.toFloatOrNull() ?: 0.0f
        value *= 10.0f
        val displayInches = SettingsManager.getPrecipFormat()
        when (displayInches) {
            // Centimeters
            0 -> value = Units.mm2cm(value)
            1 -> return String.format(
                Locale.getDefault(),
                "%1$.1f %2\$s",
                value,
                "mm"
            )

            else -> {
                value = Units.mm2in(value)
                return String.format(
                    Locale.getDefault(),
                    "%1$.3f %2\$s",
                    value,
                    "in"
                )
            }
        }
        return String.format(Locale.getDefault(), "%1$.1f %2\$s", value, "cm")

    }


    var data: List<HourListBean>? = emptyList<HourListBean>()
        set(hourlyList) {
            // data keeps the list as passed in, while the adapter shows a copy of it. A
            // null input submits null, which clears the shown list.
            val hourList: List<HourListBean>? =
                if (hourlyList == null) null else hourlyList.toMutableList()
            field = hourlyList
            submitList(hourList)
        }

    var onItemClick: ((position: Int, entity: HourListBean) -> Unit)? = null
        set(onItemClickListener) {
            field = onItemClickListener
        }

    /**
     * Returning the position gives each position its own view type, so RecyclerView only reuses a
     * holder for the same position rather than across rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(
        holder: PrecipitationViewHolder,
        position: Int
    ) {

        val hourlyUnitItem = getItem(position)

        // Both the time and the AM/PM text come from epochDateMillies in timeZone. aText is filled
        // even when a 24-hour clock hides it.
        holder.binding.timeText.text = DateFormatUtils.formatTimeAdaptive(
            hourlyUnitItem.epochDateMillies,
            this.timeZone
        )
        holder.binding.aText.text = DateFormatUtils.formatAmPm(
            hourlyUnitItem.epochDateMillies,
            this.timeZone
        )
        holder.binding.aText.visibility =
            if (DateFormatUtils.use12HourClock()) VISIBLE else GONE
        TextFormatHelper.setFormattedText(
            arrayOf<Any?>(hourlyUnitItem.precipitationProbability), 1,
            Locale.getDefault(),
            "%d%%", holder.binding.percentText
        )
        // The probability is a whole percent, so 40 becomes a 0.4 progress and the text reads
        // "40%".
        val progress: Float = hourlyUnitItem.precipitationProbability / 100.0f
        holder.binding.precipLineView.setPercentProgressValue(progress)

        // The callback receives the position and item captured at this bind.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(position, hourlyUnitItem)
        }


        // Rain takes priority over snow, and snow over ice. Only the first non-null amount whose
        // isNoZero is true is shown, with its matching label, and when none qualify both views are
        // hidden.
        if (isShowPrecipitation) {
            if (hourlyUnitItem.rain != null && hourlyUnitItem.rain!!.isNoZero()) {
                holder.binding.amountText.text =
                    formatAmount(hourlyUnitItem.rain!!)
                holder.binding.amountTypeText.text =
                    holder.getContext2().getResources().getString(R.string.string_s_rain)
                holder.binding.amountText.visibility = VISIBLE
                holder.binding.amountTypeText.visibility = VISIBLE
            } else if (hourlyUnitItem.snow != null && hourlyUnitItem.snow!!.isNoZero()) {
                holder.binding.amountText.text =
                    formatAmount(hourlyUnitItem.snow!!)
                holder.binding.amountTypeText.text =
                    holder.getContext2().getResources().getString(R.string.string_s_snow)
                holder.binding.amountText.visibility = VISIBLE
                holder.binding.amountTypeText.visibility = VISIBLE
            } else if (hourlyUnitItem.ice != null && hourlyUnitItem.ice!!.isNoZero()) {
                holder.binding.amountText.text =
                    formatAmount(hourlyUnitItem.ice!!)
                holder.binding.amountTypeText.text =
                    holder.getContext2().getResources().getString(R.string.string_s_ice)
                holder.binding.amountText.visibility = VISIBLE
                holder.binding.amountTypeText.visibility = VISIBLE
            } else {
                holder.binding.amountText.visibility = GONE
                holder.binding.amountTypeText.visibility = GONE
            }
        } else {
            holder.binding.amountText.visibility = GONE
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrecipitationViewHolder {

        // viewType carries the position here, but every type inflates the same
        // HourlyPrecipItemBinding layout.
        val binding = HourlyPrecipItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PrecipitationViewHolder(binding)
    }

}
