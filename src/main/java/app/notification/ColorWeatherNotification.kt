/*
 * Builds the same kind of ongoing weather notification as the black variant, but adds a background
 * image chosen from the current condition. buildNotification fills a compact and an expanded
 * RemoteViews with the temperature, today's high/low, place, description and icon. It sets an
 * img_bg drawable on both through getBackgroundRes and adds up to six forecast-day rows to the
 * expanded view. getBackgroundRes turns the index from WeatherIconMapper.lookupIconIndex into a
 * drawable. The result is built from the inherited builder and flagged FLAG_NO_CLEAR.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import app.base.BaseNotificationProvider
import app.core.DateFormatUtils
import app.core.WeatherIconMapper
import app.settings.SettingsManager
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import java.util.Locale
import kotlin.math.min
import kotlin.math.roundToInt
import live.weather.vitality.local.channel.forecast.R

class ColorWeatherNotification(context: Context, transportEntranceNotificationID: Int, notificationChannelID: String) : BaseNotificationProvider(context, transportEntranceNotificationID, notificationChannelID) {
    override fun buildNotification(currentConditionModel: TodayParcelable, hourlyForecastModels: MutableList<HourListBean>, dailyForecastModel: DayDetailBean, locationModel: LocListBean): Notification {
        // The daily list must not be empty: first() throws on an empty one, and entry 0 supplies
        // today's high and low.
        val todayForecastDaily = dailyForecastModel.dailyForecasts.first()
        var rv = RemoteViews(packageName, R.layout.notification_color_weather)
        var bigRv = RemoteViews(packageName, R.layout.notification_color_weather_big)
        builder.setCustomContentView(rv)
        builder.setCustomBigContentView(bigRv)
        //设置温度
        var temp: Int
        var minTemp: Int
        var maxTemp: Int
        // Unit 0 means Celsius for the header. roundToInt rounds half up, e.g. 21.5 gives 22 and
        // -0.5 gives 0.
        if (SettingsManager.getTempUnit() == 0) {
            temp = currentConditionModel.tempC.roundToInt()
            maxTemp = todayForecastDaily.getTempMaxC()
            minTemp = todayForecastDaily.getTempMinC()
        } else {
            temp = currentConditionModel.tempF.roundToInt()
            maxTemp = todayForecastDaily.getTempMaxF()
            minTemp = todayForecastDaily.getTempMinF()
        }
        rv.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp))
        rv.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", maxTemp, minTemp))
        bigRv.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp))
        bigRv.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", maxTemp, minTemp))
        builder.setTicker(String.format(Locale.getDefault(), "%d°", temp))
        builder.setSmallIcon(TempIcons.getTempIcon(temp))
        rv.setTextViewText(R.id.tv_location, locationModel.locationName)
        try {
            if (locationModel.key.contains("##")) {
                // The text after "##" in the key replaces locationName, e.g. "123##Paris" becomes
                // "Paris". The catch only logs, so whatever text was already set stays in place.
                rv.setTextViewText(R.id.tv_location, locationModel.key.split("##")[1])
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        rv.setTextViewText(R.id.tv_weather_text, currentConditionModel.weatherDesc)

        bigRv.setTextViewText(R.id.tv_location, locationModel.locationName)
        try {
            if (locationModel.key.contains("##")) {
                bigRv.setTextViewText(R.id.tv_location, locationModel.key.split("##")[1])
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        bigRv.setTextViewText(R.id.tv_weather_text, currentConditionModel.weatherDesc)
        rv.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getIconRes(currentConditionModel.iconId, currentConditionModel.isDayTime))
        bigRv.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getIconRes(currentConditionModel.iconId, currentConditionModel.isDayTime))
        // Both layouts get the same background. The icon id and day/night flag are first reduced
        // to an index, which is then mapped to a drawable.
        bigRv.setImageViewResource(R.id.img_bg, getBackgroundRes(WeatherIconMapper.lookupIconIndex(currentConditionModel.iconId, currentConditionModel.isDayTime)))
        rv.setImageViewResource(R.id.img_bg, getBackgroundRes(WeatherIconMapper.lookupIconIndex(currentConditionModel.iconId, currentConditionModel.isDayTime)))
        // min(7, size), with the loop starting at 1, skips today and adds at most six day rows,
        // e.g. two entries give one row.
        val count = min(7, dailyForecastModel.dailyForecasts.size)
        bigRv.removeAllViews(R.id.notification_linear)
        for (i in 1 until count) {
            val dailyModel = dailyForecastModel.dailyForecasts[i]
            val item = RemoteViews(packageName, R.layout.notification_color_item)
            // Here unit 1 selects Fahrenheit and every other value selects Celsius, while the
            // header above chooses Celsius only for 0.
            if (SettingsManager.getTempUnit() == 1) {
                item.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", dailyModel.getTempMaxF(), dailyModel.getTempMinF()))
            } else {
                item.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", dailyModel.getTempMaxC(), dailyModel.getTempMinC()))
            }
            item.setTextViewText(R.id.tv_week_day, DateFormatUtils.shortWeekdayName(dailyModel.getEpochDateMillis(), locationModel.timeZone?.timeZone))
            // Daily rows always use the daytime icon variant.
            item.setImageViewResource(R.id.img_weekly_icon, WeatherIconMapper.getIconRes(dailyModel.getDayIcon(), true))
            item.setTextViewText(R.id.tv_precip, dailyModel.precipitationProbability.toString() + "%")
            // Each row is fully set up before it is added to the container that was cleared above.
            bigRv.addView(R.id.notification_linear, item)
        }
        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }

    /**
     * Maps a condition index to a background. Indexes 2 to 7 share the cloudy image, 8 and 9 use
     * fog, and 11 and 13 use rain. Index 0 and any index outside 0 to 13 use the clear image.
     */
    @DrawableRes
    fun getBackgroundRes(iconIndex: Int) = when (iconIndex) {
        0 -> R.drawable.notify_color_bg_clear
        1 -> R.drawable.notify_color_bg_n_clear
        2, 3, 4, 5, 6, 7 -> R.drawable.notify_color_bg_cloudy
        8, 9 -> R.drawable.notify_color_bg_fog
        10 -> R.drawable.notify_color_bg_haze
        11 -> R.drawable.notify_color_bg_rain
        12 -> R.drawable.notify_color_bg_snow
        13 -> R.drawable.notify_color_bg_rain
        else -> R.drawable.notify_color_bg_clear
    }
}
