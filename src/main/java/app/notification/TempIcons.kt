package app.notification

import androidx.annotation.DrawableRes
import app.core.NumberIconProvider

/**
 * Status-bar icon of the weather notifications: the current temperature drawn as a number, so
 * the status bar shows the degrees without opening the notification.
 */
object TempIcons {
    /**
     * One provider shared by all styles. The degree-to-drawable mapping lives in
     * NumberIconProvider.
     */
    private val numbers = NumberIconProvider()

    /**
     * Number icon of a whole-degree temperature in the shown unit; values outside -40 to 130 get
     * the provider's last icon.
     */
    @JvmStatic
    @DrawableRes
    fun getTempIcon(temp: Int): Int = numbers.getIconResource(temp)
}
