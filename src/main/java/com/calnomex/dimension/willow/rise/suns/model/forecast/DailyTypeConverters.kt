/*
 * Room converters that store the daily forecast list as JSON; the companion holds the one Gson
 * instance the AQI converters also use. Null passes through unchanged.
 */
package com.calnomex.dimension.willow.rise.suns.model.forecast

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room converters for DayDetailBean.dailyForecasts (stored as JSON), and the shared Gson.
 */
class DailyTypeConverters {

    @TypeConverter
    fun fromDailyForecasts(list: MutableList<DailyForecastItemBean>?): String? =
        list?.let { gson.toJson(it) }

    /**
     * The TypeToken lets Gson restore DailyForecastItemBean items rather than generic maps.
     */
    @TypeConverter
    fun toDailyForecasts(json: String?): MutableList<DailyForecastItemBean>? =
        json?.let { gson.fromJson(it, object : TypeToken<MutableList<DailyForecastItemBean>>() {}.type) }

    companion object {
        @JvmStatic
        val gson: Gson = Gson()
    }
}
