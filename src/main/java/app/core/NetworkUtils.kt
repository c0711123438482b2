/*
 * Checks connectivity and Wi-Fi state and opens the system network settings screens. Exceptions
 * from system calls are swallowed, and so are failed activity launches, so callers get false or no
 * action rather than a crash.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings

object NetworkUtils {

    /**
     * Gives false when there is no active network, when the service lookup or cast throws, or when
     * memory runs out.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        try {
            val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            val manager = systemService as ConnectivityManager
            if (manager.activeNetworkInfo != null) {
                // activeNetworkInfo is read a second time here; isAvailable then reports whether
                // that network can be used.
                return manager.activeNetworkInfo!!.isAvailable
            }
        } catch (ex: Exception) {
            // ignore
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        return false
    }

    fun isWifiEnabled2(context: Context?): Boolean {
        return if (context == null) {
            false
        } else {
            // The WifiManager is taken from the application context instead of the passed context.
            val wifiManager = context.applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiManager.isWifiEnabled
        }
    }

    fun openNetworkSettings(context: Context) {
        // With Wi-Fi off, the user goes straight to the Wi-Fi toggle; with Wi-Fi on, they get the
        // wider wireless settings screen.
        if (!isWifiEnabled2(context)) {
            openWifiSettings(context)
        } else {
            openWirelessSettings(context)
        }
    }

    fun openWirelessSettings(context: Context) {
        try {
            // startActivity fails when no activity handles the intent, and the catch below hides
            // that failure.
            context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        } catch (ex: Exception) {
            // ignore
        } catch (e: OutOfMemoryError) {
            System.gc()
        }

    }

    fun openWifiSettings(context: Context) {
        try {
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        } catch (ex: Exception) {
            // ignore
        } catch (e: OutOfMemoryError) {
            System.gc()
        }

    }
}
