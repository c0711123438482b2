/*
 * Saves objects and lists as Gson JSON strings and reads them back, in one private
 * SharedPreferences file reached through App.instance. The put functions commit with apply, so a
 * value is visible to reads in the same process at once, while the disk write finishes later.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.calnomex.dimension.willow.rise.suns.App

object PrefsUtils {

    /**
     * Name of the SharedPreferences file; all reads and writes here share it.
     */
    private const val PREFS_NAME = "SaveUtils"


    fun prefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun edit2(context: Context): SharedPreferences.Editor {
        return prefs(context).edit()
    }

    /**
     * Values are stored as Gson JSON strings in the private SaveUtils preferences of App.instance;
     * apply writes asynchronously.
     */
    fun <T> putObject(key: String, any: T) {
        edit2(App.instance).putString(key, Gson().toJson(any)).apply()
    }

    /**
     * Returns null when the key is missing. Malformed JSON here throws JsonSyntaxException to the
     * caller, unlike getList.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = prefs(App.instance).getString(key, null)
        if (json != null) {
            return Gson().fromJson(json, clazz)
        }
        return null
    }
    fun <T> putList(key: String, data: List<T>) {
        edit2(App.instance).putString(key, Gson().toJson(data)).apply()
    }

    /**
     * Takes an array class, such as Array<Foo>::class.java, so that Gson knows the element type.
     * The array is spread into a read-only list, and malformed JSON gives null, the same as a
     * missing key.
     */
    fun <T> getList(key: String, clazz: Class<Array<T>>): List<T>? {
        val json = prefs(App.instance).getString(key, null)
        if (json != null) {
            return try {
                listOf(*Gson().fromJson(json, clazz))
            } catch (ex: JsonSyntaxException) {
                ex.printStackTrace()
                null
            }
        }
        return null
    }

}
