/*
 * Room converters that store a list of AQI data points as one JSON string, using
 * DailyTypeConverters' Gson; null maps to null both ways.
 */
package com.calnomex.dimension.willow.rise.suns.model.aqi

import androidx.room.TypeConverter
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyTypeConverters
import com.google.gson.reflect.TypeToken

/**
 * Room converters for AqiForecastBean.data (stored as JSON).
 */
class AqiForecastTypeConverters {

    @TypeConverter
    fun fromDataList(list: List<AqiDetailBean.DataBean>?): String? =
        list?.let { DailyTypeConverters.gson.toJson(it) }

    @TypeConverter
    fun toDataList(json: String?): List<AqiDetailBean.DataBean>? =
        json?.let {
            // The anonymous TypeToken keeps the element type, so Gson builds DataBean items
            // instead of maps.
            DailyTypeConverters.gson.fromJson(it, object : TypeToken<List<AqiDetailBean.DataBean>>() {}.type)
        }
}
