/*
 * Keeps one preloaded interstitial ad in shared object state and shows it behind several gates
 * read from stored preferences. loadInterstitial starts one load at a time, tracked by isLoading
 * and the cached interstitialAd, which the load callback fills or clears. show checks a show cap
 * and a minimum interval, then displays the cached ad or falls through to the caller's callback.
 * Dismissing a shown ad drops it, preloads the next, and runs the stored callback through
 * finishCallback.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import app.core.AnalysisUtils
import app.settings.SettingsManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.calnomex.dimension.willow.rise.suns.util.AdUtils
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import live.weather.vitality.local.channel.forecast.R

@SuppressLint("StaticFieldLeak")
object InterstitialAdManager {
  private var interstitialAd: InterstitialAd? = null
  var activity: Activity? = null

  /**
   * Drops the cached ad only while dd_master_light_new holds 3, but always replaces the pending
   * callback with a no-op.
   */
  fun reset() {
    if (PreferenceHelper.getInstance().getInt(
        "dd_master_light_new", 3) == 3) {
      interstitialAd = null
    }
    callback = {}
  }

  private var isLoading = false

  fun loadInterstitial(activity: Activity) {
    if (PreferenceHelper.getInstance().getInt(
        "dd_master_light_new", 3) == 3) {
      this.activity = activity
      // Stops loading once more than 20 interstitials have been counted as shown; the count grows
      // in onAdShowedFullScreenContent.
      if (PreferenceHelper.getInstance().getInt(
          "dd_custom_ad_show_times_inter", 0) > 20) return
      if (!AdUtils.AdHelper.canShowAd(
          activity)) return
      // Skips launches counted at or below 1 until dd_custom_ad_first_show is stored as false.
      if (SettingsManager.LaunchCounter.getLaunchCount() <= 1
          && PreferenceHelper.getInstance().getBoolean(
          "dd_custom_ad_first_show", true)) return
      if (AdUtils.AdHelper.shouldSkipAds()) return
      if (PreferenceHelper.getInstance().getBoolean(
          "ad_inter_g_open", false)) return
      // Blocks a second request while one is in flight or an ad is already cached; isLoading is
      // cleared only in the load callback.
      if (isLoading || interstitialAd != null) return
      isLoading = true
      try {
        if (!PremiumStore.readRemoveAds()) {
          val adRequest = AdRequest.Builder().build()
          InterstitialAd.load(
              activity, activity.getString(R.string.str_g_interstitial), adRequest,
              InterstitialLoadCallback())
        }
      } catch (e: Throwable) {
        e.printStackTrace()
        AnalysisUtils.logEvent("mmLoadE" + e.message)
      }
    }
  }

  class InterstitialLoadCallback: InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
      AnalysisUtils.logEvent("TryNewInterMobonAdLoaded")
      InterstitialAdManager.interstitialAd = interstitialAd
      isLoading = false
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
      try {
        AnalysisUtils.logEvent("TryNewInterMob" + adError.code + adError.message)
      } catch (e: Throwable) {
        e.printStackTrace()
      }
      AnalysisUtils.logEvent("TryNewInterMobonAdFailedToLoad")
      interstitialAd = null
      isLoading = false
    }
  }

  var callback: () -> Unit = {}

  fun show(activity: Activity, onsuccess: () -> Unit = {}, onfaluire: () -> Unit = {}) {
    if (PreferenceHelper.getInstance().getInt(
        "dd_master_light_new", 3) == 3) {
      try {
        callback = onsuccess
        if (PreferenceHelper.getInstance().getInt(
            "dd_custom_ad_show_times_inter", 0) > 20) {
          onsuccess.invoke()
          return
        }
        val adIntervalTime =
            PreferenceHelper.getInstance().getLong("dd_custom_ad_time", 60000L)
        val adIntervalTimeLast =
            PreferenceHelper.getInstance().getLong(
                "dd_custom_ad_time_LOCAL", 0L)
        // With the default 60000 ms interval, a last show at 1,000,000 and a current time of
        // 1,050,000 give 50,000, not above 60,000, so the ad is skipped and the callback runs.
        val adIntervalTimeListDiff =
            System.currentTimeMillis() - adIntervalTimeLast
        // Too soon since the last shown interstitial
        if (adIntervalTimeListDiff <= adIntervalTime) {
          AnalysisUtils.logEvent("mmTimeout")
          callback.invoke()
          return
        }
        // Written before a cached ad is known to exist, so a call that finds none still restarts
        // the interval.
        PreferenceHelper.getInstance().putLong(
            "dd_custom_ad_time_LOCAL", System.currentTimeMillis(), false)
        if (!PremiumStore.readRemoveAds()) {
          if (interstitialAd != null) {
            interstitialAd?.fullScreenContentCallback = FullScreenCallback(activity)
            interstitialAd?.show(activity)
          } else {
            finishCallback()
          }
        } else {
          AnalysisUtils.logEvent("mmVip")
          callback.invoke()
        }
      } catch (e: Throwable) {
        e.printStackTrace()
        callback.invoke()
      }
    } else {
      callback = onsuccess
      onsuccess.invoke()
    }
  }

  class FullScreenCallback(private val activity: Activity): FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
      interstitialAd = null
      loadInterstitial(activity)
      finishCallback()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
      interstitialAd = null
      finishCallback()
    }

    override fun onAdShowedFullScreenContent() {
      AnalysisUtils.logEvent("TryNewInterMobShowtypeshow")
      // Each display adds one to the persisted counter; at 21, loadInterstitial and show both stop
      // using ads.
      PreferenceHelper.getInstance().putInt(
          "dd_custom_ad_show_times_inter", PreferenceHelper.getInstance().getInt(
          "dd_custom_ad_show_times_inter", 0) + 1, false)
    }
  }

  /**
   * Runs the pending callback and then empties it, so a second call does nothing until show stores
   * a new one.
   */
  fun finishCallback() {
    callback.invoke()
    callback = {}
  }
}
