/*
 * Builds a single-layout ongoing weather notification in which the same RemoteViews serves as the
 * collapsed, expanded and heads-up content inside the system's decorated frame. buildNotification
 * resolves the current, high and low temperatures in the unit from SettingsManager and fills in
 * the place, icon and description. It then configures the inherited builder and builds the
 * notification with FLAG_NO_CLEAR.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.base.BaseNotificationProvider
import app.core.WeatherIconMapper
import app.settings.SettingsManager
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import live.weather.vitality.local.channel.forecast.R

class WeatherNormalNotification(context: Context, transportEntranceNotificationID: Int, notificationChannelID: String) : BaseNotificationProvider(context, transportEntranceNotificationID, notificationChannelID) {
    override fun buildNotification(currentConditionModel: TodayParcelable, hourlyForecastModels: MutableList<HourListBean>, dailyForecastModel: DayDetailBean, locationModel: LocListBean): Notification {
        // Index 0 is today, and an empty list throws IndexOutOfBoundsException here.
        var dailyForecastItemBean = dailyForecastModel.dailyForecasts[0]
        //温度单位判断
        val temp = if (SettingsManager.getTempUnit() == 0) {
            Math.round(currentConditionModel.tempC)
        } else {
            Math.round(currentConditionModel.tempF)
        }
        val tempMax = if (SettingsManager.getTempUnit() == 0) {
            dailyForecastItemBean.getTempMaxC()
        } else {
            dailyForecastItemBean.getTempMaxF()
        }
        val tempMin = if (SettingsManager.getTempUnit() == 0) {
            dailyForecastItemBean.getTempMinC()
        } else {
            dailyForecastItemBean.getTempMinF()
        }
        val rv = RemoteViews(context.packageName, R.layout.notification_weather_normal)
        // Plain concatenation is used, so max 25 and min 17 render as "25°" and "/17°" in two
        // views, with digits that are not localized.
        rv.setTextViewText(R.id.tv_temp_max, tempMax.toString() + "°")
        rv.setTextViewText(R.id.tv_temp_min, "/" + tempMin + "°")
        rv.setTextViewText(R.id.tv_temp, temp.toString() + "°")
        rv.setTextViewText(R.id.tv_weather_location, locationModel.locationName)
        try {
            // A "##"-separated key replaces the place name with its second part.
            if (locationModel.key.contains("##")) {
                rv.setTextViewText(R.id.tv_weather_location, locationModel.key.split("##")[1])
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        rv.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getIconRes(currentConditionModel.iconId, currentConditionModel.isDayTime))
        rv.setTextViewText(R.id.tv_weather_desc, currentConditionModel.weatherDesc)
        builder.setSmallIcon(TempIcons.getTempIcon(temp))
        // The timestamp is the time of building, not the time of the weather data.
        builder.setWhen(System.currentTimeMillis())
        // DecoratedCustomViewStyle lets the system draw its header and actions around rv instead
        // of rv filling the whole notification.
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setCustomContentView(rv)
        builder.setCustomBigContentView(rv)
        builder.setCustomHeadsUpContentView(rv)
        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR

        return notification
    }
}
