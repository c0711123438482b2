/*
 * Persists app preferences in one PreferenceHelper file and mirrors many of them in
 * MutableLiveData so screens can observe changes. Each observable setting follows one path. Its
 * getter prefers the in-memory LiveData value and falls back to the stored value. Its Live
 * accessor seeds the LiveData from that getter on first use. Its setter updates LiveData and
 * storage together. Several unit and format settings start at -1, and applyLocaleDefaults replaces
 * that marker with a choice based on the locale, so it should run before those values are shown.
 * Nested objects handle the city list, rating flags and a launch counter over the same storage.
 */
package app.settings

import android.annotation.SuppressLint
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import java.util.ArrayList

/**
 * Central settings manager for application preferences
 * Manages all app settings with LiveData support and defaults
 */
object SettingsManager {
    
    // Constants for preference keys
    const val FILE_SETTINGS = "APP_SETTING_PREF"
    const val NO_VALUE = "-1"
    
    // Unit settings keys
    const val KEY_TEMP_UNIT = "KEY_TEMP_UNIT"
    const val KEY_RADAR_TYPE_UNIT = "KEY_RADAR_TYPE_UNIT"
    const val KEY_WIND_UNIT = "KEY_WIND_UNIT"
    const val KEY_PRESSURE_UNIT = "KEY_PRESSURE_UNIT"  
    const val KEY_PRECIP_FORMAT = "KEY_PRECIP_FORMAT"
    const val KEY_VISIBILITY_UNIT = "KEY_VISIBILITY_UNIT"
    
    // Time and date keys
    const val KEY_TIME_FORMAT = "KEY_TIME_FORMAT"
    const val KEY_DATE_FORMAT = "KEY_DATE_FORMAT"
    
    // Radar settings keys
    const val KEY_RADAR_OVERLAY = "KEY_RADAR_OVERLAY"
    const val KEY_MAP_SWITCH = "KEY_MAP_SWITCH"
    
    // UI settings keys
    const val KEY_EXIT_DIALOG = "KEY_EXIT_DIALOG"
    const val KEY_LAST_ALLERGY_KET = "KEY_LAST_ALLERGY_KET"
    const val KEY_LAST_LOCAL_KET = "KEY_LAST_LOCAL_KET"
    /**
     * This is only a prefix: isAutoLocationConfirmed and setAutoLocationConfirmed append a caller
     * key, so the key "home" is stored under KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_home.
     */
    const val KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_ = "KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_"
    
    // Feature switch keys
    const val K_D_SHOW = "K_D_SHOW"
    const val FUNCTION_NOTIFICATION_SWITCH = "FUNCTION_NOTIFICATION_SWITCH"
    const val FUNCTION_ISBACKGROUNDFEE_SWITCH = "FUNCTION_ISBACKGROUNDFEE_SWITCH"
    const val FUNCTION_DAILY_WEATHER_SWITCH = "FUNCTION_DAILY_WEATHER_SWITCH"
    const val KEY_NOTIFICATION_THEME = "KEY_NOTIFICATION_THEME"
    
    // VIP and background keys
    const val KEY_BACKGROUND = "KEY_BACKGROUND"
    const val shared_perference_remove_location = "shared_perference_remove_location"
    const val shared_perference_dark_theme = "shared_perference_dark_theme"
    const val shared_perference_vip_type_local = "shared_perference_vip_type_local"
    const val shared_perference_vip_two_type_local = "shared_perference_vip_two_type_local"
    const val shared_perference_vip_base_set = "shared_perference_vip_base_set"
    const val hide_refresh = "hide_refresh"
    const val shared_perference_hour_holder_type = "shared_perference_hour_holder_type"
    const val shared_perference_bg_type = "shared_perference_bg_type"
    const val KEY_PAGER_POSTION_KEY = "KEY_PAGER_POSTION_KEY"
    const val K_WLC = "K_WLC"
    const val KEY_DA_ITYPE = "KEY_DA_ITYPE"
    const val K_ICON = "K_ICON"

    const val last_click_close_time = "last_click_close_time"
    
