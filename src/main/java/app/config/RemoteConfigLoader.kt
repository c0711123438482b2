/*
 * Loads the app's remote keys and feature flags. fetchRemoteConfig first sets built-in fallbacks
 * for newKey and the AQI token, then asks Firebase Remote Config for fresh values, and
 * applyRemoteConfig runs when that fetch finishes. On success it activates the fetched values and
 * copies them into three places: the rain radar properties on this class, the keys and ad ids held
 * by ServiceKeys, and flags and numbers stored through PreferenceHelper. Most reads sit in their
 * own try, so one bad value is logged and skipped without stopping the rest. The rain radar
 * properties stay null until a successful fetch has been applied.
 */
package app.config

import android.util.Base64
import app.keys.ServiceKeys
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteConfigLoader @Inject constructor() {

    /**
     * Decoded from Base64; holds the built-in value from fetchRemoteConfig until a successful
     * fetch supplies a non-empty one.
     */
    var newKey: String? = null
        private set
    /**
     * Null until applyRemoteConfig decodes it; a failed decode leaves the previous value in place.
     */
    var rainRadarUrl: String? = null
        private set
    /**
     * Written only inside this class; callers read it through rainRadarKey.
     */
    private var rainRadarKeyValue: String? = null
    var rainRadarUrlShort: String? = null
        private set
    var rainRadarPathShort: String? = null
        private set
    val rainRadarKey: String?
        get() = rainRadarKeyValue

    /**
     * Must run before newKey or ServiceKeys.aqiToken are read, because it sets their fallbacks
     * synchronously; the remote values only arrive later, on the listener.
     */
    fun fetchRemoteConfig() {
        newKey = String(Base64.decode("ZWtoQTVQeFBDbTNLZ05JbUdjWHRqVUpxUmQ0UnQzQ2I=", Base64.DEFAULT))
        // Splits the comma list and picks one entry at random, so with three entries each call may
        // store a different one of the three.
        ServiceKeys.updateAqiToken(
            "YOUR_AQI_TOKEN_1,YOUR_AQI_TOKEN_2,YOUR_AQI_TOKEN_3"
                .split(",")
                .random()
        )
        try {
            // The 900 is the cache expiration in seconds, so values fetched within the last 15
            // minutes are served from cache instead of the network; the listener fires on success
            // and failure alike.
            FirebaseRemoteConfig.getInstance().fetch(900L).addOnCompleteListener {
                applyRemoteConfig(it)
            }
        } catch (th: Throwable) {
            // Catches errors thrown synchronously by getInstance or fetch; the fallbacks set above
            // then remain in effect.
            th.printStackTrace()
        }
    }

    /**
     * A failed task changes nothing, so the fallbacks from fetchRemoteConfig stay.
     */
    fun applyRemoteConfig(task: Task<Void>) {
        if (task.isSuccessful) {
            try {
                FirebaseRemoteConfig.getInstance().activate()
                // This decode has no try of its own: invalid Base64 here, or a failure in the next
                // call, jumps to the outer catch and skips every later step.
                newKey = String(Base64.decode(FirebaseRemoteConfig.getInstance().getString("dd_custom_new_key"), Base64.DEFAULT))
                // An empty remote string splits into a single empty entry, so random always has
                // something to pick, and that empty token is replaced by the check below.
                ServiceKeys.updateAqiToken(
                    FirebaseRemoteConfig.getInstance().getString("dd_custom_aqi_key")
                        .split(",")
                        .random()
                )
                // Restores the built-in key when the remote one decodes to nothing.
                if (newKey.isNullOrEmpty()) {
                    newKey = String(Base64.decode("ZWtoQTVQeFBDbTNLZ05JbUdjWHRqVUpxUmQ0UnQzQ2I=", Base64.DEFAULT))
                }
                if (ServiceKeys.aqiToken.isNullOrEmpty()) {
                    ServiceKeys.updateAqiToken(
                        "YOUR_AQI_TOKEN_1,YOUR_AQI_TOKEN_2,YOUR_AQI_TOKEN_3"
                            .split(",")
                            .random()
                    )
                }

                // Logic for master light
                try {
                    // Maps the level name to 0 through 3, e.g. lightTwo stores 2; a missing or
                    // unknown name stores 0, the same as lightZero.
                    when (FirebaseRemoteConfig.getInstance().getString("dd_master_light_new")) {
                        "lightZero" -> PreferenceHelper.getInstance().putInt("dd_master_light_new", 0, false)
                        "lightOne" -> PreferenceHelper.getInstance().putInt("dd_master_light_new", 1, false)
                        "lightTwo" -> PreferenceHelper.getInstance().putInt("dd_master_light_new", 2, false)
                        "lightThree" -> PreferenceHelper.getInstance().putInt("dd_master_light_new", 3, false)
                        else -> PreferenceHelper.getInstance().putInt("dd_master_light_new", 0, false)
                    }
                    // Shares the try with the level above, so a failure there also skips this
                    // flag.
                    PreferenceHelper.getInstance().putBoolean("dd_master_light_map", FirebaseRemoteConfig.getInstance().getBoolean("dd_master_light_map"), false)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }

                try {
                    // Ad time and action color share one try; if the first write throws, the
                    // second is skipped.
                    PreferenceHelper.getInstance().putLong("dd_custom_ad_time", FirebaseRemoteConfig.getInstance().getLong("dd_custom_ad_time"), false)
                    PreferenceHelper.getInstance().putBoolean("dd_custom_ad_show_action_color", FirebaseRemoteConfig.getInstance().getBoolean("dd_custom_ad_show_action_color"), false)
                } catch (th2: Throwable) {
                    th2.printStackTrace()
                }

                try {
                    PreferenceHelper.getInstance().putBoolean("dd_custom_rainradar", FirebaseRemoteConfig.getInstance().getBoolean("dd_custom_rainradar"), false)
                } catch (th3: Throwable) {
                    th3.printStackTrace()
                }
                try {
                    // Each rain radar value is decoded in its own try, so one malformed entry
                    // leaves only its own field unchanged.
                    rainRadarUrl = String(Base64.decode(FirebaseRemoteConfig.getInstance().getString("dd_custom_rainradar_url"), Base64.DEFAULT))
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    rainRadarUrlShort = String(Base64.decode(FirebaseRemoteConfig.getInstance().getString("dd_custom_rainradar_url_short"), Base64.DEFAULT))
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    rainRadarPathShort = String(Base64.decode(FirebaseRemoteConfig.getInstance().getString("dd_custom_rainradar_path_short"), Base64.DEFAULT))
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    // Backs rainRadarKey.
                    rainRadarKeyValue = String(Base64.decode(FirebaseRemoteConfig.getInstance().getString("dd_custom_rainradar_key"), Base64.DEFAULT))
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    PreferenceHelper.getInstance().putBoolean("dd_custom_new_aqi", FirebaseRemoteConfig.getInstance().getBoolean("dd_custom_new_aqi"), false)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    PreferenceHelper.getInstance().putBoolean("dd_custom_new_minute", FirebaseRemoteConfig.getInstance().getBoolean("dd_custom_new_minute"), false)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    PreferenceHelper.getInstance().putBoolean("dd_video_bg_enable", FirebaseRemoteConfig.getInstance().getBoolean("dd_video_bg_enable"), false)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    PreferenceHelper.getInstance().putBoolean("dd_custom_ad_first_show", FirebaseRemoteConfig.getInstance().getBoolean("dd_custom_ad_first_show"), false)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    PreferenceHelper.getInstance().putBoolean("ad_inter_g_open", FirebaseRemoteConfig.getInstance().getBoolean("ad_inter_g_open"), false)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    PreferenceHelper.getInstance().putBoolean("ad_native_one_g_pen", FirebaseRemoteConfig.getInstance().getBoolean("ad_native_one_g_pen"), false)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    PreferenceHelper.getInstance().putBoolean("ad_native_two_g_pen", FirebaseRemoteConfig.getInstance().getBoolean("ad_native_two_g_pen"), false)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                // These three banner flags have no try of their own; an exception here reaches the
                // outer catch and skips the ad ids and version fields below.
                PreferenceHelper.getInstance().putBoolean("dd_custom_ad_banner_enable", FirebaseRemoteConfig.getInstance().getBoolean("dd_custom_ad_banner_enable"), false)
                PreferenceHelper.getInstance().putBoolean("dd_custom_ad_banner_in_one_screen", FirebaseRemoteConfig.getInstance().getBoolean("dd_custom_ad_banner_in_one_screen"), false)
                PreferenceHelper.getInstance().putBoolean("dd_custom_ad_banner_show_new_firest", FirebaseRemoteConfig.getInstance().getBoolean("dd_custom_ad_banner_show_new_firest"), false)
                try {
                    // Ad unit ids are Base64 in remote config and stored decoded in ServiceKeys; a
                    // bad value keeps the previous id.
                    ServiceKeys.interstitialAdId = String(Base64.decode(FirebaseRemoteConfig.getInstance().getString("ad_inter_g_id"), Base64.DEFAULT))
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    ServiceKeys.nativeAdOneId = String(Base64.decode(FirebaseRemoteConfig.getInstance().getString("ad_native_one_g_id"), Base64.DEFAULT))
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    PreferenceHelper.getInstance().putBoolean("ad_inipos_g", FirebaseRemoteConfig.getInstance().getBoolean("ad_inipos_g"), false)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    ServiceKeys.nativeAdTwoId = String(Base64.decode(FirebaseRemoteConfig.getInstance().getString("ad_native_two_g_id"), Base64.DEFAULT))
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                try {
                    // The version prompt fields are written as one group; a failure partway leaves
                    // the earlier fields of the group written and the later ones not.
                    PreferenceHelper.getInstance().putLong("dd_new_version_code", FirebaseRemoteConfig.getInstance().getLong("dd_new_version_code"), false)
                    PreferenceHelper.getInstance().putString("dd_new_version_title", FirebaseRemoteConfig.getInstance().getString("dd_new_version_title"), false)
                    PreferenceHelper.getInstance().putString("dd_new_version_message", FirebaseRemoteConfig.getInstance().getString("dd_new_version_message"), false)
                    PreferenceHelper.getInstance().putBoolean("dd_new_version_cancle", FirebaseRemoteConfig.getInstance().getBoolean("dd_new_version_cancle"), false)
                    PreferenceHelper.getInstance().putString("dd_new_version_package_name", FirebaseRemoteConfig.getInstance().getString("dd_new_version_package_name"), false)
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            } catch (th: Throwable) {
                // Catches failures from the steps that have no try of their own; anything written
                // before the throw stays written.
                th.printStackTrace()
            }
        }
    }

    /**
     * Constants naming remote config and preference keys; values such as newKey2 and aqiKey equal
     * the literals read in applyRemoteConfig, so renaming one without the other splits them.
     */
    companion object {
        const val adNativeOneIdKey: String = "ad_native_one_g_id"
        const val adNativeTwoIdKey: String = "ad_native_two_g_id"
        const val adInterOpenKey: String = "ad_inter_g_open"
        const val adNativeOnePenKey: String = "ad_native_one_g_pen"
        const val adNativeTwoPenKey: String = "ad_native_two_g_pen"
        const val adIniposKey: String = "ad_inipos_g"
        const val videoBgEnableKey: String = "dd_video_bg_enable"
        const val masterLightNewKey: String = "dd_master_light_new"
        const val masterLightMapKey: String = "dd_master_light_map"
        const val adShowTimesInterKey: String = "dd_custom_ad_show_times_inter"
        const val adShowTimesNativeKey: String = "dd_custom_ad_show_times_native"
        const val adShowTimesRequestTimeKey: String = "dd_custom_ad_show_times_ad_request_time"
        const val adShowActionColorKey: String = "dd_custom_ad_show_action_color"
        const val aqiKey: String = "dd_custom_aqi_key"
        const val newKey2: String = "dd_custom_new_key"
        const val adTimeKey: String = "dd_custom_ad_time"
        const val adTimeLocalKey: String = "dd_custom_ad_time_LOCAL"
        const val rainRadarEnabledKey: String = "dd_custom_rainradar"
        const val rainRadarUrlKey: String = "dd_custom_rainradar_url"
        const val rainRadarUrlShortKey: String = "dd_custom_rainradar_url_short"
        const val rainRadarPathShortKey: String = "dd_custom_rainradar_path_short"
        const val rainRadarApiKey: String = "dd_custom_rainradar_key"
        const val newAqiKey: String = "dd_custom_new_aqi"
        const val newMinuteKey: String = "dd_custom_new_minute"
        const val adFirstShowKey: String = "dd_custom_ad_first_show"
        const val adBannerEnableKey: String = "dd_custom_ad_banner_enable"
        const val adBannerInOneScreenKey: String = "dd_custom_ad_banner_in_one_screen"
        const val adBannerShowNewFirstKey: String = "dd_custom_ad_banner_show_new_firest"
        const val adInterIdKey: String = "ad_inter_g_id"
        const val newVersionCodeKey = "dd_new_version_code"
        const val newVersionTitleKey = "dd_new_version_title"
        const val newVersionMessageKey = "dd_new_version_message"
        const val newVersionCancelKey = "dd_new_version_cancle"
        const val newVersionPackageNameKey = "dd_new_version_package_name"
    }

}
