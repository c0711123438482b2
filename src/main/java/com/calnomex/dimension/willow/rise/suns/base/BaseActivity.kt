package com.calnomex.dimension.willow.rise.suns.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities (directly or through their Hilt_ bases and ForContainerActivity).
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Does nothing here. It is open so subclasses can override it.
     */
    open fun surtic() {}
}