    /**
     * This single store backs every accessor in this object and in its nested objects, so all keys
     * below live in the FILE_SETTINGS file.
     */
    @SuppressLint("StaticFieldLeak")
    private val settings = PreferenceHelper.get(FILE_SETTINGS)
    
    // LiveData for reactive updates
    private val selectedLocationLive = MutableLiveData<String?>()
    /**
     * Each MutableLiveData mirrors one stored value in memory. It stays null until its Live
     * accessor or setter assigns it, and once set, its value wins over storage in the matching
     * getter. MutableLiveData requires value to be assigned on the main thread, so setters that
     * touch these fields must run there.
     */
    private val tempUnitLive = MutableLiveData<Int?>()
    private val windUnitLive = MutableLiveData<Int?>()
    private val allergyLive = MutableLiveData<String?>()
    private val pressureUnitLive = MutableLiveData<Int?>()
    private val notificationSwitchLive = MutableLiveData<Boolean?>()
    private val dailyWeatherLive = MutableLiveData<Boolean?>()
    private val pagerPositionLive = MutableLiveData<String?>()
    /**
     * Both pager LiveData fields are backed by the same KEY_PAGER_POSTION_KEY preference, so after
     * a restart, a write through either path is what the other one reads.
     */
    private val pagerPositionSecondLive = MutableLiveData<String?>()
    private val timeFormatLive = MutableLiveData<Int?>()
    private val dateFormatLive = MutableLiveData<Int?>()
    private val precipFormatLive = MutableLiveData<Int?>()
    private val visibilityUnitLive = MutableLiveData<Int?>()
    private val radarTypeUnitLive = MutableLiveData<Int?>()
    private val backgroundLive = MutableLiveData<Boolean?>()
    private val iconLive = MutableLiveData<Int?>()
    private val bgTypeLive = MutableLiveData<Int?>()
    private val daItypeLive = MutableLiveData<Int?>()
    private val hourHolderTypeLive = MutableLiveData<Int?>()
    
    // City list management
    object CityListStore {
        const val KEY_CITY_LIST = "KEY_CITY_LIST"
        const val KEY_SELECT_LOCATION = "KEY_SELECT_LOCATION"

        // Returns a fresh mutable copy of the stored list, so callers can change it without
        // touching storage until saveCities. On a collection, toMutableList gives an ArrayList,
        // which addCity and removeCity cast to.
        fun getCities(): List<String> {
            val cities = settings.getString(KEY_CITY_LIST, null)
            return parseCityList(cities).toMutableList()
        }
        
        // Overwrites the whole list. Entries must not contain ';', because parseCityList splits on
        // it and would read such an entry back as several cities.
        fun saveCities(cities: List<String>) {
            settings.putString(KEY_CITY_LIST, joinCityList(cities))
        }
        
        // Appends only when the city is absent, so this path never adds a duplicate. An existing
        // city returns false and nothing is written.
        fun addCity(city: String): Boolean {
            val cities = getCities() as ArrayList<String>
            return if (cities.contains(city)) {
                false
            } else {
                cities.add(city)
                saveCities(cities)
                true
            }
        }
        
        // Removes the first equal entry and saves only if something was removed. A city that is
        // not in the list returns false without a write.
        fun removeCity(city: String): Boolean {
            val cities = getCities() as ArrayList<String>
            return if (cities.remove(city)) {
                saveCities(cities)
                true
            } else {
                false
            }
        }
        
        // Returns true only when a non-empty list was cleared. The saved empty list is joined by
        // joinCityList and read back by parseCityList as no cities.
        fun clearCities(): Boolean {
            return if (getCities().isNotEmpty()) {
                saveCities(arrayListOf())
                true
            } else {
                false
            }
        }
        
        // Returns null when nothing is stored. getSelectedLocation falls back to this whenever its
        // LiveData is unset.
        fun getSelected(): String? {
            return getSettings().getString(KEY_SELECT_LOCATION, null)
        }
        
        // A null city removes the key instead of storing null, so getSelected returns null again
        // afterwards.
        fun saveSelected(city: String?) {
            if (city == null) {
                getSettings().remove(KEY_SELECT_LOCATION)
            } else {
                getSettings().putString(KEY_SELECT_LOCATION, city)
            }
        }
    }
    
