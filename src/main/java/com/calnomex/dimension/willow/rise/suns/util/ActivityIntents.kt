package com.calnomex.dimension.willow.rise.suns.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.AlarmClock
import androidx.browser.customtabs.CustomTabsClient

/**
 * Intents for links, the app's own launcher entry and the clock app.
 */
object ActivityIntents {

    /** True when a browser that supports Custom Tabs is installed. */
    fun canUseCustomTabs(context: Context): Boolean =
        CustomTabsClient.getPackageName(context, null) != null

    /** Opens url in an external browser; nothing happens if none is installed. */
    fun openInBrowser(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so only Activity contexts may leave the flag off.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** The intent of the app's launcher activity. */
    fun createMainIntent(): Intent {
        val app = Utils.getApp()
        // getLaunchIntentForPackage returns null when no launcher activity is declared; the
        // fallback then lets the system resolve one inside this package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** The clock app's alarm list. */
    fun getClockIntent(): Intent =
        Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
