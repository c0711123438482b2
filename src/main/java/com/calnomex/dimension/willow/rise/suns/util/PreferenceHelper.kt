/*
 * Wraps one SharedPreferences file per instance; the companion hands out one cached helper per
 * file name, created on first request. Each put and remove goes through write, which opens a new
 * editor, applies that single change, then either commits or applies it.
 */
package com.calnomex.dimension.willow.rise.suns.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences wrapper. The put methods apply asynchronously unless isCommit is true, which
 * writes synchronously.
 */
class PreferenceHelper private constructor(name: String) {

    /**
     * Private mode keeps the file readable only by this app; it is opened once, when the helper is
     * built.
     */
    private val sp: SharedPreferences =
        Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Reading a missing key returns -1 unless the caller passes another default.
     */
    fun getInt(key: String, defaultValue: Int = -1): Int = sp.getInt(key, defaultValue)

    fun putInt(key: String, value: Int, isCommit: Boolean = false) =
        write(isCommit) { putInt(key, value) }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        sp.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean, isCommit: Boolean = false) =
        write(isCommit) { putBoolean(key, value) }

    fun getLong(key: String, defaultValue: Long = -1L): Long = sp.getLong(key, defaultValue)

    fun putLong(key: String, value: Long, isCommit: Boolean = false) =
        write(isCommit) { putLong(key, value) }

    fun getFloat(key: String, defaultValue: Float = -1f): Float = sp.getFloat(key, defaultValue)

    fun putFloat(key: String, value: Float, isCommit: Boolean = false) =
        write(isCommit) { putFloat(key, value) }

    fun getString(key: String, defaultValue: String? = ""): String? =
        sp.getString(key, defaultValue)

    /**
     * isCommit is nullable here, and null behaves like false.
     */
    fun putString(key: String, value: String?, isCommit: Boolean? = false) =
        write(isCommit == true) { putString(key, value) }

    fun remove(key: String, isCommit: Boolean = false) = write(isCommit) { remove(key) }

    private inline fun write(isCommit: Boolean, block: SharedPreferences.Editor.() -> Unit) {
        val editor = sp.edit()
        editor.block()
        // commit writes to disk before returning, and its success result is discarded; apply
        // updates memory at once and writes to disk later.
        if (isCommit) editor.commit() else editor.apply()
    }

    companion object {
        /**
         * Touched only inside synchronized(helpers), which guards the plain HashMap.
         */
        private val helpers = HashMap<String, PreferenceHelper>()

        /** The app's default preference file. */
        @JvmStatic
        fun getInstance(): PreferenceHelper = get(Utils.getApp().packageName + "_preferences")

        /** The helper over the named preference file. */
        @JvmStatic
        fun get(fileName: String): PreferenceHelper = synchronized(helpers) {
            // The same file name always returns the same helper. For getInstance, package x gives
            // the file x_preferences.
            helpers.getOrPut(fileName) { PreferenceHelper(fileName) }
        }
    }
}
