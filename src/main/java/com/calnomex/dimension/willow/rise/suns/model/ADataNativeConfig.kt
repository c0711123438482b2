/*
 * Holds the list of ad slot entries making up one configuration.
 */
package com.calnomex.dimension.willow.rise.suns.model

data class ADataNativeConfig(
    val adSlots: List<ADataNativePostition>
)
