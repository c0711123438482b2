/*
 * Builds the main weather feed as a fixed list of card type ids, with one row per id, chosen once
 * at construction from a stored integer preference. getItemCount and getItemViewType only read
 * that list. createItemViewHolder turns each id into its own holder class, inflated from a
 * matching binding. Every holder gets the shared view model and activity, and some also get the
 * query string. No method here changes the list after construction, so the rows and their order
 * stay set for the life of the adapter.
 */
package app.main

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.LifecycleRecyclerAdapter
import app.base.LifecycleViewHolder
import app.ui.binding.AqiItemHolderBinding
import app.ui.binding.AllergyItemBinding
import app.ui.binding.ForItemHolderCurrentBinding
import app.ui.binding.ForItemHolderDetailBinding
import app.ui.binding.ForItemHolderSunAndMoonBinding
import app.ui.binding.HaoBannerItemHolderBinding
import app.ui.binding.HolderDailyBinding
import app.ui.binding.IndicesHolderItemBinding
import app.ui.binding.ItemHolderHourlyBinding
import app.ui.binding.ItemHolderRadarBinding
import app.ui.binding.NativeAdHolderBinding
import app.ui.binding.PrecipitationItemHolderBinding
import app.ui.binding.ProPurchaseBinding
import app.ui.binding.WindDetailItemHolderBinding
import app.ui.binding.WindHolderBinding
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import viewholder.AllergyWeatherHolder
import viewholder.AqiPreWeatherHolder
import viewholder.AqiWeatherHolder
import com.calnomex.dimension.willow.rise.suns.viewholder.ForCurrentConditionHolder
import viewholder.ForDetailWeatherHolder
import viewholder.HourlyWeatherHolder
import viewholder.IndicesWeatherHolder
import viewholder.ForDailyWeatherHolder
import viewholder.NativeAdViewHolder
import viewholder.PrecipitationHolder
import viewholder.RadarWeatherHolder
import viewholder.RecyclerViewViewItemBanner
import viewholder.SunAndMoonHolder
import viewholder.VipFeatureDialog
import viewholder.WindAndPressureHolder
import viewholder.WindDetailHolder

/**
 * query may be null and is passed on only to the precipitation, wind detail, daily, hourly, detail
 * and allergy holders; the other holders never receive it.
 */
class FeedAdapter(private val viewModel: WeatherViewModel, private val activity: Activity, val query: String?) : LifecycleRecyclerAdapter<LifecycleViewHolder>() {

    /**
     * Order in this list is the row order on screen. Every branch of the init chain below assigns
     * a new list, so this starting value is replaced before any read.
     */
    private var itemTypes = listOf(VIEW_TYPE_0, VIEW_TYPE_1,VIEW_TYPE_13, VIEW_TYPE_2, VIEW_TYPE_3,VIEW_TYPE_14, VIEW_TYPE_5, VIEW_TYPE_9, VIEW_TYPE_10, VIEW_TYPE_16, VIEW_TYPE_11, VIEW_TYPE_12, VIEW_TYPE_6, VIEW_TYPE_17, VIEW_TYPE_4)

    /**
     * Each id here is both a row entry and a RecyclerView view type. An id with no branch in
     * createItemViewHolder falls through to SunAndMoonHolder. Ids 7 and 8 are not defined.
     */
    companion object {
        const val VIEW_TYPE_0 = 0
        const val VIEW_TYPE_1 = 1
        const val VIEW_TYPE_2 = 2
        const val VIEW_TYPE_3 = 3
        const val VIEW_TYPE_4 = 4
        const val VIEW_TYPE_5 = 5
        const val VIEW_TYPE_6 = 6

        const val VIEW_TYPE_9 = 9
        const val VIEW_TYPE_10 = 10
        const val VIEW_TYPE_11 = 11
        const val VIEW_TYPE_12 = 12

        const val VIEW_TYPE_13 = 13
        const val VIEW_TYPE_14 = 14
        const val VIEW_TYPE_15 = 15
        const val VIEW_TYPE_16 = 16
        const val VIEW_TYPE_17 = 17
    }

