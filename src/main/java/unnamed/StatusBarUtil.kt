package unnamed

import android.app.Activity

/**
 * Height of the system status bar in pixels, read from the framework's "status_bar_height"
 * dimension; 0 when the activity is missing or the platform has no such dimension.
 */
object StatusBarUtil {
    @JvmStatic
    fun getStatusBarHeight(activity: Activity?): Int {
        val resources = activity?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 for an unknown name. A result of 0 here means unknown, not "no
        // bar".
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}

/**
 * Extension form for Kotlin callers. It gives the same result as the object method.
 */
fun Activity.getStatusBarHeight(): Int = StatusBarUtil.getStatusBarHeight(this)
