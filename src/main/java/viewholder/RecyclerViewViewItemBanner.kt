/*
 * Shows one Google native ad as a RecyclerView row and hides the row when ads are removed. The
 * init block sets up observers and builds a reusable AdLoader, but it never requests an ad.
 * Requests come only from runResume, which runs a chain of checks and then calls loadAd2 after a
 * short delay. Each loaded ad goes to onNativeAdLoaded, which destroys the ad shown before it,
 * keeps the new one in nativeAd and usually renders it through populateNativeAdView. runDestroy
 * releases the ad that is held at that point.
 */
package viewholder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import ads.GoogleMobileAdsConsentManager
import app.ads.VipFeatureDialog
import app.core.AnalysisUtils
import app.core.FragmentUtils
import app.core.getContext2
import app.core.setDebouncedClickListener
import app.main.WeatherViewModel
import app.ui.binding.HaoBannerItemHolderBinding
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.util.AdUtils
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import helpers.postQuietlyDelayed
import app.settings.SettingsManager
import live.weather.vitality.local.channel.forecast.R
import com.bumptech.glide.request.RequestOptions
import app.keys.ServiceKeys

/**
 * Recycler row that loads one Google native ad through its own AdLoader and renders it into
 * amUnifiednativeadview. It is hidden when ads are removed or when a load fails.
 */
