package com.calnomex.dimension.willow.rise.suns.util

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Purchase state. The VIP and remove-ads flags start unset and are set only by the billing
 * listener on a completed (or restored) purchase; they are kept in the default preferences under
 * keys of their own (the radar keeps Ints under the shared_perference_vip_* names).
 * orderId, purchaseToken and productId hold the price labels the billing client reports for the
 * remove-ads, premium and premium-with-remove-ads products.
 */
object PremiumStore {

    private const val KEY_VIP = "premium_store_vip_feature"
    private const val KEY_REMOVE_ADS = "premium_store_remove_ads"

    /**
     * Plain fields with no persistence; they are null until the billing client fills them.
     */
    var orderId: String? = null
    var purchaseToken: String? = null
    var productId: String? = null

    private val vipFeature = MutableLiveData<Boolean>()
    private val removeAds = MutableLiveData<Boolean>()
    /**
     * Not stored in preferences, so it is unset again after a restart.
     */
    private val featureRemoveHolder = MutableLiveData<Boolean>()

    val featureRemoveHolderState: LiveData<Boolean> get() = featureRemoveHolder

    /**
     * A value published in this process wins; otherwise the stored preference decides, default
     * false.
     */
    fun readVipFeature(): Boolean =
        vipFeature.value ?: PreferenceHelper.getInstance().getBoolean(KEY_VIP, false)

    fun readRemoveAds(): Boolean =
        removeAds.value ?: PreferenceHelper.getInstance().getBoolean(KEY_REMOVE_ADS, false)

    fun hasPurchased(): Boolean = readVipFeature() || readRemoveAds()

    fun setVipFeature(enabled: Boolean) {
        // Committed synchronously, so the stored flag is on disk before any observer hears of it.
        PreferenceHelper.getInstance().putBoolean(KEY_VIP, enabled, true)
        publish(vipFeature, enabled)
    }

    fun setRemoveAds(enabled: Boolean) {
        PreferenceHelper.getInstance().putBoolean(KEY_REMOVE_ADS, enabled, true)
        publish(removeAds, enabled)
    }

    /** Hides (true) the purchase card in the feed. */
    fun setFeatureRemoveHolder(hidden: Boolean) {
        publish(featureRemoveHolder, hidden)
    }

    fun getVipFeatureState(): LiveData<Boolean> {
        // Seeds the LiveData from preferences so a new observer gets the stored state at once.
        if (vipFeature.value == null) publish(vipFeature, readVipFeature())
        return vipFeature
    }

    fun getRemoveAdsState(): LiveData<Boolean> {
        if (removeAds.value == null) publish(removeAds, readRemoveAds())
        return removeAds
    }

    private fun publish(data: MutableLiveData<Boolean>, value: Boolean) {
        // Off the main thread postValue applies later; until then value still holds the previous
        // one.
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }
}
