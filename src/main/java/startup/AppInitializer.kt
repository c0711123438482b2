package startup

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/**
 * Lays an activity out edge to edge: content is drawn behind transparent status and navigation
 * bars. Called before super.onCreate, when the window already exists but has no decor yet.
 */
object AppInitializer {

    @JvmStatic
    fun enable(activity: Activity) {
        val window = activity.window
        // With false, the window no longer pads content for the bars, so views must apply the
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Colours are set after the fit change so the drawn content shows through both bars.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    /** Same as [enable]; the name used by the ABG widget configuration. */
    @JvmStatic
    fun initialize(activity: Activity) = enable(activity)
}
