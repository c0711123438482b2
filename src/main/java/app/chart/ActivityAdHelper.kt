package app.chart

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import androidx.core.view.WindowCompat

/**
 * System-bar helper for an activity: bar heights for padding, and a window set-up that keeps the
 * content drawn behind transparent status and navigation bars.
 */
class ActivityAdHelper private constructor(private val activity: Activity) {

    /** Lays the window out behind transparent system bars; the caller pads its own content. */
    fun prepare() {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    /** Same as [prepare]; the name the ABG widget configuration uses. */
    fun attach() = prepare()

    companion object {
        /** The helper for [activity], or null when the activity has no window to set up. */
        @JvmStatic
        fun from(activity: Activity?): ActivityAdHelper? =
            if (activity?.window != null) ActivityAdHelper(activity) else null

        /** Same as [from]. */
        @JvmStatic
        fun get(activity: Activity?): ActivityAdHelper? = from(activity)

        /** Height of the navigation bar in pixels from the framework dimension; 0 when absent. */
        @JvmStatic
        fun getNavigationBarHeight(activity: Activity?): Int {
            val resources = activity?.resources ?: return 0
            val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }

        /**
         * Status bar height measured from the window: the top of the decor view's visible frame.
         * 0 before the window is laid out.
         */
        @JvmStatic
        fun getHeight(activity: Activity?): Int {
            val decor = activity?.window?.decorView ?: return 0
            val frame = Rect()
            decor.getWindowVisibleDisplayFrame(frame)
            return frame.top
        }
    }
}
