/*
 * Completes a widget pin request. createPendingIntent stashes the key, alpha and config in
 * companion fields and returns a broadcast aimed at this receiver. When the launcher sends that
 * broadcast with the new widget id, onReceive writes those values for that id and refreshes the
 * widget.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork
import app.settings.SettingsManager

class AppWidgetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing id defaults to 0, which equals INVALID_APPWIDGET_ID, so such broadcasts do
        // nothing.
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)

        if (widgetId != 0) {
            // save all relevant preference data
            widgetConfig?.saveAlpha(widgetId, alpha)

            SettingsManager.setWelcomeValue(widgetId, key.ifEmpty { null }) // no city chosen: no key, as placed from the launcher

            RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, widgetId)
        }
    }

    companion object {
        private const val REQUEST_CODE = 1057

        /**
         * Shared by every caller: a second createPendingIntent before the first pin finishes
         * overwrites these, and onReceive uses whatever values are current.
         */
        var key = ""

        var alpha = 0f

        var widgetConfig: ForAppWidgetConfig.ClassicWidgetConfig? = null

        fun createPendingIntent(
            context: Context, alpha: Float, config: ForAppWidgetConfig.ClassicWidgetConfig?,
            key_: String
        ): PendingIntent {
            // 暂存配置，固定小组件成功后在 onReceive 中写入
            key = key_
            this.alpha = alpha
            widgetConfig = config

            val successIntent = Intent(context, AppWidgetReceiver::class.java)

            successIntent.putExtras(Bundle())

            // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, and
            // FLAG_MUTABLE lets the launcher fill in EXTRA_APPWIDGET_ID.
            return PendingIntent.getBroadcast(
                context, REQUEST_CODE, successIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }
    }
}