    // Current selected location
    fun getSelectedLocation(): String? = selectedLocationLive.value ?: CityListStore.getSelected()

    /**
     * If both the LiveData and storage are null, the LiveData stays null, and this check repeats
     * on each call until a value appears.
     */
    fun getSelectedLocationLive(): LiveData<String?> {
        if (selectedLocationLive.value == null) {
            selectedLocationLive.value = getSelectedLocation()
        }
        return selectedLocationLive
    }
    
    /**
     * Writes storage before LiveData, so an observer that calls getSelectedLocation sees the new
     * city either way. setPagerPosition runs on every call, even when the city is unchanged, and
     * it skips its own write when the pager already holds this city.
     */
    fun setSelectedLocation(city: String?) {
        if (getSelectedLocation() != city) {
            CityListStore.saveSelected(city)
            selectedLocationLive.value = city
        }
        setPagerPosition(city)
    }
    
    // Temperature unit
    fun getTempUnit(): Int = tempUnitLive.value ?: settings.getInt(KEY_TEMP_UNIT, -1)

    /**
     * Returns the cached LiveData, seeding it first. A stored -1 is placed in it unchanged, so
     * observers can see -1 before applyLocaleDefaults runs.
     */
    fun getTempUnitLive(): LiveData<Int?> {
        if (tempUnitLive.value == null) {
            tempUnitLive.value = getTempUnit()
        }
        return tempUnitLive
    }
    
    /**
     * Comparing against getTempUnit avoids a storage write and an observer notification when
     * nothing changes: for example, setTempUnit(1) while 1 is current does nothing. The wind,
     * pressure, precipitation, visibility, time, date and radar setters below follow the same
     * pattern.
     */
    fun setTempUnit(unit: Int) {
        if (unit != getTempUnit()) {
            tempUnitLive.value = unit
            settings.putInt(KEY_TEMP_UNIT, unit)
        }
    }
    
    // Wind unit
    fun getWindUnit(): Int = windUnitLive.value ?: settings.getInt(KEY_WIND_UNIT, -1)

    fun getWindUnitLive(): LiveData<Int?> {
        if (windUnitLive.value == null) {
            windUnitLive.value = getWindUnit()
        }
        return windUnitLive
    }
    
    fun setWindUnit(unit: Int) {
        if (unit != getWindUnit()) {
            windUnitLive.value = unit
            settings.putInt(KEY_WIND_UNIT, unit)
        }
    }
    
    // Pressure unit
    fun getPressureUnit(): Int = pressureUnitLive.value ?: settings.getInt(KEY_PRESSURE_UNIT, 0)

    /**
     * The pressure getter falls back to 0 rather than -1, so applyLocaleDefaults never changes
     * pressure.
     */
    fun getPressureUnitLive(): LiveData<Int?> {
        if (pressureUnitLive.value == null) {
            pressureUnitLive.value = getPressureUnit()
        }
        return pressureUnitLive
    }
    
    fun setPressureUnit(unit: Int) {
        if (unit != getPressureUnit()) {
            pressureUnitLive.value = unit
            settings.putInt(KEY_PRESSURE_UNIT, unit)
        }
    }
    
    // Precipitation format
    fun getPrecipFormat(): Int = precipFormatLive.value ?: settings.getInt(KEY_PRECIP_FORMAT, -1)

    fun getPrecipFormatLive(): LiveData<Int?> {
        if (precipFormatLive.value == null) {
            precipFormatLive.value = getPrecipFormat()
        }
        return precipFormatLive
    }
    
    fun setPrecipFormat(format: Int) {
        if (format != getPrecipFormat()) {
            precipFormatLive.value = format
            settings.putInt(KEY_PRECIP_FORMAT, format)
        }
    }
    
    // Visibility unit
    fun getVisibilityUnit(): Int = visibilityUnitLive.value ?: settings.getInt(KEY_VISIBILITY_UNIT, -1)

