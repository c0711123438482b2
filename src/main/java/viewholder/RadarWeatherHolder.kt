/*
 * Shows the radar card, whose background follows the view model's rate value by the same type
 * table as the hourly card. A click on the card looks up the current location and opens the radar
 * screen for it after an interstitial ad. If showing the ad throws, the radar screen opens
 * directly, and with no current location the click does nothing.
 */
package viewholder

import android.app.Activity
import android.view.View
import app.ads.InterstitialAdManager
import app.core.getContext2
import app.main.WeatherViewModel
import app.ui.binding.ItemHolderRadarBinding
import com.calnomex.dimension.willow.rise.suns.locations.ForRadarActivity
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import live.weather.vitality.local.channel.forecast.R
import app.base.LifecycleViewHolder

class RadarWeatherHolder(val binding: ItemHolderRadarBinding, viewModel: WeatherViewModel, val activity: Activity) : LifecycleViewHolder(binding.root) {

    init {
        // 点击 Holder 打开当前坐标的雷达图（或不做任何操作）
        itemView.setOnClickListener {
            onItemClicked(viewModel, it)
        }
        viewModel.rate.observe(this) { onBackgroundChanged(it) }
    }

    private fun onItemClicked(viewModel: WeatherViewModel, it: View) {
        // The block runs only when a current location exists; otherwise the click is ignored.
        viewModel.getCurrentLocation()?.run {
            try {
                // The success callback opens the radar screen; the empty second callback leaves
                // the user on this card.
                InterstitialAdManager.show(activity,
                    {
                        openRadar(this)
                    },
                    {})
            } catch (t: Throwable) {
                t.printStackTrace()
                ForRadarActivity.start(getContext2(), this)
            }
        }
    }

    private fun openRadar(bean: LocListBean) {
        ForRadarActivity.start(getContext2(), bean)
    }

    /**
     * Types 3, 4, 5 and 8 get the divider background and 0, 1, 2, 6 and 7 get transparent; null or
     * any other value leaves the background unchanged.
     */
    private fun onBackgroundChanged(type: Int?) {
        when (type) {
            1 ->
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)

            0 ->
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)

            2 ->
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)

            3 ->
                binding.holdBgLayout.setBackgroundResource(R.color.bg_holder_diverline_bg)

            5 ->
                binding.holdBgLayout.setBackgroundResource(R.color.bg_holder_diverline_bg)

            4 ->
                binding.holdBgLayout.setBackgroundResource(R.color.bg_holder_diverline_bg)

            7 ->
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)

            6 ->
                binding.holdBgLayout.setBackgroundResource(R.color.transparent)

            8 ->
                binding.holdBgLayout.setBackgroundResource(R.color.bg_holder_diverline_bg)
        }
    }

}
