@file:JvmName("AppWidgetManagerCompat")

package androidx.core.widget

import android.appwidget.AppWidgetManager
import android.os.Build
import android.util.SizeF
import android.widget.RemoteViews
import androidx.core.util.SizeFCompat

/**
 * Stand-in for androidx.core:core-remoteviews (not served): updates the app widget with one
 * RemoteViews per size in [dpSizes]. From API 31 the host picks the size; before that, the views
 * of the first size are used.
 */
fun AppWidgetManager.updateAppWidget(
    appWidgetId: Int,
    dpSizes: Collection<SizeFCompat>,
    factory: (SizeFCompat) -> RemoteViews
) {
    require(dpSizes.isNotEmpty()) { "Sizes cannot be empty" }
    val views = if (Build.VERSION.SDK_INT >= 31) {
        RemoteViews(dpSizes.associate { SizeF(it.width, it.height) to factory(it) })
    } else {
        factory(dpSizes.first())
    }
    updateAppWidget(appWidgetId, views)
}
