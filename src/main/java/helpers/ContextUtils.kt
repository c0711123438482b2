/*
 * Extension helpers on Context that check whether an accessibility service is enabled, resolve
 * theme colors with a fallback, and open a store listing. The three market openers share
 * MARKET_URI_PREFIX and report launch failure as false instead of throwing.
 */
package helpers

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.accessibility.AccessibilityManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.isAccessibilityServiceEnabled(serivceId: String): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Only services registered with generic feedback are listed, so a service using other feedback
    // types is reported as disabled.
    val services = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
    for (service in services) {
        if (service.id == serivceId) {
            return true
        }
    }
    return false
}

@ColorInt
fun Context.resolveColor(@AttrRes attr: Int, @ColorRes defaultColor: Int): Int {
    val value = TypedValue()
    // Passing true follows attribute references, so data holds the final value rather than a
    // reference id.
    val resolved = theme.resolveAttribute(attr, value, true)
    return if (resolved) {
        value.data
    } else {
        ContextCompat.getColor(this, defaultColor)
    }
}

fun Context.openMarketApp(pkg: String): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setPackage("com.android.vending")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("$MARKET_URI_PREFIX$pkg")
        }
        startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}

fun Context.openMarketAppWithUtm(pkg: String, utm: String): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setPackage("com.android.vending")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("${MARKET_URI_PREFIX}$pkg&referrer=utm_source%3D$utm")
        }
        startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}

fun Context.openMarketAppDirect(pkg: String): Boolean {
    return try {
        // No package is set here, so any app handling the market scheme may answer.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$MARKET_URI_PREFIX$pkg")).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }
        startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}

const val MARKET_URI_PREFIX = "market://details?id="
