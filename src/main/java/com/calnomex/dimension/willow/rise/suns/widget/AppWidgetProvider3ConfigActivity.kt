/*
 * Configuration screen for the 4x1 classic widget. It gives the base configuration flow the 4x1
 * preview drawable, the 4x1 classic config, widget type 1 and a preview sized from the screen
 * width, and its companion opens the screen in a fresh task.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.content.Context
import android.content.Intent
import com.calnomex.dimension.willow.rise.suns.util.Platform
import app.core.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class AppWidgetProvider3ConfigActivity : Hilt_AppWidgetProvider3ConfigActivity() {

    override fun getLayoutResId(): Int {
        return R.drawable.widget_4x1_transparent_new
    }

    override fun createWidgetConfig(): ForAppWidgetConfig.ClassicWidgetConfig {
        return ForAppWidgetConfig.createClassicConfig41()
    }

    override fun getWidgetType(): Int {
        return 1 // 4x1
    }

    override fun setupPreview() {
        // Unlike the 2x1 and 4x2 screens, width is the fixed side here: the full screen width less
        // 16dp. The "H," prefix derives the height from the 3.14:1 ratio.
        constraintSet.constrainWidth(R.id.img_preview, Platform.getScreenWidth() - ViewUtils.dpToPx(16f))
        constraintSet.setDimensionRatio(R.id.img_preview, "H,3.14:1")
    }

    companion object {
        /**
         * 启动配置 Activity
         */
        fun launchConfigActivity(context: Context) {
            try {
                context.startActivity(
                    Intent(context, AppWidgetProvider3ConfigActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                )
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