class RecyclerViewViewItemBanner(val binding: HaoBannerItemHolderBinding,
                                 val viewModel: WeatherViewModel,
                                 val activity: Activity
) : SimpleHolder(binding.root) {

    /**
     * Built once in init and reused by every loadAd2 call; onNativeAdLoaded also reads its
     * isLoading flag to decide whether to render.
     */
    lateinit var adLoader: AdLoader
    /**
     * The ad currently bound to the row. onNativeAdLoaded destroys the old value before replacing
     * it, and runDestroy destroys whatever is held when the row is torn down.
     */
    var nativeAd: NativeAd? = null

    init {

        try {

            // Observation only starts when viewModel.lifecycleComponent is non-null. Without an owner, removing
            // ads at runtime is caught only by the check in onResume.
            viewModel.lifecycleComponent?.let { owner ->
                PremiumStore.getRemoveAdsState().observe(owner) {
                    // Only a true value acts here; a false value leaves the row as it is until the
                    // next runResume.
                    if (it) {
                        try {
                            binding.amAdContainer.removeAllViews()
                            hideItemAndChildren()
                        } catch (e: Exception) {
                        } catch (e: OutOfMemoryError) {
                            // The OutOfMemoryError is absorbed after a GC request, so a failed
                            // clear does not end the observer.
                            System.gc()
                        }
                    }
                }
            }

            // Opens the upgrade dialog through showUpgradeFragment; the debounced listener stops
            // repeated taps from stacking dialogs.
            binding.tvRemoveAd.setDebouncedClickListener {
                showUpgradeFragment(this)
            }

            // The holder itself is passed as the lifecycle owner, so each value that rate emits
            // recolors rlHoldBg while the holder is active.
            viewModel.rate.observe(this) { integer ->

                updateDividerColor(this, integer)

            }

            //Initializing Google Native Ads
            try {
                // Video creatives start muted.
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

                val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

                val adUnitId = getContext2().resources.getString(R.string.str_g_native_banner)

                // A non-empty unit id from ServiceKeys (remote config) takes priority. The string
                // resource is used only when that id is empty.
                adLoader =
                    AdLoader.Builder(getContext2(), if (ServiceKeys.nativeAdTwoId.isNotEmpty()) ServiceKeys.nativeAdTwoId else adUnitId)
                        .forNativeAd { nativeAd ->
                            onNativeAdLoaded(this, nativeAd)
                        }
                        .withAdListener(object : AdListener() {
                            // Hides the ad container and the remove-ad strip but not the row root,
                            // so the row's own spacing stays. The error code and message are
                            // folded into the event name.
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)

                                AnalysisUtils.logEvent("BannerE" + loadAdError.code + loadAdError.message)

                                try {

                                    binding.amAdContainer.visibility = View.GONE
                                    binding.rlRemoveContainer.visibility = View.GONE

                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        })
                        .withNativeAdOptions(adOptions)
                        .build()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        } catch (e: Throwable) {

            e.printStackTrace()

        }

    }

    /**
     * Does nothing when nativeAd is null. The icon flag decides whether the skip-memory-cache option is
     * applied to the Glide request.
     */
    fun populateNativeAdView(nativeAd: NativeAd?, icon: Boolean) {
        if (nativeAd != null) {

            try {
                // The native ad view needs its asset views registered before setNativeAd is called
                // further down, so that the SDK can tie clicks and impressions to them.
                binding.amUnifiednativeadview.headlineView = binding.amTitle
                binding.amUnifiednativeadview.bodyView = binding.amContent

                try {
                    // When the flag is false the layout's own call-to-action background stays. A
                    // failure while reading the flag or the drawable only skips this styling.
                    if (PreferenceHelper.getInstance()
                            .getBoolean("dd_custom_ad_show_action_color", false)
                    ) {
                        binding.amAction.background = AppCompatResources.getDrawable(
                            activity,
                            R.drawable.ad_transitian_button
                        )

                    }

                } catch (e: Throwable) {

                    e.printStackTrace()

                }


                binding.amUnifiednativeadview.callToActionView = binding.amAction
                binding.amUnifiednativeadview.iconView = binding.amIcon
                (binding.amUnifiednativeadview.headlineView as TextView?)?.text =
                    nativeAd.headline

                (binding.amUnifiednativeadview.bodyView as TextView?)?.text =
                    nativeAd.body

                (binding.amUnifiednativeadview.callToActionView as TextView?)?.text =
                    nativeAd.callToAction

                // iconView has just been assigned amIcon, so this check fails only if that binding
                // view is absent.
                val iconView = binding.amUnifiednativeadview.iconView
                if (iconView != null) {
                    if (nativeAd.icon != null) {
                        binding.amUnifiednativeadview.iconView?.visibility = View.VISIBLE
                        val im = Glide.with(iconView)
                            .load(nativeAd.icon!!.drawable)
                        // onNativeAdLoaded always passes true, so in that path the icon bypasses
                        // Glide's memory cache and a new ad's icon is not served from a stale
                        // cached bitmap.
                        val imo = if (icon) im.apply(RequestOptions.skipMemoryCacheOf(true)) else im
                        imo.into(binding.amUnifiednativeadview.iconView as ImageView)
                    } else {

                        // Without an icon the first image of the ad is shown instead
                        val drawable = nativeAd.images.firstOrNull()

                        // With neither an icon nor any image, the icon view keeps whatever
                        // visibility it already had.
                        if (drawable != null) {

                            binding.amUnifiednativeadview.iconView?.visibility = View.VISIBLE
                            val im = Glide.with(iconView.context)
                                .load(drawable.drawable)
                            val imo = if (icon) {

                                im.apply(RequestOptions.skipMemoryCacheOf(true))

                            } else {

                                im

                            }

                            imo.into(binding.amUnifiednativeadview.iconView as ImageView)
                        }

                    }
                }
                // advertiserView is never assigned in this method, so this branch runs only if the
                // layout or other code set it. An advertiser of null falls back to the headline
                // text.
                val advertiserView = binding.amUnifiednativeadview.advertiserView
                if (advertiserView != null) {
                    if (nativeAd.advertiser != null) {
                        (advertiserView as TextView).text =
                            nativeAd.advertiser
                    } else {
                        (advertiserView as TextView).text =
                            nativeAd.headline
                    }
                    binding.amUnifiednativeadview.advertiserView?.visibility = View.VISIBLE
                }

                // Binding the ad to the view is what lets the SDK record impressions and clicks;
                // the container is revealed only afterward.
                binding.amUnifiednativeadview.setNativeAd(nativeAd)
                try {
                    binding.amAdContainer.visibility = View.VISIBLE
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Destroys the held ad but leaves the reference in place; onNativeAdLoaded would call destroy
     * on it again if a later ad arrived.
     */
    override fun runDestroy() {

        try {

            if (nativeAd != null) {

                nativeAd!!.destroy()

            }

        } catch (ex: java.lang.Exception) {

            try {
                ex.printStackTrace()
            } catch (e: java.lang.Exception) {
            }

        } catch (e: OutOfMemoryError) {

            System.gc()
        }

        super.runDestroy()
    }

    /**
     * The checks run in order and each one returns early. Only the remove-ads check hides the row;
     * the other checks just skip a new request and leave the current display unchanged.
     */
    override fun runResume() {
        super.runResume()
        try {

            if(PremiumStore.readRemoveAds() ) {

                hideItemAndChildren()

                return

            }

            // The request is built before the checks, so an early return simply discards it.
            val adRequest = AdRequest.Builder().build()

            if (!AdUtils.AdHelper.isGooglePlayAvailable(activity)) {

                AnalysisUtils.logEvent("BannerLoadtypenogp")

                return

            }

            if (AdUtils.AdHelper.isEmulator()) {

                AnalysisUtils.logEvent("newInterstEmu")
                return

            }

            // Example: on the first launch the count is 1, so no native ad is requested; from
            // count 2 onward, loading continues past this check.
            if (SettingsManager.LaunchCounter.getLaunchCount() <= 1) {

                AnalysisUtils.logEvent("BannerLoadtypelessone")
                return

            }

            // No more requests after 30 shown native ads or when native ads are switched off
            if ((PreferenceHelper.getInstance()
                    .getInt("dd_custom_ad_show_times_native", 0) > 30) || PreferenceHelper.getInstance()
                    .getBoolean("ad_native_one_g_pen", false)
            ) {

                return

            }


            // A request is made only when consent allows it. The load is deferred by 100 ms
            // through postQuietlyDelayed.
            if (GoogleMobileAdsConsentManager.getInstance(activity).consentInformation.canRequestAds()) {

                // The runnable holds this holder, so the load still targets it even if the row has
                // been scrolled away during the delay.
                Runnable {
                    loadAd2(this, adRequest)
                }.postQuietlyDelayed(100L)

            }

        } catch (e: Throwable) {
            // Any exception in the checks is logged with its message, and nothing is requested.
            e.printStackTrace()

            AnalysisUtils.logEvent("BannerLoaderro", "type", e.message)

        }


    }

    companion object {

        /**
         * Values 3, 4, 5 and 8 give the divider color, and values 0, 1, 2, 6 and 7 give a
         * transparent background. A null or any other value leaves the current background
         * untouched.
         */
        fun updateDividerColor(holder: RecyclerViewViewItemBanner, integer: Int?) {

            when (integer) {

                0 -> {
                    holder.binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                }

                1 -> {
                    holder.binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                }

                2 -> {
                    holder.binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                }

                3 -> {
                    holder.binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                }

                4 -> {

                    holder.binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                }

                5 -> {

                    holder.binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                }

                6 -> {

                    holder.binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                }

                7 -> {
                    holder.binding.rlHoldBg.setBackgroundResource(R.color.transparent)
                }

                8 -> {
                    holder.binding.rlHoldBg.setBackgroundResource(R.color.bg_holder_diverline_bg)
                }

            }

        }

        /**
         * Called from the AdLoader's forNativeAd callback for each ad delivered.
         */
        fun onNativeAdLoaded(holder: RecyclerViewViewItemBanner, nativeAd: NativeAd) {

            // If the activity is going away, the new ad is destroyed at once and never stored, so
            // nothing keeps it alive past the activity.
            if (holder.activity.isDestroyed
                ||
                holder.activity.isFinishing
                ||
                holder.activity.isChangingConfigurations
            ) {

                nativeAd.destroy()

                return

            }

            // Destroys the previous ad before the reference is overwritten; otherwise it would
            // never be destroyed.
            if (holder.nativeAd != null) {

                holder.nativeAd!!.destroy()

            }

            holder.nativeAd = nativeAd
            // While the loader still reports loading, the ad is stored but not rendered and not
            // counted. Example: if a second ad arrives after loading ends, it replaces this one
            // and is shown.
            if (holder.adLoader.isLoading) {

                AnalysisUtils.logEvent("BannerLoadertypeloading")

            } else {

                AnalysisUtils.logEvent("BannerLoadertypeshow")
                // The row is made visible before it is filled, because the remove-ads path or an
                // earlier hide may have collapsed it.
                holder.showItemAndChildren()
                holder.populateNativeAdView(holder.nativeAd, true)

                // Example: a stored count of 30 becomes 31, after which runResume makes no further
                // requests.
                PreferenceHelper.getInstance().putInt(
                    "dd_custom_ad_show_times_native", PreferenceHelper.getInstance()
                        .getInt("dd_custom_ad_show_times_native", 0) + 1, false
                )

            }
        }

        /**
         * Starts one load; the result comes back asynchronously through onNativeAdLoaded or
         * through the listener's onAdFailedToLoad.
         */
        fun loadAd2(holder: RecyclerViewViewItemBanner, adRequest: AdRequest) {

            holder.adLoader.loadAd(adRequest)
            AnalysisUtils.logEvent("BannerLoadAd")
            AnalysisUtils.logEvent("BannerLoadtypeload")

        }

        /**
         * Requires the holder's activity to be a MainActivity; the as cast throws
         * ClassCastException for any other activity.
         */
        fun showUpgradeFragment(holder: RecyclerViewViewItemBanner) {

            val fragmentManager =
                (holder.activity as MainActivity).supportFragmentManager

            FragmentUtils.showFragment(VipFeatureDialog::class.java, fragmentManager)

        }

    }
}
