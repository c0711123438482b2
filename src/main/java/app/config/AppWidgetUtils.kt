/*
 * Returns the ids of app widgets bound to one provider class, named through a ComponentName; a
 * null result throws.
 */
package app.config

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

object AppWidgetUtils {
    fun getWidgetIds(
        context: Context,
        widgetClass: Class<*>,
        appWidgetManager: AppWidgetManager
    ): IntArray {
        return appWidgetManager.getAppWidgetIds(ComponentName(context, widgetClass))!!
    }
}
