/*
 * Returns the AppWidgetManager for a context, but first requires the DayDetailBean and LocListBean
 * arguments to be non-null. The two String arguments serve only as the parameter names reported
 * when that check fails.
 */
package app.notification

import android.appwidget.AppWidgetManager
import android.content.Context
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import kotlin.jvm.internal.Intrinsics

object WidgetManagerUtil {

    @JvmStatic
    fun getWidgetManager(
        currentConditionModel: DayDetailBean?,
        hourlyForecastModels: String,
        dailyForecastModel: LocListBean?,
        locationModel: String,
        context: Context
    ): AppWidgetManager {
        // Fails with the given parameter names when a model is missing
        Intrinsics.checkNotNullParameter(currentConditionModel, hourlyForecastModels)
        Intrinsics.checkNotNullParameter(dailyForecastModel, locationModel)
        // The manager is obtained only after both checks pass, so a null model throws before any
        // widget lookup takes place.
        return AppWidgetManager.getInstance(context)
    }
}
