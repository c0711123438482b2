package rateus

import android.content.res.Resources

/** Screen size checks for picking a layout. */
object ScreenUtils {

    /** A tablet is a screen whose shorter side is at least 600 dp. */
    @JvmStatic
    fun isTablet(resources: Resources): Boolean =
        resources.configuration.smallestScreenWidthDp >= 600
}
