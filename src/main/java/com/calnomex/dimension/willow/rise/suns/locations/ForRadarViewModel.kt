/*
 * Remembers, per forecast key, whether the radar map has been shown, using PreferenceHelper
 * booleans keyed "RADAR_SHOW:" plus the key.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.config.RemoteConfigLoader
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ForRadarViewModel @Inject constructor(
    application: Application,
   val firebaseReposity: RemoteConfigLoader,
    val sputils:PreferenceHelper
) : AndroidViewModel(application) {
    fun isFirstShowMap(forecastKey: Int): Boolean {
        // Defaults to true when never written. Key 42 reads RADAR_SHOW:42 and gives true until
        // recordMapShown(42) stores false.
        return sputils.getBoolean("RADAR_SHOW:${forecastKey}", true)
    }

    fun recordMapShown(forecastKey: Int) {
        sputils.putBoolean("RADAR_SHOW:${forecastKey}", false)
    }

}