    init {
        // The stored layout variant decides which cards the feed shows
        if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 3) == 3) {
            // 16 rows, the only set that includes 13 and 14. Type 15 is placed last.
            itemTypes = listOf(
                 VIEW_TYPE_0,
                 VIEW_TYPE_1,
                 VIEW_TYPE_13,
                 VIEW_TYPE_2,
                 VIEW_TYPE_3,
                 VIEW_TYPE_14,
                 VIEW_TYPE_5,
                 VIEW_TYPE_9,
                 VIEW_TYPE_10,
                 VIEW_TYPE_16,
                 VIEW_TYPE_11,
                 VIEW_TYPE_12,
                 VIEW_TYPE_6,
                 VIEW_TYPE_17,
                 VIEW_TYPE_4,
                 VIEW_TYPE_15
            )
        } else if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 3) == 1) {
            // 14 rows: the same order as value 3 without 13 and 14, still ending with 15.
            itemTypes = listOf(
                VIEW_TYPE_0,
                VIEW_TYPE_1,
                VIEW_TYPE_2,
                VIEW_TYPE_3,
                VIEW_TYPE_5,
                VIEW_TYPE_9,
                VIEW_TYPE_10,
                VIEW_TYPE_16,
                VIEW_TYPE_11,
                VIEW_TYPE_12,
                VIEW_TYPE_6,
                VIEW_TYPE_17,
                VIEW_TYPE_4,
                VIEW_TYPE_15
            )
        }else if (PreferenceHelper.getInstance().getInt("dd_master_light_new", 3) == 2) {
            // 13 rows, without 13, 14 and 15. The list is identical to the fallback branch below.
            itemTypes = listOf(
                VIEW_TYPE_0,
                VIEW_TYPE_1,
                VIEW_TYPE_2,
                VIEW_TYPE_3,
                VIEW_TYPE_5,
                VIEW_TYPE_9,
                VIEW_TYPE_10,
                VIEW_TYPE_16,
                VIEW_TYPE_11,
                VIEW_TYPE_12,
                VIEW_TYPE_6,
                VIEW_TYPE_17,
                VIEW_TYPE_4

            )
        } else {
            // Any value other than 1, 2 or 3, such as 0 or 5, gets the same 13 rows as value 2.
            itemTypes = listOf(
                VIEW_TYPE_0,
                VIEW_TYPE_1,
                VIEW_TYPE_2,
                VIEW_TYPE_3,
                VIEW_TYPE_5,
                VIEW_TYPE_9,
                VIEW_TYPE_10,
                VIEW_TYPE_16,
                VIEW_TYPE_11,
                VIEW_TYPE_12,
                VIEW_TYPE_6,
                VIEW_TYPE_17,
                VIEW_TYPE_4
            )
        }
    }

    override fun getItemCount(): Int {
        // The list length is the row count: 16, 14 or 13 depending on the stored variant.
        return itemTypes.size
    }

    override fun getItemViewType(position: Int): Int {
        // The position maps straight to a list index. RecyclerView asks only for positions below
        // getItemCount, so the index stays in range.
        return itemTypes[position]
    }

    /**
     * Nothing is bound per position. The holders get their view model, activity and query when
     * they are created, not on bind.
     */
    override fun onBindViewHolder(holder: LifecycleViewHolder, position: Int) {
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): LifecycleViewHolder {
        // Each call inflates a fresh binding with attachToRoot false, leaving RecyclerView to
        // attach the view. Ids 9 and 10 share AqiItemHolderBinding but get different holder
        // classes. Any id not matched, including ones added to the companion without a branch
        // here, falls through to SunAndMoonHolder, the same holder as id 4.
        return if (viewType == VIEW_TYPE_0) ForCurrentConditionHolder(ForItemHolderCurrentBinding.inflate(LayoutInflater.from(parent.context), parent, false),viewModel,activity) else if (viewType == VIEW_TYPE_6) RadarWeatherHolder(ItemHolderRadarBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity)
        else if (viewType == VIEW_TYPE_11) PrecipitationHolder(PrecipitationItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity,query)
        else if (viewType == VIEW_TYPE_12) WindDetailHolder(WindDetailItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity,query)
        else if (viewType == VIEW_TYPE_13) RecyclerViewViewItemBanner(HaoBannerItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity)
        else if (viewType == VIEW_TYPE_14) NativeAdViewHolder(NativeAdHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity)
        else if (viewType == VIEW_TYPE_15) VipFeatureDialog(ProPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity)
        else if (viewType == VIEW_TYPE_9) AqiWeatherHolder(AqiItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity)
        else if (viewType == VIEW_TYPE_10) AqiPreWeatherHolder(AqiItemHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity)
        else if (viewType == VIEW_TYPE_2) ForDailyWeatherHolder(HolderDailyBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity,query)
        else if (viewType == VIEW_TYPE_1) HourlyWeatherHolder(ItemHolderHourlyBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity, query)
        else if (viewType == VIEW_TYPE_3) ForDetailWeatherHolder(ForItemHolderDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity, query)
        else if (viewType == VIEW_TYPE_4) SunAndMoonHolder(
            ForItemHolderSunAndMoonBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity
        ) else if (viewType == VIEW_TYPE_5) WindAndPressureHolder(
            WindHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity
        ) else if (viewType == VIEW_TYPE_16) IndicesWeatherHolder(IndicesHolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity
        ) else if (viewType == VIEW_TYPE_17) AllergyWeatherHolder(AllergyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity,query)

        else SunAndMoonHolder(
            ForItemHolderSunAndMoonBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel, activity
        )
    }
}
