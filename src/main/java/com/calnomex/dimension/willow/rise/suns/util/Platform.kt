package com.calnomex.dimension.willow.rise.suns.util

/**
 * Screen metrics of the running app.
 */
object Platform {

    /** Width of the screen in pixels. */
    fun getScreenWidth(): Int = Utils.getApp().resources.displayMetrics.widthPixels

    /** The shared instance, for suppliers. */
    @JvmStatic
    fun create(): Platform = this
}
