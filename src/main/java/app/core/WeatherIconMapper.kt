package app.core

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import live.weather.vitality.local.channel.forecast.R

/**
 * Maps the weather API's icon codes (AccuWeather "WeatherIcon", 1 to 44 as a string; 33 to 44
 * are the night codes) to the app's icons, backgrounds and colours.
 *
 * Codes are first put into one of 14 weather kinds, the index [lookupIconIndex] returns and the
 * notification and widget background tables (ColorWeatherNotification, HourlyNotificationProvider)
 * read: 0 clear day, 1 clear night, 2 mostly clear day, 3 mostly clear night, 4 partly cloudy
 * day, 5 partly cloudy night, 6 cloudy, 7 overcast, 8 fog day, 9 fog night, 10 haze, 11 rain,
 * 12 snow, 13 thunderstorm. A code that is not a number or not known counts as clear.
 */
object WeatherIconMapper {

    private const val CLEAR_DAY = 0
    private const val CLEAR_NIGHT = 1
    private const val MOSTLY_CLEAR_DAY = 2
    private const val MOSTLY_CLEAR_NIGHT = 3
    private const val PARTLY_CLOUDY_DAY = 4
    private const val PARTLY_CLOUDY_NIGHT = 5
    private const val CLOUDY = 6
    private const val OVERCAST = 7
    private const val FOG_DAY = 8
    private const val FOG_NIGHT = 9
    private const val HAZE = 10
    private const val RAIN = 11
    private const val SNOW = 12
    private const val THUNDERSTORM = 13

    /**
     * A null, blank or non-numeric code becomes 1, which falls to the clear kinds.
     */
    private fun code(iconId: String?): Int = iconId?.trim()?.toIntOrNull() ?: 1

    // The code itself says night for 33 to 44.
    private fun isNightCode(code: Int): Boolean = code in 33..44

    /**
     * Weather kind of a code; [isDay] picks the day or night variant of the kinds that have both.
     */
    @JvmStatic
    fun lookupIconIndex(iconId: String?, isDay: Boolean): Int = when (code(iconId)) {
        // The isDay flag, not the code, picks the variant: code 34 with isDay true gives
        // MOSTLY_CLEAR_DAY.
        2, 34 -> if (isDay) MOSTLY_CLEAR_DAY else MOSTLY_CLEAR_NIGHT
        3, 4, 35, 36 -> if (isDay) PARTLY_CLOUDY_DAY else PARTLY_CLOUDY_NIGHT
        // Code 32 counts as cloudy for backgrounds and colours; only getIconRes gives it its own
        // icon.
        6, 7, 32, 38 -> CLOUDY
        8 -> OVERCAST
        11 -> if (isDay) FOG_DAY else FOG_NIGHT
        5, 37 -> HAZE
        12, 13, 14, 18, 26, 29, 39, 40 -> RAIN
        19, 20, 21, 22, 23, 24, 25, 31, 43, 44 -> SNOW
        15, 16, 17, 41, 42 -> THUNDERSTORM
        else -> if (isDay) CLEAR_DAY else CLEAR_NIGHT
    }

    /**
     * Condition icon: sun or moon for clear skies, the cloud icon for cloudy kinds, the
     * visibility icon for fog and haze, the precipitation icons for rain, ice, snow and
     * thunderstorms, the wind icon for "windy" (32).
     */
    @JvmStatic
    @DrawableRes
    fun getIconRes(iconId: String?, isDay: Boolean): Int {
        // These codes are checked before the kind: 24 and 25 (snow kind) and 26 (rain kind) all
        // get the ice icon.
        when (code(iconId)) {
            24, 25, 26 -> return R.mipmap.icon_precipitation_down_ice
            32 -> return R.mipmap.icon_windunit
        }
        return when (lookupIconIndex(iconId, isDay)) {
            CLEAR_DAY, MOSTLY_CLEAR_DAY -> R.mipmap.litte_sun
            CLEAR_NIGHT, MOSTLY_CLEAR_NIGHT -> R.mipmap.litte_moon
            PARTLY_CLOUDY_DAY, PARTLY_CLOUDY_NIGHT, CLOUDY, OVERCAST -> R.mipmap.icon_detail_cloudcover
            FOG_DAY, FOG_NIGHT, HAZE -> R.mipmap.icon_visibility_unit
            RAIN -> R.mipmap.icon_precipitation_down_rain
            SNOW -> R.mipmap.icon_precipitation_down_snow
            else -> R.mipmap.icon_precipitation_down_thunder
        }
    }

