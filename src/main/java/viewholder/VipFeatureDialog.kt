/*
 * Drives a purchase-plan panel inside a weather holder. Each of three plan rows stores an index in
 * plan and redraws the check icons and feature rows through showPlan. The continue button turns
 * the stored index into a MainEvent posted on EventBus. At construction, init wires the click
 * listeners, fills three price labels from PremiumStore and starts observers: PremiumStore's
 * subscription flags hide or show the holder, and SettingsManager's background type recolours it.
 * plan is the only state shared between the row listeners and the continue button.
 */
package viewholder

import android.app.Activity
import android.view.View
import app.core.AnalysisUtils
import app.main.WeatherViewModel
import app.settings.SettingsManager
import app.ui.binding.ProPurchaseBinding
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import events.EventBus
import live.weather.vitality.local.channel.forecast.R
import event.MainEvent

/**
 * activity is used only as the Context for loading the check-icon drawables in showPlan.
 */
class VipFeatureDialog(
    val binding: ProPurchaseBinding,
    viewModel: WeatherViewModel,
    val activity: Activity,
) : BaseWeatherHolder(binding.root, viewModel) {
    /**
     * Left empty; the panel is configured once in init rather than on each bind.
     */
    override fun bindData() {
    }

    /**
     * Selected plan index read by the continue button; it starts at 0, so pressing continue before
     * tapping any row posts MainEvent(5).
     */
    var plan = 0

    /**
     * Maps a plan index to which feature rows are visible and which button shows
     * ic_premium_icon_ok; for 0, 1 and 2 exactly one button gets it, and any other index changes
     * nothing.
     */
    fun showPlan(i: Int) {
        when (i) {
            // Plan 0: all four feature rows visible, ok icon on imgChooseBtnRemoveAdVip.
            0 -> {
                binding.imgChooseHour.visibility = View.VISIBLE
                binding.imgChooseDate.visibility = View.VISIBLE
                binding.imgChooseMap.visibility = View.VISIBLE
                binding.imgChooseAd.visibility = View.VISIBLE
                binding.imgChooseBtnRemoveAd.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity,R.mipmap.ic_premium_icon_no))
                binding.imgChooseBtnPremiumVip.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity,R.mipmap.ic_premium_icon_no))
                binding.imgChooseBtnRemoveAdVip.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity,R.mipmap.ic_premium_icon_ok))
            }
            // Plan 1: only imgChooseAd is gone, ok icon on imgChooseBtnPremiumVip.
            1 -> {
                binding.imgChooseHour.visibility = View.VISIBLE
                binding.imgChooseDate.visibility = View.VISIBLE
                binding.imgChooseMap.visibility = View.VISIBLE
                binding.imgChooseAd.visibility = View.GONE
                binding.imgChooseBtnRemoveAd.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity,R.mipmap.ic_premium_icon_no))
                binding.imgChooseBtnPremiumVip.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity,R.mipmap.ic_premium_icon_ok))
                binding.imgChooseBtnRemoveAdVip.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity,R.mipmap.ic_premium_icon_no))
            }

            // Plan 2: only imgChooseAd stays visible, ok icon on imgChooseBtnRemoveAd.
            2 -> {
                binding.imgChooseHour.visibility = View.GONE
                binding.imgChooseDate.visibility = View.GONE
                binding.imgChooseMap.visibility = View.GONE
                binding.imgChooseAd.visibility = View.VISIBLE
                binding.imgChooseBtnRemoveAd.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity,R.mipmap.ic_premium_icon_ok))
                binding.imgChooseBtnPremiumVip.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity,R.mipmap.ic_premium_icon_no))
                binding.imgChooseBtnRemoveAdVip.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activity,R.mipmap.ic_premium_icon_no))
            }

            else -> Unit
        }
    }

    // 处理订阅状态的观察
    @Suppress("KotlinConstantConditions")
    private fun observeViewModel() {
        // set 移除广告
        PremiumStore.getRemoveAdsState().observe(this) { isSubscribed ->
            if (isSubscribed) {
                // The remove-ads and VIP observers each set visibility outright, so whichever flag
                // emitted last decides; for example, remove-ads true followed by VIP false ends
                // with showItemAndChildren.
                hideItemAndChildren()
            } else {
                showItemAndChildren()
            }
        }
        // 获取专业版
        PremiumStore.getVipFeatureState().observe(this) { isUnlockRemoveAndUnderPro ->
            if (isUnlockRemoveAndUnderPro) {
                hideItemAndChildren()
            } else {
                showItemAndChildren()
            }
        }
        // Only hides: a false value leaves whatever visibility the other two observers chose.
        PremiumStore.featureRemoveHolderState.observe(this){ isSubscription->
            if(isSubscription){
                hideItemAndChildren()
            }
        }
        // Types 3, 4, 5 and 8 get bg_holder_diverline_bg, while 0, 1, 2, 6 and 7 get transparent;
        // any other value keeps the previous background.
        SettingsManager.getBgTypeLive().observe(this){ it->
            when(it){
                0->{
                    binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                }
                1->{
                    binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                }
                2->{
                    binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                }
                3->{
                    binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                }
                4->{
                    binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                }
                5->{
                    binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                }
                6->{
                    binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                }
                7->{
                    binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                }
                8->{
                    binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                }
            }
        }
    }


    init {
        // initViews runs before observeViewModel, and any Throwable is only printed, so a failure
        // in initViews also leaves the observers unregistered while the holder is still
        // constructed.
        try {
            initViews()
            observeViewModel()
        } catch (e: Throwable) {
            e.printStackTrace() // 处理日志记录异常
        }
    }

    private fun initViews() {
        // Each row stores its index in plan before redrawing, so the continue button reports the
        // last row tapped.
        binding.rlProRemoveAds.setOnClickListener {
            plan = 2
            showPlan(2)
        }
        binding.rlProVipFeatureGo.setOnClickListener {
            plan = 1
            showPlan(1)
        }
        binding.rlProVipFeatureRemoveAdGo.setOnClickListener {
            plan = 0
            showPlan(0)
        }
        // Closing changes no view here; it only sets the PremiumStore flag that
        // featureRemoveHolderState reports.
        binding.imgMvClose.setOnClickListener {
            PremiumStore.setFeatureRemoveHolder(true)
        }

        binding.rlContinueBuy.setOnClickListener {
            reportPlanEvent(plan)
        }


        // Each non-null PremiumStore value is written to its label as-is and logs
        // VipFeatureDialogOK, so one construction logs that event zero to three times; a null
        // leaves the layout's text.
        PremiumStore.orderId?.let { remove_ads_purchase_price ->
            binding.tvProRemoveAds.text = remove_ads_purchase_price
            AnalysisUtils.logEvent("VipFeatureDialogOK")
        }

        PremiumStore.purchaseToken?.let { premium_pro_purchase_price ->
            binding.tvPricePremiumPro.text = premium_pro_purchase_price
            AnalysisUtils.logEvent("VipFeatureDialogOK")
        }

        PremiumStore.productId?.let { premium_pro_remove_ad_purchase_price ->
            binding.tvPricePremiumProRemovead.text = premium_pro_remove_ad_purchase_price
            AnalysisUtils.logEvent("VipFeatureDialogOK")
        }


        // Logged on every construction that reaches this point, whether or not any label was
        // filled.
        AnalysisUtils.logEvent("VipFeatureDialogShow")
    }

    /**
     * Index to event code: 0 posts MainEvent(5), 1 posts MainEvent(4), 2 posts MainEvent(0); any
     * other index posts nothing.
     */
    fun reportPlanEvent(i: Int) {
        when (i) {
            0 -> {
                EventBus.post(MainEvent(5))
            }
            1 -> {
                EventBus.post(MainEvent(4))
            }
            2 -> {
                EventBus.post(MainEvent(0))
            }
        }
    }

}
