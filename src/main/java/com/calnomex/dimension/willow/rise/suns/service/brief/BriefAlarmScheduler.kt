/*
 * Schedules the recurring weather brief, either as a JobScheduler job run by
 * DailyWeatherJobService or as a repeating AlarmManager alarm that starts DailyBriefWeatherService
 * with the show-briefing action. resetSchedule first tears down through cancelSchedule, then
 * schedules the job again. scheduleRepeatingAlarm and cancelAlarm build matching PendingIntents,
 * so a cancel hits what was set.
 */
package com.calnomex.dimension.willow.rise.suns.service.brief

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.settings.SettingsManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

object BriefAlarmScheduler {

    /**
     * Twelve hours, 43,200,000 ms; DailyWeatherJobService also uses it as the latency when it
     * reschedules itself.
     */
    val HALF_DAY_MILLIS: Long = TimeUnit.HOURS.toMillis(12)

    fun resetSchedule(context: Context) {
        cancelSchedule(context)
        DailyWeatherJobService.scheduleJob(context)
    }

    fun scheduleRepeatingAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val serviceIntent = Intent(context.applicationContext, DailyBriefWeatherService::class.java)
            .setData(Uri.parse("myweather://daily"))
            .setAction(DailyBriefWeatherService.ACTION_SHOW_BRIEFING)
        val pendingIntent = PendingIntent.getService(
            context.applicationContext,
            REQUEST_CODE, serviceIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.cancel(pendingIntent)
        val nextTriggerTime = nextTriggerTime()
        // The first firing is one interval after nextTriggerTime. At 07:00 that is 08:00 + 12h =
        // 20:00 today, and at 10:00 it is 20:00 + 12h = 08:00 tomorrow; after that it repeats
        // every 12 hours, waking the device.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            nextTriggerTime + repeatInterval,
            repeatInterval,
            pendingIntent
        )
    }

    /**
     * Returns 08:00 today if the current hour is before 8, otherwise 20:00 today; seconds are
     * zeroed, but milliseconds keep the current clock value.
     */
    private fun nextTriggerTime(): Long {
        val mInstance = Calendar.getInstance()
        val now = Calendar.getInstance()
        mInstance.set(Calendar.HOUR_OF_DAY, 8)
        mInstance.set(Calendar.MINUTE, 0)
        mInstance.set(Calendar.SECOND, 0)
        var date: Long = 0

        if (now.get(Calendar.HOUR_OF_DAY) < 8) {
            return mInstance.timeInMillis
        } else {
            date = mInstance.timeInMillis + TimeUnit.HOURS.toMillis(12)
            return date
        }
    }


    private const val REQUEST_CODE = 0
    private val repeatInterval: Long
        get() = HALF_DAY_MILLIS

    fun cancelAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Component, action, data and request code 0 all match scheduleRepeatingAlarm, so this
        // resolves to the alarm's PendingIntent; the order of the setters and of the flags does
        // not matter.
        val serviceIntent = Intent(context.applicationContext, DailyBriefWeatherService::class.java)
            .setAction(DailyBriefWeatherService.ACTION_SHOW_BRIEFING)
            .setData(Uri.parse("myweather://daily"))
        val pendingIntent = PendingIntent.getService(
            context.applicationContext,
            REQUEST_CODE, serviceIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Cancels the job, then sends ACTION_CANCEL_SCHEDULE so a running DailyBriefWeatherService
     * stops itself; the AlarmManager alarm is left alone.
     */
    fun cancelSchedule(context: Context) {
        DailyWeatherJobService.cancelJob(context)
        DailyBriefWeatherService.startBriefService(context, DailyBriefWeatherService.ACTION_CANCEL_SCHEDULE)
    }


    fun isBriefEnabled(context: Context): Boolean {
        return SettingsManager.isDailyWeatherOn()
    }


}