    // Picture backgrounds, by kind (same table as HourlyNotificationProvider.getBackgroundRes).
    @DrawableRes
    private fun pictureBackground(index: Int): Int = when (index) {
        // The clear and mostly clear kinds fall to the clear picture, by day and by night.
        PARTLY_CLOUDY_DAY, PARTLY_CLOUDY_NIGHT, CLOUDY, OVERCAST -> R.mipmap.notify_hour_bg_brokenclouds_new1
        FOG_DAY, FOG_NIGHT -> R.mipmap.notify_hour_bg_fog_new1
        HAZE -> R.mipmap.notify_hour_bg_hazy_new1
        RAIN, THUNDERSTORM -> R.mipmap.notify_hour_bg_rain_new1
        SNOW -> R.mipmap.notify_hour_bg_snow_new1
        else -> R.mipmap.notify_hour_bg_clear_new1
    }

    // Plain colour backgrounds, by kind (same table as ColorWeatherNotification.getBackgroundRes).
    @DrawableRes
    private fun colourBackground(index: Int): Int = when (index) {
        // The mostly clear, partly cloudy, cloudy and overcast kinds all fall to the cloudy
        // colour.
        CLEAR_DAY -> R.drawable.notify_color_bg_clear
        CLEAR_NIGHT -> R.drawable.notify_color_bg_n_clear
        FOG_DAY, FOG_NIGHT -> R.drawable.notify_color_bg_fog
        HAZE -> R.drawable.notify_color_bg_haze
        RAIN, THUNDERSTORM -> R.drawable.notify_color_bg_rain
        SNOW -> R.drawable.notify_color_bg_snow
        else -> R.drawable.notify_color_bg_cloudy
    }

    /**
     * Background of the standard (picture) theme.
     */
    @JvmStatic
    @DrawableRes
    fun getBackgroundRes(iconId: String?, isDay: Boolean): Int =
        pictureBackground(lookupIconIndex(iconId, isDay))

    /**
     * Background of the simple theme: a plain colour per weather kind.
     */
    @JvmStatic
    @DrawableRes
    fun getSimpleBackgroundRes(iconId: String?, isDay: Boolean): Int =
        colourBackground(lookupIconIndex(iconId, isDay))

    /**
     * Background of the art theme. The app ships one set of weather pictures, which the art theme
     * shares with the standard one.
     */
    @JvmStatic
    @DrawableRes
    fun getArtBackgroundRes(iconId: String?, isDay: Boolean): Int =
        pictureBackground(lookupIconIndex(iconId, isDay))

    /**
     * The V11 lookups take day or night from the code itself (33 to 44 are night) and ignore
     * [isDay], for callers that have no day flag of their own.
     */
    @JvmStatic
    @DrawableRes
    fun getBackgroundV11Res(iconId: String?, isDay: Boolean): Int =
        getBackgroundRes(iconId, !isNightCode(code(iconId)))

    /**
     * Same rule as getBackgroundV11Res: code 1 with isDay false still gives the clear day colour.
     */
    @JvmStatic
    @DrawableRes
    fun getSimpleBackgroundV11Res(iconId: String?, isDay: Boolean): Int =
        getSimpleBackgroundRes(iconId, !isNightCode(code(iconId)))

