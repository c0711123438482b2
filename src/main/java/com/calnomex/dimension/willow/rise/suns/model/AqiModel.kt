/*
 * Holds an air-quality reading. The pollutant getters read the nested values on each access and
 * return 0 when iaqi or that entry is missing.
 */
package com.calnomex.dimension.willow.rise.suns.model

data class AqiModel(
    val aqi: Int,
    val dominentpol: String?,
    val iaqi: Iaqi?,
    val idx: Int,
    val time: Time?
) {
    val co: Float get() = iaqi?.co?.v ?: 0F
    val no2: Float get() = iaqi?.no2?.v ?: 0F
    val o3: Float get() = iaqi?.o3?.v ?: 0F
    val pm10: Float get() = iaqi?.pm10?.v ?: 0F
    val pm25: Float get() = iaqi?.pm25?.v ?: 0F
    val so2: Float get() = iaqi?.so2?.v ?: 0F
}
