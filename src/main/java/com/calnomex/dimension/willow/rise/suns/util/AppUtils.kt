/*
 * Opens the system's app details screen for the calling activity's package, addressed by a
 * package: URI.
 */
package com.calnomex.dimension.willow.rise.suns.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppUtils {

    /** Opens the system's details page of this app (permissions etc.). */
    fun openAppSettings(activity: Activity) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        // Devices without that screen throw ActivityNotFoundException; it is logged and nothing
        // opens.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