    fun getVisibilityUnitLive(): LiveData<Int?> {
        if (visibilityUnitLive.value == null) {
            visibilityUnitLive.value = getVisibilityUnit()
        }
        return visibilityUnitLive
    }
    
    fun setVisibilityUnit(unit: Int) {
        if (unit != getVisibilityUnit()) {
            visibilityUnitLive.value = unit
            settings.putInt(KEY_VISIBILITY_UNIT, unit)
        }
    }
    
    // Time format
    fun getTimeFormat(): Int = timeFormatLive.value ?: settings.getInt(KEY_TIME_FORMAT, -1)

    /**
     * The time format stays -1 until applyLocaleDefaults or setTimeFormat stores a choice.
     */
    fun getTimeFormatLive(): LiveData<Int?> {
        if (timeFormatLive.value == null) {
            timeFormatLive.value = getTimeFormat()
        }
        return timeFormatLive
    }
    
    fun setTimeFormat(format: Int) {
        if (format != getTimeFormat()) {
            timeFormatLive.value = format
            settings.putInt(KEY_TIME_FORMAT, format)
        }
    }
    
    // Date format
    fun getDateFormat(): Int = dateFormatLive.value ?: settings.getInt(KEY_DATE_FORMAT, -1)

    fun getDateFormatLive(): LiveData<Int?> {
        if (dateFormatLive.value == null) {
            dateFormatLive.value = getDateFormat()
        }
        return dateFormatLive
    }
    
    fun setDateFormat(format: Int) {
        if (format != getDateFormat()) {
            dateFormatLive.value = format
            settings.putInt(KEY_DATE_FORMAT, format)
        }
    }
    
    // Radar type unit
    fun getRadarTypeUnit(): Int = radarTypeUnitLive.value ?: settings.getInt(KEY_RADAR_TYPE_UNIT, 0)

    /**
     * Radar type also falls back to 0, outside the -1 marker that applyLocaleDefaults looks for.
     */
    fun getRadarTypeUnitLive(): LiveData<Int?> {
        if (radarTypeUnitLive.value == null) {
            radarTypeUnitLive.value = getRadarTypeUnit()
        }
        return radarTypeUnitLive
    }
    
    fun setRadarTypeUnit(unit: Int) {
        if (unit != getRadarTypeUnit()) {
            radarTypeUnitLive.value = unit
            settings.putInt(KEY_RADAR_TYPE_UNIT, unit)
        }
    }
    
    // Map settings
    fun getMapSwitch(): Int = settings.getInt(KEY_MAP_SWITCH, 0)
    
    /**
     * The map switch and radar overlay have no LiveData mirror, so other code sees a change only
     * on its next read.
     */
    fun setMapSwitch(value: Int) {
        settings.putInt(KEY_MAP_SWITCH, value)
    }
    
    fun getRadarOverlay(): String? = settings.getString(KEY_RADAR_OVERLAY, null)
    
    /**
     * Null removes the key, so getRadarOverlay returns its null default again.
     */
    fun setRadarOverlay(value: String?) {
        if (value != null) {
            settings.putString(KEY_RADAR_OVERLAY, value)
        } else {
            settings.remove(KEY_RADAR_OVERLAY)
        }
    }
    
    // UI preferences
    fun isExitDialogShown(): Boolean = settings.getBoolean(KEY_EXIT_DIALOG, true)
    
    /**
     * The exit dialog flag reads as true until some value is stored.
     */
    fun setExitDialogShown(shown: Boolean) {
        settings.putBoolean(KEY_EXIT_DIALOG, shown)
    }
    
    fun getLastAllergy(): String? = allergyLive.value ?: settings.getString(KEY_LAST_ALLERGY_KET, "navigation_allergy_grass")

    /**
     * When nothing is stored, the LiveData is seeded with the "navigation_allergy_grass" default
     * from getLastAllergy rather than with null.
     */
    fun getAllergyLive(): LiveData<String?> {
        if (allergyLive.value == null) {
            allergyLive.value = getLastAllergy()
        }
        return allergyLive
    }
    
