/*
 * Shows a Google native ad inside a list row and hides the row once ad removal is active. The init
 * block subscribes to the remove-ads state and to the view model's rate value, wires the remove-ad
 * button, and builds one AdLoader whose callback keeps a single NativeAd at a time. runResume
 * passes a chain of checks and then triggers a delayed load on that loader. The loader's callback
 * fills the views through populateAdView. runDestroy releases whichever ad is still held, and
 * runResume reuses the loader that init assigned.
 */
package viewholder

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import app.keys.ServiceKeys

import ads.GoogleMobileAdsConsentManager
import app.ads.VipFeatureDialog
import app.core.AnalysisUtils
import app.core.FragmentUtils
import app.core.getContext2
import app.core.setDebouncedClickListener
import app.main.WeatherViewModel
import app.settings.SettingsManager
import app.ui.binding.NativeAdHolderBinding

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.util.AdUtils
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper

import com.bumptech.glide.request.RequestOptions

import live.weather.vitality.local.channel.forecast.R

import androidx.appcompat.content.res.AppCompatResources

import helpers.postQuietlyDelayed

class NativeAdViewHolder(val binding: NativeAdHolderBinding,
                         val viewModel: WeatherViewModel,
                         val activity: Activity) : SimpleHolder(binding.root) {
    /**
     * Built once in init and reused by every load that runResume posts; the load callback also
     * reads its isLoading flag to decide whether to show the ad it got.
     */
    lateinit var adLoader: AdLoader
    /**
     * The ad currently bound to the views; a newly delivered ad destroys the previous one before
     * replacing it, and runDestroy destroys the last one.
     */
    var nativeAd: NativeAd? = null
    private var active = true

    /**
     * Reads the media view from the binding on each access, so callers always get the inflated
     * view rather than a cached copy.
     */
    val mediaView: MediaView
        get() = binding.amMediaview

    init {
        try {
            // Registered only when the view model exposes a lifecycle component; when the state
            // turns true the ad views are removed and the row is hidden, while a false value
            // changes nothing.
            viewModel.lifecycleComponent?.apply {
                PremiumStore.getRemoveAdsState().observe(this) {
                    if (it) {
                        try {
                            binding.amAdContainer.removeAllViews()
                            hideItemAndChildren()
                        } catch (e: Exception) {
                        } catch (e: OutOfMemoryError) {
                            System.gc()
                        }
                    }
                }
            }

            // The cast requires the holder's activity to be a MainActivity, because the VIP dialog
            // is shown through its fragment manager.
            binding.tvRemoveAd.setDebouncedClickListener {
                val fragmentManager = (activity as MainActivity).supportFragmentManager
                FragmentUtils.showFragment(VipFeatureDialog::class.java, fragmentManager)
            }

            // Maps the rate value to the row background: 3, 4, 5 and 8 use the divider colour, and
            // 0, 1, 2, 6 and 7 are transparent. A null or any other value leaves the background as
            // it was.
            viewModel.rate.observe(this, Observer { rate: Int? ->
                rate?.let {
                    when (rate) {
                        0 -> {
                            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                        }

                        1 -> {
                            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                        }

                        2 -> {
                            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                        }

                        3 -> {
                            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                        }

                        5 -> {
                            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                        }

                        4 -> {
                            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                        }

                        6 -> {
                            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                        }

                        7 -> {
                            binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                        }

                        8 -> {
                            binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                        }
                    }
                }
            })

            try {
                // Video creatives start muted, and this option set is attached to every load made
                // with this loader.
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                val adUnitIdFromRes = getContext2().getResources().getString(R.string.str_g_natvie_big)
                // A non-empty unit id from ServiceKeys (remote config) takes precedence over the one
                // stored in resources.
                val adUnitId = if (ServiceKeys.nativeAdOneId.isNotEmpty()) ServiceKeys.nativeAdOneId else adUnitIdFromRes
                var builder = AdLoader.Builder(getContext2(), adUnitId)
                adLoader = builder.forNativeAd {
                    // An ad that arrives after the activity is destroyed, finishing or changing
                    // configuration is destroyed at once and never stored or shown.
                    if (!(activity as Activity).isDestroyed && !(activity as Activity).isFinishing && !activity.isChangingConfigurations) {
                        nativeAd?.apply {
                            destroy()
                        }
                        nativeAd = it
                        // While the loader reports it is still loading, the ad is kept but only
                        // logged; it is shown only by a callback that arrives once isLoading is
                        // false.
                        if (adLoader.isLoading) {
                            AnalysisUtils.logEvent("NativeLoader", "type", "loading")
                        } else {
                            AnalysisUtils.logEvent("NativeLoader", "type", "show")
                            showItemAndChildren()
                            populateAdView(nativeAd, true)
                            // Counts shown native ads in preferences; runResume stops requesting
                            // once this passes 30, so at a count of 30 one more load is allowed
                            // and at 31 none is.
                            PreferenceHelper.getInstance().putInt("dd_custom_ad_show_times_native", PreferenceHelper.getInstance().getInt("dd_custom_ad_show_times_native", 0) + 1, false)
                        }
                    } else {
                        it.destroy()
                    }
                }.withAdListener(object : AdListener() {
                    // On failure the event name joins the error code and message, and both the ad
                    // container and the remove-ad area are hidden so no empty space is left.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        AnalysisUtils.logEvent("NativeE" + loadAdError.code + loadAdError.message)
                        try {
                            binding.amAdContainer.visibility = View.GONE
                            binding.rlRemoveContainer.visibility = View.GONE
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }).withNativeAdOptions(adOptions).build()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Destroys the held ad before the base cleanup runs; any exception is only printed and does
     * not stop super.runDestroy.
     */
    override fun runDestroy() {
        try {
            nativeAd?.destroy()
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
            }
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        super.runDestroy()
    }

    override fun runResume() {
        super.runResume()
        try {
            // Premium users are handled first: the row is hidden and none of the later checks or
            // loads run.
            if (PremiumStore.readRemoveAds()) {
                hideItemAndChildren()
                return
            }
            var adRequest: AdRequest = AdRequest.Builder().build()
            if (!AdUtils.canShowInterstitial(activity)) {
                return
            }
            if (AdUtils.isEmulator) {
                AnalysisUtils.logEvent("newInterstEmu")
                return
            }
            // Loads only from the second launch onward and only while the stored show count is 30
            // or lower.
            if (SettingsManager.LaunchCounter.getLaunchCount() > 1 && PreferenceHelper.getInstance().getInt("dd_custom_ad_show_times_native", 0) <= 30) {
                // When the ad_native_two_g_pen preference is true, no native load is made on
                // resume.
                if (!PreferenceHelper.getInstance().getBoolean("ad_native_two_g_pen", false)) {
                    val consentInformation = GoogleMobileAdsConsentManager.getInstance(activity).consentInformation
                    // No request is made unless consent allows ads; the request then runs after a
                    // 100 ms delay on a handler.
                    if (consentInformation.canRequestAds()) {
                        Runnable {
                            // Each resume that passes the checks starts a new load, and its result
                            // goes through the forNativeAd callback built in init.
                            adLoader.loadAd(adRequest)
                            AnalysisUtils.logEvent("NativeLoad")
                            AnalysisUtils.logEvent("NativeLoad", "type", "load")
                        }.postQuietlyDelayed(100)
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing for a null ad. isBigAdType only chooses whether Glide skips its memory cache
     * for the icon; the views it fills are the same either way.
     */
    fun populateAdView(nativeAd: NativeAd?, isBigAdType: Boolean) {
        if (nativeAd != null) {
            try {
                val mediaView = mediaView
                binding.amUnifiednativeadview.mediaView = mediaView
                // The ratio is applied on the first layout pass that reports a positive width, and
                // then the listener removes itself; for example, a width of 382 px gives a height
                // of 200 px.
                val vto = mediaView.getViewTreeObserver()
                if (vto != null) {
                    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            try {
                                val view = mediaView
                                if (view.getWidth() > 0) {
                                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                                    // keep the media view at a 1.91:1 width-to-height ratio
                                    val layoutParams = view.getLayoutParams()
                                    layoutParams.height = (view.getWidth() / 1.91f).toInt()
                                    view.setLayoutParams(layoutParams)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                }
                // The asset views are registered with the ad view before setNativeAd is called at
                // the end, so the SDK has them once the ad is attached.
                val adView = binding.amUnifiednativeadview
                adView.headlineView = binding.amTitle
                adView.bodyView = binding.amContent
                try {
                    // When the dd_custom_ad_show_action_color preference is set, the action button
                    // gets a different background drawable; a failure here is printed and does not
                    // stop the rest of the binding.
                    if (PreferenceHelper.getInstance().getBoolean("dd_custom_ad_show_action_color", false)) {
                        binding.amAction.background = AppCompatResources.getDrawable(activity, R.drawable.ad_transitian_button2)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                adView.callToActionView = binding.amAction
                adView.iconView = binding.amIcon
                (adView.headlineView as TextView?)?.setText(nativeAd.headline)
                (adView.bodyView as TextView?)?.setText(nativeAd.body)
                (adView.callToActionView as TextView?)?.setText(nativeAd.callToAction)

                // The icon falls back to the ad's first image when it has no icon. If the ad has
                // neither, the icon view's visibility is left unchanged.
                val iconView = adView.iconView
                if (iconView != null) {
                    if (nativeAd.icon != null) {
                        adView.iconView?.visibility = View.VISIBLE
                        // The big ad type loads with skipMemoryCacheOf(true); the other type loads the
                        // drawable with default Glide options.
                        if (isBigAdType) Glide.with(iconView).load(nativeAd.icon!!.drawable).apply(RequestOptions.skipMemoryCacheOf(true)).into(adView.iconView as ImageView) else Glide.with(iconView).load(nativeAd.icon!!.drawable).into(adView.iconView as ImageView)
                    } else {
                        val nativeAdImage1 = nativeAd.images.firstOrNull()
                        if (nativeAdImage1 != null) {
                            adView.iconView?.visibility = View.VISIBLE
                            if (isBigAdType) Glide.with(iconView.getContext()).load(nativeAdImage1.drawable).apply(RequestOptions.skipMemoryCacheOf(true)).into(adView.iconView as ImageView) else Glide.with(iconView.getContext()).load(nativeAdImage1.drawable).into(adView.iconView as ImageView)
                        }
                    }
                }

                // Filled only when an advertiser view is registered on the ad view; a missing
                // advertiser name falls back to the headline text.
                var advertiserView = binding.amUnifiednativeadview.advertiserView
                if (advertiserView != null) {
                    if (nativeAd.advertiser != null) {
                        (advertiserView as TextView).setText(nativeAd.advertiser)
                    } else {
                        (advertiserView as TextView).setText(nativeAd.headline)
                    }
                    binding.amUnifiednativeadview.advertiserView?.visibility = View.VISIBLE
                }

                // The ad is attached only after every view is filled, and the container becomes
                // visible afterwards, which undoes the GONE set by a failed load.
                adView.setNativeAd(nativeAd)
                binding.amAdContainer.visibility = View.VISIBLE
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
