/*
 * Room converters that store one AQI data bean as a JSON string through DailyTypeConverters'
 * shared Gson; a null column and a null bean map to each other.
 */
package com.calnomex.dimension.willow.rise.suns.model.aqi

import androidx.room.TypeConverter
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyTypeConverters

/**
 * Room converters for AqiDetailBean.data (stored as JSON).
 */
class AqiTypeConverters {

    @TypeConverter
    fun fromData(data: AqiDetailBean.DataBean?): String? =
        data?.let { DailyTypeConverters.gson.toJson(it) }

    @TypeConverter
    fun toData(json: String?): AqiDetailBean.DataBean? =
        json?.let { DailyTypeConverters.gson.fromJson(it, AqiDetailBean.DataBean::class.java) }
}
