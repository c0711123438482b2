/*
 * Immutable value of two strings and an integer, compared field by field.
 */
package com.calnomex.dimension.willow.rise.suns.model

data class Time(val s:String,
                val tz:String,
                val v:Int)
