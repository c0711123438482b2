/*
 * Keeps each widget's background alpha and color in one private SharedPreferences file, with
 * separate keys for each widget kind. Each factory returns a subclass that fixes only its key
 * prefixes and, for some kinds, the default alpha. The base class appends the widget id to a
 * prefix to form the stored key. Reads and writes use App.instance's preferences rather than the
 * context field.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.calnomex.dimension.willow.rise.suns.App

object ForAppWidgetConfig {

    const val PREFS_NAME = "APP_WIDGET_SETTING"

    fun createClassicConfig41(): ClassicWidgetConfig {
        return ClassicWidgetConfig41(App.instance)
    }

    fun createClassicConfig42(): ClassicWidgetConfig {
        return ClassicWidgetConfig42(App.instance)
    }

    fun createClassicConfig21(): ClassicWidgetConfig {
        return ClassicWidgetConfig21(App.instance)
    }

    fun createNormalConfig(): ClassicWidgetConfig {
        return NormalWidgetConfig(App.instance)
    }

    fun createDailyConfig(): ClassicWidgetConfig {
        return DailyWidgetConfig(App.instance)
    }

    fun createChartConfig(): ClassicWidgetConfig {
        return ChartWidgetConfig(App.instance)
    }

    /**
     * Fetched again on each access, and getSharedPreferences hands back the same cached instance
     * for a given name within a process.
     */
    private val preferences: SharedPreferences
        get() = App.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun createEditor(): SharedPreferences.Editor {
        return preferences.edit()
    }

    /**
     * Subclasses provide only the two prefixes, and the loading and saving logic is shared here.
     */
    abstract class ClassicWidgetConfig(var context: Context) {

        abstract val alphaKey: String

        abstract val colorKey: String

        /**
         * This is the fallback when nothing is saved: 0 here, overridden to 1.0 by
         * NormalWidgetConfig, DailyWidgetConfig and ChartWidgetConfig.
         */
        open val alpha = 0f

        fun loadAlpha(appWidgetId: Int): Float {
            // Prefix and id are joined with no separator, so prefix KEY_BACKGROUND_ALPHA_41 with
            // id 7 reads KEY_BACKGROUND_ALPHA_417.
            return preferences.getFloat("$alphaKey$appWidgetId", alpha)
        }

        fun loadColor(appWidgetId: Int): Int {
            // Returns DEFAULT_COLOR, which is black, when no color is stored for this widget.
            return preferences.getInt("$colorKey$appWidgetId", DEFAULT_COLOR)
        }

        fun saveAlpha(appWidgetId: Int, alpha: Float) {
            // apply writes to disk asynchronously, but a later load in the same process already
            // sees the new value.
            createEditor()
                .putFloat("$alphaKey$appWidgetId", alpha)
                .apply()
        }

        fun saveColor(appWidgetId: Int, color: Int) {
            createEditor()
                .putInt("$colorKey$appWidgetId", color)
                .apply()
        }

        companion object {
            const val DEFAULT_COLOR: Int = Color.BLACK
        }
    }

    class ClassicWidgetConfig41(content: Context) : ClassicWidgetConfig(content) {

        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_41"

        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_41"
    }

    class ClassicWidgetConfig42(content: Context) : ClassicWidgetConfig(content) {

        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_42"

        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_42"
    }

    class ClassicWidgetConfig21(content: Context) : ClassicWidgetConfig(content) {

        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_21"

        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_21"
    }

    class NormalWidgetConfig(content: Context) : ClassicWidgetConfig(content) {

        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_NORMAL"

        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_NORMAL"

        override val alpha = 1.0f
    }

    class DailyWidgetConfig(content: Context) : ClassicWidgetConfig(content) {

        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_DAILY"

        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_DAILY"

        override val alpha = 1.0f
    }

    class ChartWidgetConfig(content: Context) : ClassicWidgetConfig(content) {

        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_CHART"

        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_CHART"

        override val alpha = 1.0f
    }

}
