package com.calnomex.dimension.willow.rise.suns.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * App-version lookups and the gates the ad code checks before it requests an ad.
 */
object AdUtils {

    /**
     * Returns "" both when versionName is unset and when the package lookup fails.
     */
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    /** The installed version code of packageName, or -1 when it is not installed. */
    fun getVersionCode(packageName: String): Long = try {
        PackageInfoCompat.getLongVersionCode(
            Utils.getApp().packageManager.getPackageInfo(packageName, 0)
        )
    } catch (e: PackageManager.NameNotFoundException) {
        -1L
    }

    /** An interstitial needs a live activity and no remove-ads purchase. */
    fun canShowInterstitial(activity: Activity): Boolean =
        !activity.isFinishing && !activity.isDestroyed && !PremiumStore.readRemoveAds()

    /**
     * Matches known emulator build properties; it is a heuristic, so a real device with such
     * values counts as an emulator and gets no ads.
     */
    val isEmulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("robolectric")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT == "google_sdk"
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")

    /**
     * canShowAd checks the activity and Play services; shouldSkipAds checks the purchase and
     * emulator. Callers need both.
     */
    object AdHelper {

        /** A live activity on a device with Google Play services. */
        fun canShowAd(activity: Activity): Boolean =
            !activity.isFinishing && !activity.isDestroyed && isGooglePlayAvailable(activity)

        /** Ads are skipped once remove-ads is bought and on emulators. */
        fun shouldSkipAds(): Boolean = PremiumStore.readRemoveAds() || isEmulator()

        // Any error from Play services counts as unavailable, so an ad check never throws.
        fun isGooglePlayAvailable(activity: Activity): Boolean = try {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            false
        }

        // Same test as AdUtils.isEmulator, as a function for callers of AdHelper.
        fun isEmulator(): Boolean = AdUtils.isEmulator
    }
}
