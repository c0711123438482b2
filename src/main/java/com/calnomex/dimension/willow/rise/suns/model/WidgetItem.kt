/*
 * Immutable record joining three integers with two Class references, compared by value.
 */
package com.calnomex.dimension.willow.rise.suns.model

data class WidgetItem(val id:Int, val preview:Int, val clazz:Class<*>, val providerClazz:Class<*>,val stylename:Int)