    /**
     * Here, as in getBackgroundV11Res, the code alone sets day or night.
     */
    @JvmStatic
    @DrawableRes
    fun getArtBackgroundV11Res(iconId: String?, isDay: Boolean): Int =
        getArtBackgroundRes(iconId, !isNightCode(code(iconId)))

    /**
     * Background of widgets and the location list: the plain colour of the weather kind, which
     * stays readable at any widget transparency.
     */
    @JvmStatic
    @DrawableRes
    fun getThemedBackgroundRes(iconId: String?, isDay: Boolean): Int =
        getSimpleBackgroundRes(iconId, isDay)

    /**
     * Colour of the "effect" background themes, by weather kind.
     */
    @JvmStatic
    @ColorRes
    fun getEffectColorRes(iconId: String?, isDay: Boolean): Int =
        when (lookupIconIndex(iconId, isDay)) {
            // The thunderstorm kind falls to color_mix_m4.
            CLEAR_DAY, MOSTLY_CLEAR_DAY -> R.color.colorPrimary
            CLEAR_NIGHT, MOSTLY_CLEAR_NIGHT -> R.color.black
            PARTLY_CLOUDY_DAY -> R.color.color_snow_m2
            PARTLY_CLOUDY_NIGHT, CLOUDY, OVERCAST -> R.color.color_snow_m4
            FOG_DAY, FOG_NIGHT, HAZE -> R.color.color_ice_m2
            RAIN -> R.color.color_rain_m3
            SNOW -> R.color.color_snow_m1
            else -> R.color.color_mix_m4
        }

    /**
     * Beaufort force (0 to 12) of a wind speed in m/s, from the upper limits of the scale's
     * bands: 0.2 m/s is still force 0, 0.3 force 1, 32.6 force 11 and anything above force 12.
     */
    @JvmStatic
    fun getBeaufortScale(speedMs: Float): Int {
        // These are the inclusive upper bounds of forces 0 to 11. For example, 5.0 m/s first fits
        // under 5.4, which has index 3, so the force is 3.
        val limits = floatArrayOf(0.2f, 1.5f, 3.3f, 5.4f, 7.9f, 10.7f, 13.8f, 17.1f, 20.7f, 24.4f, 28.4f, 32.6f)
        val index = limits.indexOfFirst { speedMs <= it }
        // No bound fits above 32.6, and NaN fits none, so both give 12. A negative speed gives 0.
        return if (index < 0) 12 else index
    }

    /**
     * Words for the API's moon phase ("WaxingCrescent" gives "Waxing crescent"); an unknown phase
     * is shown as sent, a missing one as "".
     */
    @JvmStatic
    fun getMoonPhaseDescription(context: Context, phase: String?): String = when (phase) {
        // A null phase gives an empty string, never the word "null".
        null -> ""
        "New" -> "New moon"
        "WaxingCrescent" -> "Waxing crescent"
        "First" -> "First quarter"
        "WaxingGibbous" -> "Waxing gibbous"
        "Full" -> "Full moon"
        "WaningGibbous" -> "Waning gibbous"
        "Last", "Third" -> "Last quarter"
        "WaningCrescent" -> "Waning crescent"
        else -> phase
    }

    /**
     * Icon of the moon phase: the app has one moon icon, used for every phase.
     */
    @JvmStatic
    @DrawableRes
    fun getMoonPhaseIcon(context: Context, phase: String?): Int = R.mipmap.litte_moon

    /**
     * Sets the drawable [res] as the background of [view] (the radar layer buttons use it to mark
     * the chosen layer). Nothing happens while [fragment] is not attached to a context.
     */
    @JvmStatic
    fun applyBackground(fragment: Fragment, @DrawableRes res: Int, view: View) {
        // A detached fragment has no context, so the view is left as it is.
        val context = fragment.context ?: return
        view.background = AppCompatResources.getDrawable(context, res)
    }
}