    /**
     * The comparison uses getLastAllergy, which already includes the default, so setting that
     * default string on a fresh store writes nothing.
     */
    fun setLastAllergy(allergy: String?) {
        if (allergy != getLastAllergy()) {
            allergyLive.value = allergy
            settings.putString(KEY_LAST_ALLERGY_KET, allergy)
        }
    }
    
    fun getLastLocal(): String? = settings.getString(KEY_LAST_LOCAL_KET, null)
    
    /**
     * A null local removes the key, so getLastLocal returns null again.
     */
    fun setLastLocal(local: String?) {
        if (local != null) {
            settings.putString(KEY_LAST_LOCAL_KET, local)
        } else {
            settings.remove(KEY_LAST_LOCAL_KET)
        }
    }
    
    // Auto location confirmation
    fun isAutoLocationConfirmed(key: String): Boolean {
        // Any exception from the read yields false. With no stored value the result is true, and
        // setAutoLocationConfirmed only ever writes false. So for the key "home" this returns true
        // until that call and false after it.
        return try {
            settings.getBoolean(KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_ + key, true)
        } catch (e: Exception) {
            false
        }
    }
    
    fun setAutoLocationConfirmed(key: String?) {
        // Null or empty keys are ignored, so the bare prefix is never stored as a key.
        if (key == null || key.isEmpty()) return
        settings.putBoolean(KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_ + key, false)
    }
    
    // Rate me functionality
    object RateStore {
        const val KEY_RATE_ME = "KEY_RATE_ME"
        const val KEY_RATE_FIVE_START = "KEY_RATE_FIVE_START"
        const val KEY_LASTEST_RATE_TIME = "KEY_LASTEST_RATE_TIME"

        /**
         * A result of 0 means no time has been stored yet.
         */
        fun getLatestRateTime(): Long = settings.getLong(KEY_LASTEST_RATE_TIME, 0L)
        
        fun setLatestRateTime(time: Long) {
            settings.putLong(KEY_LASTEST_RATE_TIME, time)
        }
        
        fun isRated(): Boolean = settings.getBoolean(KEY_RATE_ME, false)
        
        fun setRated(rated: Boolean) {
            settings.putBoolean(KEY_RATE_ME, rated)
        }
        
        fun isRatedFiveStars(): Boolean = settings.getBoolean(KEY_RATE_FIVE_START, false)
        
        fun setRatedFiveStars(rated: Boolean) {
            settings.putBoolean(KEY_RATE_FIVE_START, rated)
        }
    }
    
    // Launch counter
    object LaunchCounter {
        const val KEY_MAIN_LAUNCHER_COUNT = "KEY_MAIN_LAUNCHER_COUNT"

        /**
         * The count is read and then written back, so a stored 4 becomes 5, and the first call on
         * a fresh store writes 1.
         */
        fun incrementLaunchCount() {
            val count = getLaunchCount() + 1
            settings.putInt(KEY_MAIN_LAUNCHER_COUNT, count)
        }
        
        fun getLaunchCount(): Int = settings.getInt(KEY_MAIN_LAUNCHER_COUNT, 0)
    }
    
    // Remove location flag
    fun getRemoveLocation(): Boolean = settings.getBoolean(shared_perference_remove_location, false)
    
    /**
     * Null clears the flag, and getRemoveLocation then reports its false default.
     */
    fun setRemoveLocation(remove: Boolean?) {
        if (remove != null) {
            settings.putBoolean(shared_perference_remove_location, remove)
        } else {
            settings.remove(shared_perference_remove_location)
        }
    }
    
    // Background settings
    fun isBackgroundOn(): Boolean = backgroundLive.value ?: settings.getBoolean(KEY_BACKGROUND, false)

    /**
     * When nothing is stored, background starts as false.
     */
    fun getBackgroundLive(): LiveData<Boolean?> {
        if (backgroundLive.value == null) {
            backgroundLive.value = isBackgroundOn()
        }
        return backgroundLive
    }
    
    fun setBackgroundOn(on: Boolean) {
        if (on != isBackgroundOn()) {
            backgroundLive.value = on
            settings.putBoolean(KEY_BACKGROUND, on)
        }
    }
    
