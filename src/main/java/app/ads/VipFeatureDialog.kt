/*
 * Shows a plan chooser in a transparent dialog with three options tracked by state (0, 1 or 2).
 * Tapping an option layout records its number, and updateViews redraws which feature rows are
 * visible and which choice icon shows the selected image. The continue button passes the current
 * state to handleAction, which posts a MainEvent on the EventBus, then closes the dialog. Labels
 * are filled from PremiumStore values when present, and both those values and the opening are
 * logged.
 */
package app.ads

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import app.core.AnalysisUtils
import events.EventBus
import event.MainEvent
import app.ui.binding.DialogVipFeatureRemoveAdBinding
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class VipFeatureDialog: VipFeatureDialogBase() {

  val binding by lazy {
    DialogVipFeatureRemoveAdBinding.inflate(layoutInflater, null, false)
  }

  /**
   * Starts at 0, so continuing without a tap posts the event for option 0.
   */
  var state = 0
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    return binding.rootView
  }

  override fun surtic() {
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // proRemoveAdsLayout selects 2, proVipFeatureGoLayout selects 1 and
    // proVipFeatureRemoveAdGoLayout selects 0; the field is set before redrawing so continue acts
    // on the choice the screen shows.
    binding.proRemoveAdsLayout.setOnClickListener {
      state = 2
      updateViews(2)
    }
    binding.proVipFeatureGoLayout.setOnClickListener {
      state = 1
      updateViews(1)
    }
    binding.proVipFeatureRemoveAdGoLayout.setOnClickListener {
      state = 0
      updateViews(0)
    }
    binding.proCloseFeatureDialog.setOnClickListener {
      dismissAllowingStateLoss()
    }
    binding.continueBuyLayout.setOnClickListener {
      handleAction(state)
      dismissAllowingStateLoss()
    }
    // Each non-null PremiumStore value replaces one label and logs the same VipFeatureDialogOK
    // event, so that event can fire up to three times per opening.
    PremiumStore.orderId?.let {
      binding.proRemoveAdsText.text = it
      AnalysisUtils.logEvent("VipFeatureDialogOK")
    }
    PremiumStore.purchaseToken?.let {
      binding.pricePremiumProText.text = it
      AnalysisUtils.logEvent("VipFeatureDialogOK")
    }
    PremiumStore.productId?.let {
      binding.pricePremiumProRemoveAdText.text = it
      AnalysisUtils.logEvent("VipFeatureDialogOK")
    }
    AnalysisUtils.logEvent("VipFeatureDialogShow")
  }

  fun updateViews(state: Int) {
    // Exactly one choice icon gets ic_premium_icon_ok per state: 0 marks iapChooseBtnRemoveAdVip
    // with all rows shown, 1 marks iapChooseBtnPremiumVip and hides the ad row, 2 marks
    // iapChooseBtnRemoveAd and hides the hour, date and map rows. Any other value leaves the views
    // unchanged.
    when (state) {
      0 -> {
        binding.iapChooseHour.visibility = View.VISIBLE
        binding.iapChooseDate.visibility = View.VISIBLE
        binding.iapChooseMap.visibility = View.VISIBLE
        binding.iapChooseAd.visibility = View.VISIBLE
        binding.iapChooseBtnRemoveAd.setImageDrawable(
            AppCompatResources.getDrawable(requireActivity(), R.mipmap.ic_premium_icon_no))
        binding.iapChooseBtnPremiumVip.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_premium_icon_no))
        binding.iapChooseBtnRemoveAdVip.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_premium_icon_ok))
      }

      1 -> {
        binding.iapChooseHour.visibility = View.VISIBLE
        binding.iapChooseDate.visibility = View.VISIBLE
        binding.iapChooseMap.visibility = View.VISIBLE
        binding.iapChooseAd.visibility = View.GONE
        binding.iapChooseBtnRemoveAd.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_premium_icon_no))
        binding.iapChooseBtnPremiumVip.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_premium_icon_ok))
        binding.iapChooseBtnRemoveAdVip.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_premium_icon_no))
      }

      2 -> {
        binding.iapChooseHour.visibility = View.GONE
        binding.iapChooseDate.visibility = View.GONE
        binding.iapChooseMap.visibility = View.GONE
        binding.iapChooseAd.visibility = View.VISIBLE
        binding.iapChooseBtnRemoveAd.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_premium_icon_ok))
        binding.iapChooseBtnPremiumVip.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_premium_icon_no))
        binding.iapChooseBtnRemoveAdVip.setImageDrawable(
            AppCompatResources.getDrawable(requireContext(), R.mipmap.ic_premium_icon_no))
      }
    }
  }


  fun handleAction(state: Int) {
    // Maps state 0 to MainEvent(5), 1 to MainEvent(4) and 2 to MainEvent(0); any other state posts
    // nothing.
    when (state) {
      0 -> {
        EventBus.post(MainEvent(5))
      }

      1 -> {
        EventBus.post(MainEvent(4))
      }

      2 -> {
        EventBus.post(MainEvent(0))
        dismissAllowingStateLoss()
      }
    }
  }
}
