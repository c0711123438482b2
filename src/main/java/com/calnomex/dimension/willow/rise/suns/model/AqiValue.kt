/*
 * A single numeric value, read through AqiModel's pollutant getters.
 */
package com.calnomex.dimension.willow.rise.suns.model

data class AqiValue(
    val v: Float
)