    /**
     * The toggle flips the effective value, which is the LiveData value first, so it inverts what
     * observers currently see. From the false default it writes true.
     */
    fun toggleBackground() {
        setBackgroundOn(!isBackgroundOn())
    }
    
    // Notifications
    fun isNotificationOn(): Boolean = notificationSwitchLive.value ?: settings.getBoolean(FUNCTION_NOTIFICATION_SWITCH, true)

    fun getNotificationLive(): LiveData<Boolean?> {
        if (notificationSwitchLive.value == null) {
            notificationSwitchLive.value = isNotificationOn()
        }
        return notificationSwitchLive
    }
    
    fun setNotificationOn(on: Boolean) {
        if (on != isNotificationOn()) {
            notificationSwitchLive.value = on
            settings.putBoolean(FUNCTION_NOTIFICATION_SWITCH, on)
        }
    }
    
    /**
     * Notifications default to on, so the first toggle on a fresh store writes false.
     */
    fun toggleNotification() {
        setNotificationOn(!isNotificationOn())
    }
    
    // Notification theme
    fun getNotificationTheme(): Int = settings.getInt(KEY_NOTIFICATION_THEME, 0)
    
    fun setNotificationTheme(theme: Int) {
        settings.putInt(KEY_NOTIFICATION_THEME, theme)
    }
    
    fun isDShow(): Boolean = settings.getBoolean(K_D_SHOW, false)
    
    fun setDShow(show: Boolean) {
        settings.putBoolean(K_D_SHOW, show)
    }
    
    /**
     * Uses the literal key "darkstky", which has no constant above.
     */
    fun getDarkStky(): Int = settings.getInt("darkstky", 0)
    
    fun setDarkStky(value: Int) {
        settings.putInt("darkstky", value)
    }
    
    /**
     * Each index gets its own key: index 0 reads K_WLC0, and a key that is not stored gives null.
     */
    fun getWelcomeValue(index: Int): String? = settings.getString("K_WLC$index", null)
    
    fun setWelcomeValue(index: Int, value: String?) {
        settings.putString("K_WLC$index", value)
    }
    
    fun getWindyValue(): Int = settings.getInt("windy", 0)
    
    fun setWindyValue(value: Int) {
        settings.putInt("windy", value)
    }
    
    // Hide refresh
    fun isHideRefresh(): Boolean = settings.getBoolean(hide_refresh, false)
    
    fun setHideRefresh(hide: Boolean) {
        settings.putBoolean(hide_refresh, hide)
    }
    
    // Pager position
    fun getPagerPosition(): String? = pagerPositionLive.value ?: settings.getString(KEY_PAGER_POSTION_KEY, null)

    fun getPagerPositionLive(): LiveData<String?> {
        if (pagerPositionLive.value == null) {
            pagerPositionLive.value = getPagerPosition()
        }
        return pagerPositionLive
    }
    
    /**
     * Null removes the key instead of writing null, and an unchanged value skips both the write
     * and the notification. setSelectedLocation calls this, so the pager position follows the
     * selected city.
     */
    fun setPagerPosition(location: String?) {
        if (getPagerPosition() != location) {
            pagerPositionLive.value = location
            if (location == null) {
                settings.remove(KEY_PAGER_POSTION_KEY)
            } else {
                settings.putString(KEY_PAGER_POSTION_KEY, location)
            }
        }
    }
    
    // Second pager position
    fun getPagerPositionSecond(): String? = pagerPositionSecondLive.value ?: settings.getString(KEY_PAGER_POSTION_KEY, null)

    /**
     * Seeds the second LiveData from getPagerPosition, the primary getter, so the second mirror
     * starts with the primary value.
     */
    fun getPagerPositionSecondLive(): LiveData<String?> {
        if (pagerPositionSecondLive.value == null) {
            pagerPositionSecondLive.value = getPagerPosition()
        }
        return pagerPositionSecondLive
    }
    
