package app.chart

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * System-bar helper for activities laid out edge to edge (startup.AppInitializer): keeps the
 * content clear of the status and navigation bars, and reads the bars' heights.
 */
class ActivityAdHelper private constructor(private val activity: Activity) {

    /** Pads the content frame by the system bars' insets whenever the window reports them. */
    fun prepare() {
        // Without a content view this does nothing.
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(content) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // This replaces any padding the layout gave the content frame.
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
        // Asks for a fresh pass so padding applies even if insets were dispatched before the
        // listener was set.
        ViewCompat.requestApplyInsets(content)
    }

    /** Same as [prepare]; the name used by the ABG widget configuration. */
    fun attach() = prepare()

    companion object {

        @JvmStatic
        fun from(activity: Activity?): ActivityAdHelper? = activity?.let { ActivityAdHelper(it) }

        @JvmStatic
        fun get(activity: Activity?): ActivityAdHelper? = from(activity)

        @JvmStatic
        fun getNavigationBarHeight(activity: Activity): Int = systemDimen(activity, "navigation_bar_height")

        /** Height of the status bar, 0 when the system does not say. */
        @JvmStatic
        fun getHeight(activity: Activity): Int = systemDimen(activity, "status_bar_height")

        @SuppressLint("DiscouragedApi", "InternalInsetResource")
        private fun systemDimen(activity: Activity, name: String): Int {
            val res = activity.resources
            val id = res.getIdentifier(name, "dimen", "android")
            // getIdentifier gives 0 when the system has no such dimen, which reads as 0 px.
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }
    }
}
