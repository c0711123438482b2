/*
 * Builds an ongoing weather notification with a compact and an expanded custom layout on the
 * inherited builder. buildNotification reads the temperature unit from SettingsManager and fills
 * both layouts with the current temperature, today's high/low, place name, description and
 * condition icon. It then adds one row for each following forecast day to the expanded layout
 * only. Both layouts are attached to the builder before they are filled, and the notification is
 * built at the end and marked FLAG_NO_CLEAR.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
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
import live.weather.vitality.local.channel.forecast.R

class BlackWeatherNotification(context: Context, transportEntranceNotificationID: Int, notificationChannelID: String) : BaseNotificationProvider(context, transportEntranceNotificationID, notificationChannelID) {

    override fun buildNotification(currentConditionModel: TodayParcelable, hourlyForecastModels: MutableList<HourListBean>, dailyForecastModel: DayDetailBean, locationModel: LocListBean): Notification {
        // Today is the first daily entry. first() throws NoSuchElementException on an empty list,
        // so at least one day is required.
        val todayForecastDaily = dailyForecastModel.dailyForecasts.first()
        var rv = RemoteViews(packageName, R.layout.notification_black_weather)
        var bigRv = RemoteViews(packageName, R.layout.notification_black_weather_big)
        builder.setCustomContentView(rv)
        builder.setCustomBigContentView(bigRv)
        //设置温度
        var temp: Int
        var minTemp: Int
        var maxTemp: Int
        // Unit 0 selects the Celsius fields, and any other value selects Fahrenheit for the
        // current temperature, the high and the low alike.
        if (SettingsManager.getTempUnit() == 0) {
            temp = Math.round(currentConditionModel.tempC)
            maxTemp = todayForecastDaily.getTempMaxC()
            minTemp = todayForecastDaily.getTempMinC()
        } else {
            temp = Math.round(currentConditionModel.tempF)
            maxTemp = todayForecastDaily.getTempMaxF()
            minTemp = todayForecastDaily.getTempMinF()
        }
        // %d is formatted with the default locale, so the digits follow that locale's numbering.
        // The high comes before the low, e.g. max 25 and min 17 give "25°/17°".
        rv.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp))
        rv.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", maxTemp, minTemp))
        bigRv.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp))
        bigRv.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", maxTemp, minTemp))
        builder.setTicker(String.format(Locale.getDefault(), "%d°", temp))
        // TempIcons chooses the status-bar icon from the same rounded temperature that is shown in
        // the text.
        builder.setSmallIcon(TempIcons.getTempIcon(temp))
        rv.setTextViewText(R.id.tv_location, locationModel.locationName)
        try {
            // A key containing "##" overrides the place name with its second part, e.g.
            // "123##Paris" shows "Paris". A key ending in "##" gives an empty label.
            if (locationModel.key.contains("##")) {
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
        // The week is capped at seven entries. Because the loop starts at index 1 to skip today,
        // at most six rows are added, e.g. ten days give rows 1..6 and a single day gives none.
        val count = min(7, dailyForecastModel.dailyForecasts.size)
        // The container is cleared first so the expanded layout shows only the rows added below.
        bigRv.removeAllViews(R.id.notification_linear)
        for (i in 1 until count) {
            val dailyModel = dailyForecastModel.dailyForecasts[i]
            val item = RemoteViews(packageName, R.layout.notification_black_item)
            if (SettingsManager.getTempUnit() == 0) {
                item.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", dailyModel.getTempMaxC(), dailyModel.getTempMinC()))
            } else {
                item.setTextViewText(R.id.tv_week_temp, String.format(Locale.getDefault(), "%d°/%d°", dailyModel.getTempMaxF(), dailyModel.getTempMinF()))
            }
            item.setTextViewText(R.id.tv_week_day, DateFormatUtils.shortWeekdayName(dailyModel.getEpochDateMillis(), locationModel.timeZone?.timeZone))
            bigRv.addView(R.id.notification_linear, item)
            item.setImageViewResource(R.id.img_weekly_icon, WeatherIconMapper.getIconRes(dailyModel.getDayIcon(), true))
            item.setTextViewText(R.id.tv_precip, dailyModel.precipitationProbability.toString() + "%")
        }
        val notification = builder.build()
        // FLAG_NO_CLEAR keeps the user's clear-all action from removing the notification.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }
}
