/*
 * Configuration screen for the 4x2 classic widget. It supplies the large 4x2 preview drawable, the
 * 4x2 classic config, widget type 2 and the preview sizing to the base configuration flow, and its
 * companion starts the screen in a new, cleared task.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.content.Context
import android.content.Intent
import app.core.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class AppWidgetProvider2ConfigActivity : Hilt_AppWidgetProvider2ConfigActivity() {

    override fun getLayoutResId(): Int {
        return R.drawable.widget_4x2_transparent_new_large
    }

    override fun createWidgetConfig(): ForAppWidgetConfig.ClassicWidgetConfig {
        return ForAppWidgetConfig.createClassicConfig42()
    }

    override fun getWidgetType(): Int {
        return 2 // 4x2
    }

    override fun setupPreview() {
        // Height is pinned to 140dp in pixels, and the width follows from it through the 2.08:1
        // ratio.
        constraintSet.constrainHeight(R.id.img_preview, ViewUtils.dpToPx(140f))
        constraintSet.setDimensionRatio(R.id.img_preview, "W,2.08:1")
    }

    companion object {
        /**
         * 启动配置 Activity
         */
        fun launchConfigActivity(context: Context) {
            try {
                val intent = Intent(context, AppWidgetProvider2ConfigActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                // Any exception from startActivity is printed instead of reaching the caller.
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