    /**
     * Compares against getPagerPosition rather than the second getter, and writes the same key as
     * setPagerPosition. For example, if the primary LiveData holds "a", calling this with "a"
     * changes nothing even when the second LiveData holds "b".
     */
    fun setPagerPositionSecond(location: String?) {
        if (getPagerPosition() != location) {
            pagerPositionSecondLive.value = location
            if (location == null) {
                settings.remove(KEY_PAGER_POSTION_KEY)
            } else {
                settings.putString(KEY_PAGER_POSTION_KEY, location)
            }
        }
    }
    
    // Icon settings
    fun getIcon(): Int = iconLive.value ?: settings.getInt(K_ICON, 1)

    /**
     * The icon falls back to 1 rather than 0 when nothing is stored.
     */
    fun getIconLive(): LiveData<Int?> {
        if (iconLive.value == null) {
            iconLive.value = getIcon()
        }
        return iconLive
    }
    
    /**
     * Unlike the unit setters, this always assigns the LiveData and writes storage, so observers
     * are notified even when the icon is unchanged. setBgType, setDaItype and setHourHolderType
     * behave the same way.
     */
    fun setIcon(icon: Int) {
        iconLive.value = icon
        settings.putInt(K_ICON, icon)
    }
    
    // Background type
    fun getBgType(): Int = bgTypeLive.value ?: settings.getInt(shared_perference_bg_type, 0)

    fun getBgTypeLive(): LiveData<Int?> {
        if (bgTypeLive.value == null) {
            bgTypeLive.value = getBgType()
        }
        return bgTypeLive
    }
    
    fun setBgType(type: Int) {
        bgTypeLive.value = type
        settings.putInt(shared_perference_bg_type, type)
    }
    
    fun getDaItype(): Int = daItypeLive.value ?: settings.getInt(KEY_DA_ITYPE, 0)

    fun getDaItypeLive(): LiveData<Int?> {
        if (daItypeLive.value == null) {
            daItypeLive.value = getDaItype()
        }
        return daItypeLive
    }
    
    fun setDaItype(type: Int) {
        daItypeLive.value = type
        settings.putInt(KEY_DA_ITYPE, type)
    }
    
    // Hour holder type
    fun getHourHolderType(): Int = hourHolderTypeLive.value ?: settings.getInt(shared_perference_hour_holder_type, 0)

    fun getHourHolderTypeLive(): LiveData<Int?> {
        if (hourHolderTypeLive.value == null) {
            hourHolderTypeLive.value = getHourHolderType()
        }
        return hourHolderTypeLive
    }
    
    fun setHourHolderType(type: Int) {
        hourHolderTypeLive.value = type
        settings.putInt(shared_perference_hour_holder_type, type)
    }
    
    // Daily weather
    fun isDailyWeatherOn(): Boolean = dailyWeatherLive.value ?: settings.getBoolean(FUNCTION_DAILY_WEATHER_SWITCH, true)

    fun getDailyWeatherLive(): LiveData<Boolean?> {
        if (dailyWeatherLive.value == null) {
            dailyWeatherLive.value = isDailyWeatherOn()
        }
        return dailyWeatherLive
    }
    
    /**
     * Daily weather defaults to on, so toggleDailyWeather on a fresh store writes false.
     */
    fun setDailyWeatherOn(on: Boolean) {
        if (on != isDailyWeatherOn()) {
            dailyWeatherLive.value = on
            settings.putBoolean(FUNCTION_DAILY_WEATHER_SWITCH, on)
        }
    }
    
    fun toggleDailyWeather() {
        setDailyWeatherOn(!isDailyWeatherOn())
    }
    
    // Helper method to parse city list; trailing empty entries are dropped
    fun parseCityList(list: String?): List<String> {
        // Null or empty input gives an empty list. Trailing empty entries are trimmed, but empty
        // entries in the middle are kept. For example, "a;;b;;" becomes ["a", "", "b"], and ";;;"
        // becomes an empty list.
        if (list == null || list.isEmpty()) return emptyList()
        // Splitting keeps the empty pieces, so "a;;b;;" yields five pieces before trimming.
        val cities = list.split(";".toRegex())
        var i = cities.size - 1
        while (i >= 0) {
            if (cities[i].isNotEmpty()) {
                // take(i + 1) keeps pieces 0 through i. For those five pieces the scan stops at i
                // = 2, giving three entries.
                return listOf(*cities.take(i + 1).toTypedArray())
            }
            i--
        }
        return emptyList()
    }
    
