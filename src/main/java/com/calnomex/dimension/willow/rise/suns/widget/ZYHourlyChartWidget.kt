/*
 * Home-screen widget provider that shows current conditions, today's high and low, up to six
 * hourly columns and a temperature line chart. Each system update, and each refresh tap, only
 * queues work through RemoteUpdateManager. The finished data comes back through
 * updateWidgetIfPresent or updateAllWidgets, and both of those call renderWidget to build and push
 * a full RemoteViews. showLoading and showRefreshButton patch just the progress bar and the
 * refresh button. SettingsManager's per-id welcome value is the shared state: onDeleted clears it,
 * and updateAllWidgets uses it to choose which instances to render.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import app.chart.HourlyTempChart
import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork
import app.config.AppWidgetUtils
import app.core.DateFormatUtils
import app.core.WeatherIconMapper
import live.weather.vitality.local.channel.forecast.R
import app.settings.SettingsManager
import helpers.DelayedTask
import java.util.Locale
import kotlin.math.roundToInt

/**
 * 桌面小部件：显示逐小时温度折线图及关键信息
 */
class ZYHourlyChartWidget : AppWidgetProvider() {


    /**
     * 接收广播事件处理
     * 主要用于响应点击刷新按钮的操作
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // 判断是否为刷新操作
        if (intent != null && intent.action != null) {
            when (intent.action) {
                ACTION_REFRESH -> {
                    // A missing extra gives -1, and the check below also rejects 0, so only a
                    // positive widget id starts a refresh.
                    val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                    // 显示加载进度条，2 秒后恢复刷新按钮
                    if (appWidgetId > 0) {
                        showLoading(context, appWidgetId)
                        // The button comes back on a fixed 2000 ms timer that is not tied to the
                        // update, so it reappears even if the queued work is still running or has
                        // failed.
                        DelayedTask.runDelayed(Runnable { showRefreshButton(context, appWidgetId) }, 2000)
                        // 触发数据更新
                        RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_LOCATION, appWidgetId)
                    }
                }
            }
            // This is reached only for a non-null action. The base class routes the standard
            // widget actions to onUpdate, onDeleted and onEnabled, and the custom refresh action
            // also passes through it.
            super.onReceive(context, intent)
        }
    }

    /**
     * 小部件被添加到桌面时的回调
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * 小部件被删除时的回调
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (id in appWidgetIds) {
            // 删除欢迎标记状态
            val value = SettingsManager.getWelcomeValue(id)
            // The value is read before it is cleared so that it can still be used to cancel the
            // old work once the setting is gone. A null value means there is nothing to cancel.
            SettingsManager.setWelcomeValue(id, null)
            if (value != null) {
                // 取消对应的更新任务
                RemoteUpdateManager.cancelStaleWidgetWork(value)
            }
        }
    }

    /**
     * 小部件系统触发的标准更新回调
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // System-driven updates queue TYPE_BOTH work for each id, while a manual refresh queues
        // TYPE_LOCATION. Nothing is drawn here; drawing waits until results arrive through the
        // companion methods.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // 遍历所有小部件ID进行更新
        for (i in appWidgetIds) {
            // 触发数据更新
            RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, i)
        }
    }

    companion object {
        /**
         * bindRefreshClick tags the button's intent with this same constant and onReceive matches
         * against it, so both sides always use one value.
         */
        const val ACTION_REFRESH: String = "live.weather.vitality.studio.forecast.widget.ui.widget.HourlyChartWidget.REFRSH"

