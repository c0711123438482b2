package com.calnomex.dimension.willow.rise.suns.util

import android.annotation.SuppressLint
import android.app.Application

/**
 * Holds the Application for the helpers of this package. App.onCreate calls setup first; before
 * that, getApp falls back to the process's current Application.
 */
@SuppressLint("StaticFieldLeak")
object Utils {

    /**
     * Holds the Application, which lives as long as the process, so keeping it static holds no
     * Activity.
     */
    private var app: Application? = null

    @JvmStatic
    fun setup(app: Application) {
        this.app = app
    }

    @JvmStatic
    fun getApp(): Application {
        app?.let { return it }
        // Reflection fallback for calls made before setup; it throws when the process has no
        // Application yet.
        val current = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication")
            .invoke(null) as Application?
            ?: throw IllegalStateException("Utils.setup(app) has not been called")
        app = current
        return current
    }
}