    // Helper method to join city list
    fun joinCityList(list: List<String>?): String {
        // Null and empty lists both produce an empty result, which parseCityList reads back as no
        // cities.
        if (list.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        for (i in list.indices) {
            sb.append(list[i])
            // The separator goes only between entries, so ["a","b"] becomes "a;b" with no trailing
            // ';'.
            if (i != list.size - 1) {
                sb.append(";")
            }
        }
        return sb.toString()
    }
    
    // Apply locale-based defaults
    fun applyLocaleDefaults() {
        // Temperature unit
        if (getTempUnit() == -1) {
            // Only the country is compared, so en_US and es_US both get 1 while en_GB gets 0.
            val unit = if (java.util.Locale.getDefault().country == java.util.Locale.US.country) 1 else 0
            setTempUnit(unit)
        }
        
        // Wind unit
        if (getWindUnit() == -1) {
            // Only the language is checked: any English locale gets 1, Russian gets 2 and
            // everything else gets 0, so de_DE gives 0.
            val unit = if (java.util.Locale.getDefault().language.equals(java.util.Locale.ENGLISH.language)) {
                1
            } else if (java.util.Locale.getDefault().language.equals("ru", ignoreCase = true)) {
                2
            } else 0
            setWindUnit(unit)
        }
        
        // Visibility unit
        if (getVisibilityUnit() == -1) {
            // English of any country gets 1, so en_GB gets 1 here even though its temperature unit
            // is 0.
            val unit = if (java.util.Locale.getDefault().language.equals(java.util.Locale.ENGLISH.language)) 1 else 0
            setVisibilityUnit(unit)
        }
        
        // Date format
        if (getDateFormat() == -1) {
            // The whole locale must equal Locale.US, so only en_US gets 1. The English, Russian,
            // French, Italian, Finnish, Norwegian, Spanish and Thai languages get 0, which covers
            // es_US and en_GB. Any other language, such as de_DE, gets 2.
            val format = if (java.util.Locale.getDefault() == java.util.Locale.US) {
                1
            } else if (java.util.Locale.getDefault().language.equals("ru", ignoreCase = true) ||
                java.util.Locale.getDefault().language == java.util.Locale.ENGLISH.language ||
                java.util.Locale.getDefault().language == java.util.Locale.FRANCE.language ||
                java.util.Locale.getDefault().language == java.util.Locale.ITALY.language ||
                java.util.Locale.getDefault().language.equals("fi", ignoreCase = true) ||
                java.util.Locale.getDefault().language.equals("no", ignoreCase = true) ||
                java.util.Locale.getDefault().language.equals("es", ignoreCase = true) ||
                java.util.Locale.getDefault().language.equals("th", ignoreCase = true)
            ) {
                0
            } else 2
            setDateFormat(format)
        }
        
        // Precipitation format
        try {
            // The country is compared ignoring case. US locales store 2 first, so the check below
            // sees a set value and skips it. Every other locale with no stored value ends at 1:
            // en_US gives 2 and fr_FR gives 1.
            if ("us".equals(java.util.Locale.getDefault().country, true)) {
                if (getPrecipFormat() == -1) {
                    setPrecipFormat(2)
                }
            }
            if (getPrecipFormat() == -1) {
                setPrecipFormat(1)
            }
        } catch (e: Throwable) {
            // A failure is printed rather than rethrown, so the time format step still runs.
            e.printStackTrace()
        }
        
        // Time format
        if (getTimeFormat() == -1) {
            // Reads the device's 24-hour setting with App.instance as the context: a 24-hour
            // device gets 1 and a 12-hour device gets 0.
            val timeFormat = if (DateFormat.is24HourFormat(App.instance)) 1 else 0
            setTimeFormat(timeFormat)
        }
    }
    
    // Get settings preference helper
    fun getSettings(): PreferenceHelper = settings
}