        /**
         * 显示刷新按钮状态（即加载完成后的状态）
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_hourly_chart)
            // 隐藏进度条
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
            // 显示点击刷新按钮
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            // A partial update merges only these two visibility changes into the views already
            // shown. Text, chart and click handlers from the last full render stay as they were,
            // whereas updateAppWidget would replace them all.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * 显示正在加载状态
         */
        fun showLoading(context: Context, appWidgetId: Int) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_hourly_chart)
            // 显示进度条动画
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            // 隐藏刷新按钮
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE)
            // This is a partial update for the same reason as in showRefreshButton, so the
            // existing content stays visible under the spinner.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * 核心渲染逻辑
         * 负责构建UI布局、填充数据、生成图表并绑定到 Widget
         */
        fun renderWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayParcelable,
            hourlyItems: MutableList<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            // 获取温度单位设置：0=摄氏度, 其他=华氏度
            val unitTemp: Int = SettingsManager.getTempUnit()
            // 创建 RemoteViews 对象，用于加载布局
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_hourly_chart)
            // 根据设置决定进度/刷新区域是否可见
            remoteViews.setViewVisibility(R.id.ly_progress, if (SettingsManager.isHideRefresh()) View.GONE else View.VISIBLE)
            // 获取每日预报数据（用于获取最高/最低温）
            val dailyWeatherModel: DailyForecastItemBean = dailyDataResouce.dailyForecasts.first()
            // 当前温度及当日最高/最低温度
            val currentTemp: Int
            val maxTemp: Int
            val minTemp: Int
            // Any unit value other than 0 selects Fahrenheit. The current temperature is rounded
            // from a fraction (for example 21.5 becomes 22), while the daily max and min are used
            // as returned. An empty dailyForecasts list makes the first() call above throw before
            // anything is drawn.
            when (unitTemp) {
                0 -> {
                    currentTemp = current.tempC.roundToInt()
                    // 获取摄氏度
                    maxTemp = dailyWeatherModel.getTempMaxC()
                    minTemp = dailyWeatherModel.getTempMinC()
                }
                else -> {
                    currentTemp = current.tempF.roundToInt()
                    // 获取华氏度
                    maxTemp = dailyWeatherModel.getTempMaxF()
                    minTemp = dailyWeatherModel.getTempMinF()
                }
            }

            // 设置当前温度文本
            remoteViews.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", currentTemp))
            // 设置最高/最低温度文本
            remoteViews.setTextViewText(R.id.tv_max_min_temp, String.format(Locale.getDefault(), "%d°/%d°", maxTemp, minTemp))
            // 设置位置名称
            remoteViews.setTextViewText(R.id.tv_location, locationModel.locationName)
            // 处理 key 中带有显示名称的情况
            try {
                // 如果 key 字段包含 "##" 分隔符，则取分隔后的第二段作为显示名称
                if (locationModel.key.contains("##")) {
                    // This replaces the locationName set just above. For example, the key
                    // "abc##Home" shows "Home", and with more separators only the second segment
                    // is used.
                    remoteViews.setTextViewText(R.id.tv_location, locationModel.key.split("##")[1])
                }
            } catch (e: Throwable) {
                // On failure, locationName stays as the displayed name.
                e.printStackTrace()
            }
            // 设置天气描述文本
            remoteViews.setTextViewText(R.id.tv_weather_text, current.weatherDesc)
            // 根据图标ID设置对应的天气图标资源
            remoteViews.setImageViewResource(R.id.img_weather_icon, WeatherIconMapper.getIconRes(current.iconId, current.isDayTime))

            // 根据图标 Index 设置小部件背景资源
            val resId = HourlyNotificationProvider.getBackgroundRes(
                WeatherIconMapper.lookupIconIndex(
                    current.iconId,
                    current.isDayTime
                )
            )
            // 获取小部件透明度配置
            val config: ForAppWidgetConfig.ClassicWidgetConfig = ForAppWidgetConfig.createChartConfig()
            // The stored alpha is treated as a 0..1 fraction and truncated to a percentage, so
            // 0.957 becomes 95.
            val widgetAlpha = (config.loadAlpha(appWidgetId) * 100.0f).toInt()
            // The thresholds snap values near the extremes. At 95 or more the background is drawn
            // with no setAlpha call, and at 5 or less it is hidden. A stored 0.5 gives 50 here and
            // falls to the else branch, which sets alpha 127.
            if (widgetAlpha >= 95) {
                remoteViews.setImageViewResource(R.id.img_bg, resId)
                remoteViews.setViewVisibility(R.id.img_bg, View.VISIBLE)
            } else if (widgetAlpha <= 5) {
                remoteViews.setViewVisibility(R.id.img_bg, View.GONE)
            } else {
                remoteViews.setImageViewResource(R.id.img_bg, resId)
                remoteViews.setViewVisibility(R.id.img_bg, View.VISIBLE)
                // The alpha passed here is the same fraction scaled to a 0..255 byte, so the
                // background matches the chosen transparency.
                remoteViews.setInt(R.id.img_bg, "setAlpha", (config.loadAlpha(appWidgetId) * 255.0f).toInt())
            }
            // 处理小时预报数据，只取每隔3个小时的点
            val models: MutableList<HourListBean> = ArrayList<HourListBean>()
            // This keeps the items at indices 0, 3, 6 and so on. With 24 inputs that is 8 items,
            // which are cut to 6 below. With 4 inputs only indices 0 and 3 survive, so fewer
            // columns and chart points are produced.
            var i = 0
            for (model in hourlyItems) {
                if (i % 3 == 0) {
                    models.add(model)
                }
                i++
            }
            // 只取前6个关键时间点（例如：现在、+3h、+6h、+9h、+12h、+15h）
            val subList: MutableList<HourListBean> = models.subList(
                0,
                minOf(6, models.size)
            )
            // 清空现有的列表视图内容
            remoteViews.removeAllViews(R.id.notification_linear)
            // 根据时间制式设置选择时间格式
            val str = if (DateFormatUtils.use12HourClock()) "h:mm a" else "HH:mm"
            // 遍历关键时间点数据，动态添加时间、降水概率、图标到列表中
            for (hourlyItem in subList) {
                // 加载单个小时预报的子布局
                val remoteViews2 = RemoteViews(context.packageName, R.layout.item_nociyifation2)
                // 格式化时间显示
                remoteViews2.setTextViewText(
                    R.id.tv_noti_hours_time, DateFormatUtils.formatWithPattern(
                        hourlyItem.epochDateMillies,
                        str,
                        locationModel.timeZone?.timeZone
                    )
                )
                // 设置降水概率
                remoteViews2.setTextViewText(
                    R.id.tv_precip,
                    hourlyItem.precipitationProbability.toString() + "%"
                )
                // 将子布局添加到父布局中
                remoteViews.addView(R.id.notification_linear, remoteViews2)
                // 设置该时间点的天气图标
                remoteViews2.setImageViewResource(
                    R.id.img_noti_hours_icon,
                    WeatherIconMapper.getIconRes(hourlyItem.weatherIcon, hourlyItem.isDaylight)
                )
            }
            // The chart is built from the same up-to-six items as the columns. Failures are
            // swallowed, so the rest of the layout is still pushed and this update simply sets no
            // chart bitmap. On OutOfMemoryError a collection is requested, but the chart is not
            // retried.
            try {
                // 生成实际的折线图 Bitmap
                val bitmap: Bitmap = HourlyTempChart().renderChart(subList)
                // 将生成的 Bitmap 设置到 ImageView 上
                remoteViews.setImageViewBitmap(R.id.img_chart, bitmap)
            } catch (e: Exception) {
                // 忽略异常
            } catch (_: OutOfMemoryError) {
                // 内存不足时尝试垃圾回收
                System.gc()
            }
            // 设置整个布局的点击事件：点击后打开 App
            remoteViews.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            // 设置刷新按钮的点击事件
            bindRefreshClick(context, remoteViews, appWidgetId)
            // 应用所有的 UI 更新到对应的 Widget ID 上
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        }


        // 绑定刷新按钮的点击事件
        fun bindRefreshClick(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            // The intent names this class explicitly, so the tap is delivered back to onReceive
            // here.
            val intent = Intent(context, ZYHourlyChartWidget::class.java)
                .setAction(ACTION_REFRESH)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // Using the widget id as the request code keeps one PendingIntent per widget, because
            // extras do not make PendingIntents distinct. With a shared code, FLAG_UPDATE_CURRENT
            // would make every button carry the last bound id.
            val pending = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // This binding is only applied when renderWidget pushes the full layout. The partial
            // updates never rebind it.
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pending)
        }

        /**
         * 仅当指定的小部件实例存在时进行渲染
         */
        fun updateWidgetIfPresent(
            context: Context,
            current: TodayParcelable,
            hourlyItems: MutableList<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int
        ) {
            val ids = AppWidgetUtils.getWidgetIds(context, ZYHourlyChartWidget::class.java, AppWidgetManager.getInstance(context))
            // The id is rendered only if it is still installed for this provider, so a deleted id
            // or an unknown id is ignored. Unlike updateAllWidgets, this path does not check the
            // welcome value.
            var currentInstanceId: Int? = null
            for (id in ids) {
                if (id == appWidgetId) {
                    currentInstanceId = id
                    break
                }
            }
            if (currentInstanceId != null) {
                renderWidget(context, currentInstanceId, current, hourlyItems, dailyDataResouce, locationModel)
            }
        }

        /**
         * 渲染所有未设置欢迎标记的小部件实例
         */
        fun updateAllWidgets(
            context: Context,
            current: TodayParcelable,
            hourlyItems: MutableList<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            // Ids are collected fresh from AppWidgetManager on every call rather than cached, so
            // newly added or removed instances are picked up.
            val ids = AppWidgetUtils.getWidgetIds(context, ZYHourlyChartWidget::class.java, AppWidgetManager.getInstance(context))
            val activeWidgetIds = ArrayList<Int>()
            for (id in ids) {
                val value = SettingsManager.getWelcomeValue(id)
                // Instances that have a welcome value stored are skipped here. In this class, only
                // updateWidgetIfPresent can render them.
                if (value == null) {
                    activeWidgetIds.add(id)
                }
            }
            for (currentInstanceId in activeWidgetIds) {
                // Every selected instance gets the same location and forecast data, whatever each
                // one was set up with.
                renderWidget(context, currentInstanceId, current, hourlyItems, dailyDataResouce, locationModel)
            }
        }
    }
}
