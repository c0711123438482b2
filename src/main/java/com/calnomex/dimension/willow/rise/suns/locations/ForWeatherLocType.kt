package com.calnomex.dimension.willow.rise.suns.locations

import androidx.annotation.IntDef

/**
 * Kind of a shown city: 0 = current location, 1 = chosen city.
 */
@IntDef(0, 1)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class ForWeatherLocType
