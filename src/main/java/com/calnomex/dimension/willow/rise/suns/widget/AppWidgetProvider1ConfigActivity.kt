/*
 * Configuration screen for the 2x1 classic widget. It gives the base configuration flow its
 * preview drawable, the 2x1 classic config, widget type 0 and the preview sizing, and its
 * companion opens the screen in a fresh task.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.content.Context
import android.content.Intent
import app.core.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R

@AndroidEntryPoint
class AppWidgetProvider1ConfigActivity : Hilt_AppWidgetProvider1ConfigActivity() {

    override fun getLayoutResId(): Int {
        return R.drawable.widget_2x1_transparent_new
    }

    override fun createWidgetConfig(): ForAppWidgetConfig.ClassicWidgetConfig {
        return ForAppWidgetConfig.createClassicConfig21()
    }

    override fun getWidgetType(): Int {
        return 0 // 2x1
    }

    override fun setupPreview() {
        // Height is fixed at 110dp converted to pixels, and the "W," prefix makes the width follow
        // from that height. The base class applies constraintSet only after this returns.
        constraintSet.constrainHeight(R.id.img_preview, ViewUtils.dpToPx(110f))
        constraintSet.setDimensionRatio(R.id.img_preview, "W,1.51:1")
    }

    companion object {
        /**
         * 启动配置 Activity
         */
        fun launchConfigActivity(context: Context) {
            // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK empties the
            // target task first. An OutOfMemoryError only leads to a garbage-collection request.
            try {
                val intent = Intent(context, AppWidgetProvider1ConfigActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                context.startActivity(
                    Intent(context, AppWidgetProvider1ConfigActivity::class.java).apply {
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
