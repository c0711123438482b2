/*
 * Throttles remote updates: a screen-on broadcast schedules one through RemoteUpdateManager only
 * when fifteen minutes have passed since the last accepted one, whose time it then records.
 */
package com.calnomex.dimension.willow.rise.suns.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.TimeUnit

class UpdateBoardcastReceiver : BroadcastReceiver() {
    companion object {

        private val UPDATE_INTERVAL_MS = TimeUnit.MINUTES.toMillis(15) // 15분
        /**
         * Companion state, shared by every receiver instance in the process; starting at 0 lets
         * the first screen-on pass.
         */
        var lastUpdateTime: Long = 0
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.action == null) {
            return
        }

        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastUpdateTime >= UPDATE_INTERVAL_MS) {
                    lastUpdateTime = currentTime
                    RemoteUpdateManager.scheduleRemoteUpdate()
                }
            }
        }
    }
}
