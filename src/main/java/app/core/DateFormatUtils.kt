/*
 * Formats epoch-millisecond instants as time, date, am/pm and weekday strings in the default
 * locale, in the given time zone or the device default when it is null. Most time methods reuse
 * one lazily created SimpleDateFormat. Because that object keeps whatever the previous call left,
 * each call sets its zone and then its pattern again. formatWithPattern builds a fresh formatter
 * instead. formatDateLocalized and use12HourClock read their choice from SettingsManager, where 0
 * selects day-first dates and the 12-hour clock.
 */
package app.core

import app.settings.SettingsManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

public object DateFormatUtils
{
   public const val PATTERN_24H: String = "HH:mm"
   public const val PATTERN_12H: String = "h:mm"
   public const val PATTERN_12H_AMPM = "h:mm a"
   public const val PATTERN_HOUR = "h"
   public const val PATTERN_HOUR_AMPM = "hh a"
   public const val PATTERN_MONTH_DAY = "M/dd"
   public const val PATTERN_DAY_MONTH = "dd/M"
   public const val PATTERN_AMPM = "a"
   // Created on first use with an empty pattern, so its locale is whatever was default at that
   // moment; every caller applies a pattern before formatting.
   public val sharedFormatter: SimpleDateFormat by lazy { SimpleDateFormat("", Locale.getDefault()) }

   public fun formatAmPm(time: Long, zone: TimeZone?): String
   {
      if (zone == null)
      {
         sharedFormatter.setTimeZone(TimeZone.getDefault())  // use local tz
      } else
      {
         sharedFormatter.setTimeZone(zone)
      }

      sharedFormatter.applyLocalizedPattern(
            "a"
      )

      return sharedFormatter.format(time)
   }

   public fun formatDateLocalized(
         time: Long,
         zone: TimeZone?
   ): String =
         formatWithPattern(
               time = time,
               format = if (SettingsManager.getDateFormat() == 0) "dd/M" else "M/dd",
               zone = zone
         )


   public fun formatTimeAdaptive(
         time: Long,
         zone: TimeZone? = null
   ): String =
         sharedFormatter.run {
            setTimeZone(zone ?: TimeZone.getDefault())

            // The 12-hour pattern has no am/pm marker, so 14:05 becomes 2:05; any exception here
            // falls through to the 24-hour result 14:05.
            if (use12HourClock())
            {
               try
               {
                  // The pattern is applied inside also while the argument is evaluated, so it is
                  // in place before format runs.
                  return@run format(time.also { applyLocalizedPattern(PATTERN_12H) })
               } catch (e: Exception) {}
            }

            format(time.also { applyLocalizedPattern(PATTERN_24H) })
         }


   public fun format24Hour(time: Long, zone: TimeZone? = null): String =
         sharedFormatter.run {
            setTimeZone(zone ?: TimeZone.getDefault())
            format(time.also { applyLocalizedPattern(PATTERN_24H) })
         }


   // Gives the same output as format24Hour.
   public fun format24HourSecondary(
         time: Long,
         zone: TimeZone? = null
   ): String =
         sharedFormatter.run {
            setTimeZone(zone ?: TimeZone.getDefault())

            format(time.also { applyLocalizedPattern(PATTERN_24H) })
         }

   public fun shortWeekdayName(time: Long, zone: TimeZone?) : String
   {
      try
      {
         val calendar = Calendar.getInstance()
         calendar.setTimeInMillis(time)
         // Setting the zone after the time keeps the instant and recomputes the weekday in that
         // zone; any exception yields an empty string.
         calendar.setTimeZone(zone ?: TimeZone.getDefault())

         return calendar.getDisplayName(
               Calendar.DAY_OF_WEEK,
               Calendar.SHORT,
               Locale.getDefault()
         )
      } catch (e: Exception)
      {
         return ""
      }
   }

   public fun fullWeekdayName(time: Long, zone: TimeZone?) : String
   {
      try
      {
         val calendar = Calendar.getInstance()
         calendar.setTimeInMillis(time)
         calendar.setTimeZone(zone ?: TimeZone.getDefault())

         return calendar.getDisplayName(
               Calendar.DAY_OF_WEEK,
               Calendar.LONG,
               Locale.getDefault()
         )
      } catch (e: Exception)
      {
         return ""
      }
   }

   public fun formatWithPattern(
         time: Long,
         format: String,
         zone: TimeZone?
   ): String
   {
      // A new formatter per call leaves sharedFormatter untouched; with a null zone it keeps the
      // default zone it was built with.
      val sdf: DateFormat = SimpleDateFormat(format, Locale.getDefault())
      val cal : Calendar  = Calendar.getInstance()

      cal.setTimeInMillis(time)

      if (zone != null) sdf.setTimeZone(zone)

      return sdf.format(cal.getTime())
   }

   public fun use12HourClock(): Boolean
   {
      return SettingsManager.getTimeFormat() == 0
   }
}
