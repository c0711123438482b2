/*
 * Groups optional per-key values; AqiModel reads six of them and turns missing ones into 0.
 */
package com.calnomex.dimension.willow.rise.suns.model

data class Iaqi(
    val co: AqiValue?,
    val no2: AqiValue?,
    val o3: AqiValue?,
    val p: AqiValue?,
    val pm10: AqiValue?,
    val pm25: AqiValue?,
    val so2: AqiValue?,
    val t: AqiValue?,
    val w: AqiValue?
)
