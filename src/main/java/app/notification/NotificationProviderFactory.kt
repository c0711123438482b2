package app.notification

import android.content.Context
import app.base.BaseNotificationProvider
import com.calnomex.dimension.willow.rise.suns.service.NotificationService
import com.calnomex.dimension.willow.rise.suns.widget.HourlyNotificationProvider

/**
 * Picks the ongoing notification's style by the notification theme index that the theme screen
 * stores (app/settings/ThemeViewModel): 0 simple, 1 hourly forecast, 2 hourly line chart,
 * 3 cartoon colours, 4 black. Unknown indexes get the simple style.
 */
object NotificationProviderFactory {

    /**
     * These match the indexes the theme screen stores. Renumbering changes which style a saved
     * setting picks.
     */
    const val THEME_SIMPLE = 0
    const val THEME_HOURLY = 1
    const val THEME_CHART = 2
    const val THEME_CARTOON = 3
    const val THEME_BLACK = 4

    @JvmStatic
    fun create(context: Context, themeId: Int, channelId: String): BaseNotificationProvider {
        // Every style gets the same NotificationService id, whatever the theme.
        val id = NotificationService.NOTIFICATION_ID
        val provider = when (themeId) {
            THEME_HOURLY -> WeatherNotificationProvider(context, id, channelId)
            THEME_CHART -> HourlyNotificationProvider(context, id, channelId)
            THEME_CARTOON -> ColorWeatherNotification(context, id, channelId)
            THEME_BLACK -> BlackWeatherNotification(context, id, channelId)
            else -> WeatherNormalNotification(context, id, channelId)
        }
        // Records the requested index, even an unknown one that got the simple style.
        provider.themeId = themeId
        return provider
    }
}
