/*
 * Holds one day of a daily forecast, read from JSON through the Gson SerializedName keys, laid out
 * for Room through Embedded column prefixes, and passed between Android components as a
 * Parcelable. The outer bean owns RiseSetBean objects for sun and moon, TemperatureBean objects
 * for the plain, RealFeel and RealFeel shade values, a DayBean for each of day and night, and a
 * list of AirAndPollenBean entries looked up by name. Temperature getters turn stored unit values
 * into rounded Fahrenheit or Celsius numbers, and the epoch getters scale seconds to milliseconds.
 * Each class writes its fields to a Parcel in one fixed order and reads them back in that same
 * order in its private Parcel constructor, reached through its CREATOR.
 */
package com.calnomex.dimension.willow.rise.suns.model.forecast

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.calnomex.dimension.willow.rise.suns.model.UnitValueBean
import com.calnomex.dimension.willow.rise.suns.model.Units
import com.calnomex.dimension.willow.rise.suns.model.WindBean
import com.calnomex.dimension.willow.rise.suns.model.WindUnitsBean

import androidx.annotation.Nullable

import java.util.Arrays

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField

import androidx.room.Ignore
import androidx.room.Embedded

import kotlin.math.roundToInt

/**
 * Only a Parcel constructor is declared, so Kotlin code outside the class gets instances through
 * CREATOR. The non-null sun, moon, temperature, realFeelTemperature, day and night are assigned
 * there.
 */
class DailyForecastItemBean : Parcelable {
    @SerializedName("Date")
    var date: String? = null


    /**
     * Treated as seconds: getEpochDateMillis and getDateTimeForZore both scale it by 1000.
     */
    @SerializedName("EpochDate")
    var epochDate: Long = 0

    /**
     * Long arithmetic, so there is no Int overflow. For example, 86,400 becomes 86,400,000.
     */
    fun getEpochDateMillis(): Long {
        return epochDate * 1000
    }

    // Uses the clock time between 'T' and the zone offset in the date string
    fun getDateTimeForZore(): Long {
        // Copying to a local val lets the null check smart-cast, because the var property could
        // change between the check and the use.
        val dataStr = date
        if (null != dataStr) {
            // The search is case-insensitive from index 0, so a lowercase t also marks the start
            // of the clock part.
            val endIndex = dataStr.indexOf("T", 0, true)
            // This search starts at the T, so the dashes of the calendar part are skipped and only
            // a negative offset after the time is found.
            val firstMinus = dataStr.indexOf("-", endIndex)
            // With no '-' after the T, the '+' of a positive offset is taken. A string ending in
            // Z, or with no offset at all, leaves -1 here.
            val indexFirstPlus = if (firstMinus == -1) dataStr.indexOf("+", endIndex) else firstMinus
            // Parsing needs the T past index 0 and an offset sign after it. Otherwise, as with -1,
            // parsing is skipped and the plain epoch millis are returned.
            if (endIndex in 1..<indexFirstPlus) {
                // Example: for a clock part T07:30:00+08:00 the substring is 07:30:00, split into
                // 07, 30 and 00, so the result is epoch millis minus 25,200,000 minus 1,800,000,
                // i.e. minus 27,000,000. When epochDate is the same instant as the string, this is
                // the instant of 00:00:00 on that local day. A part without exactly three fields,
                // such as 07:30, falls through to the plain value.
                dataStr.substring(endIndex + 1, indexFirstPlus).split(":")
                    .takeIf { it.size == 3 }?.let {
                        // The hour, minute and second fields are all subtracted from the epoch
                        // millis. A part that is not a number makes toLong throw
                        // NumberFormatException.
                        return getEpochDateMillis() - TimeUnit.HOURS.toMillis(it[0].toLong()) -
                                TimeUnit.MINUTES.toMillis(it[1].toLong()) -
                                TimeUnit.SECONDS.toMillis(it[2].toLong())
                    }
            }
        }
        // Reached for a null date and for strings where no offset sign or no hh:mm:ss part was
        // found.
        return getEpochDateMillis()
    }

    /**
     * Example: a maximum that resolves to 71.5 gives 72, because roundToInt rounds ties upward. A
     * missing maximum gives 0 from TemperatureBean.
     */
    fun getTempMaxF(): Int {
        // The temperature getters round through roundToInt. The RealFeel variants below convert the
        // same result to Float.
        return temperature.getMaxTempF().roundToInt()
    }

    fun getTempMinF(): Int {
        return temperature.getMinTempF().roundToInt()
    }

    /**
     * The Celsius value may come from a Fahrenheit conversion inside TemperatureBean. Rounding
     * happens once, on the final value.
     */
    fun getTempMaxC(): Int {
        return temperature.getMaxTempC().roundToInt()
    }

    fun getTempMinC(): Int {
        return temperature.getMinTempC().roundToInt()
    }

    /**
     * For example, 71.5 becomes 72.0f, so these Floats never carry a fractional part.
     */
    fun getRealFeelTempMaxF(): Float {
        return realFeelTemperature.getMaxTempF().roundToInt().toFloat()
    }

    fun getRealFeelTempMinF(): Float {
        return realFeelTemperature.getMinTempF().roundToInt().toFloat()
    }

    fun getRealFeelTempMaxC(): Float {
        return realFeelTemperature.getMaxTempC().roundToInt().toFloat()
    }

    fun getRealFeelTempMinC(): Float {
        return realFeelTemperature.getMinTempC().roundToInt().toFloat()
    }

    /**
     * Required non-null: the parcel constructor applies !! when reading it back.
     */
    @SerializedName("Sun")
    var sun: RiseSetBean

    /**
     * Uses the same RiseSetBean type as sun, so moonPhase and moonAge exist on both objects.
     */
    @SerializedName("Moon")
    var moon: RiseSetBean

    /**
     * Source for getTempMax and getTempMin in F and C. Its minimum and maximum may each be null,
     * and those getters then give 0.
     */
    @SerializedName("Temperature")
    var temperature: TemperatureBean

    @SerializedName("RealFeelTemperature")
    var realFeelTemperature: TemperatureBean

    /**
     * Nullable and read by no getter here. It is still parcelled and may come back as null.
     */
    @SerializedName("RealFeelTemperatureShade")
    var realFeelTemperatureShade: TemperatureBean? = null

    /**
     * Stored as a Float, so fractional hours are kept as given.
     */
    @SerializedName("HoursOfSun")
    var hoursOfSun: Float = 0f

    /**
     * May be null. writeParcelable writes a null marker, and the parcel constructor reads null
     * back.
     */
    @SerializedName("DegreeDaySummary")
    var degreeDaySummary: DegreeDaySummaryBean? = null

    /**
     * The Embedded prefix is given per field, so day and night, which share the DayBean type, keep
     * their fields apart under "day_" and "night_".
     */
    @SerializedName("Day")
    @Embedded(prefix = "day_")
    var day: DayBean

    /**
     * Columns for this object start with night_ and its wind columns with night_wind_, because
     * Room combines nested Embedded prefixes.
     */
    @SerializedName("Night")
    @Embedded(prefix = "night_")
    var night: DayBean

    /**
     * airAndPollen is turned into an array so Arrays.toString lists each entry. A null list prints
     * as null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("DailyForecastBean{")
        sb.append("date='").append(date).append('\'')
        sb.append(", epochDate=").append(epochDate)
        sb.append(", sun=").append(sun)
        sb.append(", moon=").append(moon)
        sb.append(", temperature=").append(temperature)
        sb.append(", realFeelTemperature=").append(realFeelTemperature)
        sb.append(", realFeelTemperatureShade=").append(realFeelTemperatureShade)
        sb.append(", hoursOfSun=").append(hoursOfSun)
        sb.append(", degreeDaySummary=").append(degreeDaySummary)
        sb.append(", dayWeather=").append(day)
        sb.append(", nightWeather=").append(night)
        sb.append(", airAndPollen=").append(if (airAndPollen != null) Arrays.toString(airAndPollen!!.toTypedArray()) else null)
        sb.append('}')
        return sb.toString()
    }

    /**
     * Weather for one half of the day. The outer bean keeps one for day and one for night, each
     * under its own column prefix.
     */
    class DayBean : Parcelable {
        @SerializedName("Icon")
        var icon: Int = 0

        /**
         * Decimal text of the icon number: 7 gives "7", and the default 0 gives "0".
         */
        fun getIconText(): String {
            return icon.toString()
        }

        @SerializedName("IconPhrase")
        var iconPhrase: String? = null

        @SerializedName("ShortPhrase")
        var shortPhrase: String? = null

        @SerializedName("LongPhrase")
        var longPhrase: String? = null

        /**
         * The probabilities are stored as given, with no range check.
         */
        @SerializedName("PrecipitationProbability")
        var precipitationProbability: Int = 0

        @SerializedName("ThunderstormProbability")
        var thunderstormProbability: Int = 0

        @SerializedName("RainProbability")
        var rainProbability: Int = 0

        @SerializedName("SnowProbability")
        var snowProbability: Int = 0

        @SerializedName("IceProbability")
        var iceProbability: Int = 0

        /**
         * lateinit: this must be set before toString or writeToParcel reads it, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        @SerializedName("Wind")
        @Embedded(prefix = "wind_")
        lateinit var wind: WindUnitsBean

        /**
         * These columns start with wg_ inside the outer day_ or night_ prefix, for example
         * day_wg_.
         */
        @SerializedName("WindGust")
        @Embedded(prefix = "wg_")
        lateinit var windGust: WindUnitsBean

        /**
         * The four unit values below are nullable. A null round-trips through the parcel as null.
         */
        @SerializedName("TotalLiquid")
        @Embedded(prefix = "tl_")
        var totalLiquid: UnitValueBean? = null

        @SerializedName("Rain")
        @Embedded(prefix = "rain_")
        var rain: UnitValueBean? = null

        @SerializedName("Snow")
        @Embedded(prefix = "snow_")
        var snow: UnitValueBean? = null

        @SerializedName("Ice")
        @Embedded(prefix = "ice_")
        var ice: UnitValueBean? = null

        @SerializedName("HoursOfPrecipitation")
        var hoursOfPrecipitation: Float = 0f

        @SerializedName("HoursOfRain")
        var hoursOfRain: Float = 0f

        @SerializedName("HoursOfSnow")
        var hoursOfSnow: Float = 0f

        @SerializedName("HoursOfIce")
        var hoursOfIce: Float = 0f

        @SerializedName("CloudCover")
        var cloudCover: Int = 0

        /**
         * Reading wind and windGust here throws if either lateinit field was never set.
         */
        override fun toString(): String {
            return "DayBean{" +
                    "icon=" + icon +
                    ", iconPhrase='" + iconPhrase + '\'' +
                    ", shortPhrase='" + shortPhrase + '\'' +
                    ", longPhrase='" + longPhrase + '\'' +
                    ", precipitationProbability=" + precipitationProbability +
                    ", thunderstormProbability=" + thunderstormProbability +
                    ", rainProbability=" + rainProbability +
                    ", snowProbability=" + snowProbability +
                    ", iceProbability=" + iceProbability +
                    ", Wind=" + wind +
                    ", WindGust=" + windGust +
                    ", totalLiquid=" + totalLiquid +
                    ", rain=" + rain +
                    ", snow=" + snow +
                    ", ice=" + ice +
                    ", hoursOfPrecipitation=" + hoursOfPrecipitation +
                    ", hoursOfRain=" + hoursOfRain +
                    ", hoursOfSnow=" + hoursOfSnow +
                    ", hoursOfIce=" + hoursOfIce +
                    ", cloudCover=" + cloudCover +
                    '}'
        }

        /**
         * Zero because no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order is the read order of the Parcel constructor below. A new field has to be
         * added at the same position in both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.icon)
            dest.writeString(this.iconPhrase)
            dest.writeString(this.shortPhrase)
            dest.writeString(this.longPhrase)
            dest.writeInt(this.precipitationProbability)
            dest.writeInt(this.thunderstormProbability)
            dest.writeInt(this.rainProbability)
            dest.writeInt(this.snowProbability)
            dest.writeInt(this.iceProbability)
            // wind and windGust are lateinit and non-null, so a written null cannot occur. The
            // reader applies !! to match.
            dest.writeParcelable(this.wind, flags)
            dest.writeParcelable(this.windGust, flags)
            dest.writeParcelable(this.totalLiquid, flags)
            dest.writeParcelable(this.rain, flags)
            dest.writeParcelable(this.snow, flags)
            dest.writeParcelable(this.ice, flags)
            dest.writeFloat(this.hoursOfPrecipitation)
            dest.writeFloat(this.hoursOfRain)
            dest.writeFloat(this.hoursOfSnow)
            dest.writeFloat(this.hoursOfIce)
            dest.writeInt(this.cloudCover)
        }

        /**
         * Reads in the order writeToParcel writes. Swapping two reads of the same type silently
         * mixes fields, and a type mismatch shifts every later read.
         */
        private constructor(`in`: Parcel) {
            this.icon = `in`.readInt()
            this.iconPhrase = `in`.readString()
            this.shortPhrase = `in`.readString()
            this.longPhrase = `in`.readString()
            this.precipitationProbability = `in`.readInt()
            this.thunderstormProbability = `in`.readInt()
            this.rainProbability = `in`.readInt()
            this.snowProbability = `in`.readInt()
            this.iceProbability = `in`.readInt()
            // The !! throws NullPointerException if the parcel holds a null for wind or windGust.
            this.wind = `in`.readParcelable<WindUnitsBean>(WindBean::class.java.getClassLoader())!!
            this.windGust = `in`.readParcelable<WindUnitsBean>(WindBean::class.java.getClassLoader())!!
            this.totalLiquid = `in`.readParcelable(UnitValueBean::class.java.getClassLoader())
            this.rain = `in`.readParcelable(UnitValueBean::class.java.getClassLoader())
            this.snow = `in`.readParcelable(UnitValueBean::class.java.getClassLoader())
            this.ice = `in`.readParcelable(UnitValueBean::class.java.getClassLoader())
            this.hoursOfPrecipitation = `in`.readFloat()
            this.hoursOfRain = `in`.readFloat()
            this.hoursOfSnow = `in`.readFloat()
            this.hoursOfIce = `in`.readFloat()
            this.cloudCover = `in`.readInt()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DayBean> =
                object : Parcelable.Creator<DayBean> {
                    override fun createFromParcel(source: Parcel): DayBean? {
                        return DayBean(source)
                    }

                    // Returns an array of nulls for the framework to fill.
                    override fun newArray(size: Int): Array<DayBean?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    } //DayBean


    /**
     * Holds rise and set times as text and as epoch seconds, plus moonPhase and moonAge fields.
     */
    class RiseSetBean : Parcelable {
        @SerializedName("Rise")
        var rise: String? = null

        /**
         * Reading is public and writing is private. Outside code sets it through
         * setEpochRise(Int), which widens the Int.
         */
        @SerializedName("EpochRise")
        var epochRise: Long = 0
            private set
        /**
         * Scaled on each read. For example, 3,600 gives 3,600,000.
         */
        val epochRiseMillies: Long
            get() {
                return epochRise * 1000
            }

        /**
         * Accepts only values in the Int range and widens them to Long.
         */
        fun setEpochRise(epochRise: Int) {
            this.epochRise = epochRise.toLong()
        }


        @SerializedName("Set")
        var set: String? = null

        /**
         * Private, so outside code reads it only in millis, through the two getters below.
         */
        @SerializedName("EpochSet")
        private var epochSet: Long = 0

        /**
         * Returns millis, the same value as getEpochSetMillies, although epochSet itself holds
         * seconds.
         */
        fun getEpochSet(): Long {
            return epochSet * 1000
        }

        fun getEpochSetMillies(): Long {
            return epochSet * 1000
        }

        fun setEpochSet(epochSet: Int) {
            this.epochSet = epochSet.toLong()
        }

        @SerializedName("Phase")
        var moonPhase: String? = null

        @SerializedName("Age")
        var moonAge: Int = 0

        /**
         * Prints the raw seconds of epochRise and epochSet. It leaves out moonPhase and moonAge,
         * which are still parcelled.
         */
        override fun toString(): String {
            return "RiseSetBean{" +
                    "rise='" + rise + '\'' +
                    ", epochRise=" + epochRise +
                    ", set='" + set + '\'' +
                    ", epochSet=" + epochSet +
                    '}'
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Both epochs are written as Longs, so a parcel is not limited by the Int-only setters.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.rise)
            dest.writeLong(this.epochRise)
            dest.writeString(this.set)
            dest.writeLong(this.epochSet)
            dest.writeString(this.moonPhase)
            dest.writeInt(this.moonAge)
        }

        /**
         * Mirrors the write order of writeToParcel exactly.
         */
        private constructor(`in`: Parcel) {
            this.rise = `in`.readString()
            this.epochRise = `in`.readLong()
            this.set = `in`.readString()
            this.epochSet = `in`.readLong()
            this.moonPhase = `in`.readString()
            this.moonAge = `in`.readInt()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RiseSetBean> =
                object : Parcelable.Creator<RiseSetBean> {
                    override fun createFromParcel(source: Parcel): RiseSetBean? {
                        return RiseSetBean(source)
                    }

                    override fun newArray(size: Int): Array<RiseSetBean?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    } //RiseSetBean


    /**
     * Holds minimum and maximum unit values and gives them in either scale. An absent value gives
     * 0.
     */
    class TemperatureBean : Parcelable {
        @SerializedName("Minimum")
        var minimum: UnitValueBean? = null
        @SerializedName("Maximum")
        var maximum: UnitValueBean? = null
        /**
         * A missing minimum returns 0f, which callers cannot tell apart from a real reading of
         * zero.
         */
        fun getMinTempF(): Float {
            if (minimum != null) {
                // When unitType is 18 the value is returned unconverted. Otherwise the value is
                // taken as Celsius and converted.
                if (minimum!!.unitType == 18) {
                    return minimum!!.value!!.toFloat()
                } else {
                    return Units.celsiusToFahrenheit(minimum!!.value!!.toFloat())
                }
            }
            return 0f
        }

        /**
         * Applies the same rules as getMinTempF to maximum.
         */
        fun getMaxTempF(): Float {
            if (maximum != null) {
                if (maximum!!.unitType == 18) {
                    return maximum!!.value!!.toFloat()
                } else {
                    return Units.celsiusToFahrenheit(maximum!!.value!!.toFloat())
                }
            }
            return 0f
        }

        /**
         * Only unitType 17 returns the value unchanged. Any other type goes through getMinTempF
         * first and then back: a value with unitType 18 is converted once, and any other type goes
         * to Fahrenheit and back.
         */
        fun getMinTempC(): Float {
            if (minimum != null) {
                if (minimum!!.unitType == 17) {
                    return minimum!!.value!!.toFloat()
                } else {
                    val lastMinTempC = Units.fahrenheitToCelsius(getMinTempF())
                    return lastMinTempC
                }
            }
            return 0f
        }

        /**
         * Mirrors getMinTempC for maximum, including the round trip through getMaxTempF.
         */
        fun getMaxTempC(): Float {
            if (maximum != null) {
                if (maximum!!.unitType == 17) {
                    return maximum!!.value!!.toFloat()
                } else {
                    return Units.fahrenheitToCelsius(getMaxTempF())
                }
            }
            return 0f
        }

        override fun toString(): String {
            return "TemperatureBean{" +
                    "minimum=" + minimum +
                    ", maximum=" + maximum +
                    '}'
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null minimum or maximum round-trips through writeParcelable as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(this.minimum, flags)
            dest.writeParcelable(this.maximum, flags)
        }

        private constructor(`in`: Parcel) {
            this.minimum = `in`.readParcelable(UnitValueBean::class.java.getClassLoader())
            this.maximum = `in`.readParcelable(UnitValueBean::class.java.getClassLoader())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TemperatureBean> =
                object : Parcelable.Creator<TemperatureBean> {
                    override fun createFromParcel(source: Parcel): TemperatureBean? {
                        return TemperatureBean(source)
                    }

                    override fun newArray(size: Int): Array<TemperatureBean?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    } //TemperatureBean


    /**
     * Heating and cooling unit values, both nullable. No conversion is done here.
     */
    class DegreeDaySummaryBean : Parcelable {
        @SerializedName("Heating")
        var heating: UnitValueBean? = null

        @SerializedName("Cooling")
        var cooling: UnitValueBean? = null

        override fun toString(): String {
            return "DegreeDaySummaryBean{" +
                    "heating=" + heating +
                    ", cooling=" + cooling +
                    '}'
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written as heating then cooling, and the constructor reads them in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(this.heating, flags)
            dest.writeParcelable(this.cooling, flags)
        }

        private constructor(`in`: Parcel) {
            this.heating = `in`.readParcelable(UnitValueBean::class.java.getClassLoader())
            this.cooling = `in`.readParcelable(UnitValueBean::class.java.getClassLoader())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DegreeDaySummaryBean> =
                object : Parcelable.Creator<DegreeDaySummaryBean> {
                    override fun createFromParcel(source: Parcel): DegreeDaySummaryBean? {
                        return DegreeDaySummaryBean(source)
                    }

                    override fun newArray(size: Int): Array<DegreeDaySummaryBean?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    } //DegreeDaySummaryBean

    /**
     * Delegates to the day DayBean, which the parcel constructor guarantees is set.
     */
    fun getDayIcon(): String {
        return day.getIconText()
    }

    fun getNightIcon(): String {
        return night.getIconText()
    }

    /**
     * A null iconPhrase gives an empty string rather than null.
     */
    fun getDayDesc(): String {
        return day.iconPhrase ?: ""
    }

    fun getNightDesc(): String {
        return night.iconPhrase ?: ""
    }

    /**
     * Only the day half's probability is returned. night.precipitationProbability is not read.
     */
    val precipitationProbability: Int
        get() = day.precipitationProbability

    /**
     * Kept out of the Embedded prefix mapping by the Ignore marker. It is still parcelled through
     * writeTypedList.
     */
    @Ignore
    var airAndPollen: MutableList<AirAndPollenBean>? = null

    /**
     * Each lookup below first checks for a null or empty list. That check is what lets
     * getAirBeanByKey apply !! to airAndPollen.
     */
    val airQuality: AirAndPollenBean?
        get() {
            if (airAndPollen != null && !airAndPollen!!.isEmpty()) {
                return getAirBeanByKey(AIR_AND_POLLEN_AQ)
            }
            return null
        }

    val uvIndex: AirAndPollenBean?
        get() {
            if (airAndPollen != null && !airAndPollen!!.isEmpty()) {
                return getAirBeanByKey(AIR_AND_POLLEN_UVINDEX)
            }
            return null
        }

    fun getAirAndPollenTree(): AirAndPollenBean? {
        if (airAndPollen != null && !airAndPollen!!.isEmpty()) {
            return getAirBeanByKey(AIR_AND_POLLEN_TREE)
        }
        return null
    }

    fun getAirAndPollenGrass(): AirAndPollenBean? {
        if (airAndPollen != null && !airAndPollen!!.isEmpty()) {
            return getAirBeanByKey(AIR_AND_POLLEN_GRASS)
        }
        return null
    }

    /**
     * Scans the list linearly and compares name exactly, case-sensitive. With duplicates the first
     * match wins, and no match or a null name gives null. A null list throws NullPointerException,
     * so callers guard first.
     */
    private fun getAirBeanByKey(key: String): AirAndPollenBean? {
        for (airAndPollenBean in this.airAndPollen!!) {

            if (airAndPollenBean.name == key) {
                return airAndPollenBean
            }
        }

        return null
    }

    fun getAirAndPollenMold(): AirAndPollenBean? {
        if (airAndPollen != null && !airAndPollen!!.isEmpty()) {
            return getAirBeanByKey(AIR_AND_POLLEN_MOLD)
        }
        return null
    }

    fun getAirAndPollenRagweed(): AirAndPollenBean? {
        if (airAndPollen != null && !airAndPollen!!.isEmpty()) {
            return getAirBeanByKey(AIR_AND_POLLEN_RAGWEED)
        }
        return null
    }

    val airAndPollenDust: AirAndPollenBean?
        get() {
            if (airAndPollen != null && !airAndPollen!!.isEmpty()) {
                return getAirBeanByKey(AIR_AND_POLLEN_DUST)
            }
            return null
        }

    /**
     * One named index entry, such as AirQuality or Tree, found by its name field.
     */
    class AirAndPollenBean : Parcelable {
        @SerializedName("Name")
        var name: String? = null

        @SerializedName("Value")
        var value: Int = 0

        @SerializedName("Category")
        var category: String? = null

        @SerializedName("CategoryValue")
        var categoryValue: Int = 0

        /**
         * The Nullable annotation informs Java callers and lint. It does not change Kotlin typing.
         */
        @SerializedName("Type")
        @Nullable
        var type: String? = null

        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("AirAndPollenBean{")
            sb.append("name='").append(name).append('\'')
            sb.append(", value=").append(value)
            sb.append(", category='").append(category).append('\'')
            sb.append(", categoryValue=").append(categoryValue)
            sb.append(", type='").append(type).append('\'')
            sb.append('}')
            return sb.toString()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes name, value, category, categoryValue and type. The constructor reads them in the
         * same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.name)
            dest.writeInt(this.value)
            dest.writeString(this.category)
            dest.writeInt(this.categoryValue)
            dest.writeString(this.type)
        }

        private constructor(`in`: Parcel) {
            this.name = `in`.readString()
            this.value = `in`.readInt()
            this.category = `in`.readString()
            this.categoryValue = `in`.readInt()
            this.type = `in`.readString()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AirAndPollenBean> =
                object : Parcelable.Creator<AirAndPollenBean> {
                    override fun createFromParcel(source: Parcel): AirAndPollenBean? {
                        return AirAndPollenBean(source)
                    }

                    override fun newArray(size: Int): Array<AirAndPollenBean?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    } //AirAndPollenBean


    /**
     * Reads in the order writeToParcel writes. The !! reads throw NullPointerException if the
     * parcel holds null for sun, moon, temperature, realFeelTemperature, day or night.
     */
    private constructor(`in`: Parcel) {
        this.date = `in`.readString()
        this.epochDate = `in`.readLong()
        this.sun = `in`.readParcelable<RiseSetBean>(RiseSetBean::class.java.getClassLoader())!!
        this.moon = `in`.readParcelable<RiseSetBean>(RiseSetBean::class.java.getClassLoader())!!
        this.temperature =
            `in`.readParcelable<TemperatureBean>(TemperatureBean::class.java.getClassLoader())!!
        this.realFeelTemperature =
            `in`.readParcelable<TemperatureBean>(TemperatureBean::class.java.getClassLoader())!!
        this.realFeelTemperatureShade =
            `in`.readParcelable<TemperatureBean>(TemperatureBean::class.java.getClassLoader())
        this.hoursOfSun = `in`.readFloat()
        this.degreeDaySummary =
            `in`.readParcelable<DegreeDaySummaryBean>(DegreeDaySummaryBean::class.java.getClassLoader())
        this.day = `in`.readParcelable<DayBean>(DayBean::class.java.getClassLoader())!!
        this.night = `in`.readParcelable<DayBean>(DayBean::class.java.getClassLoader())!!
        // createTypedArrayList returns null when writeTypedList was given null, and an empty list
        // for an empty one.
        this.airAndPollen = `in`.createTypedArrayList<AirAndPollenBean>(AirAndPollenBean.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change here must be mirrored at the same position in the Parcel constructor above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.date)
        dest.writeLong(this.epochDate)
        dest.writeParcelable(this.sun, flags)
        dest.writeParcelable(this.moon, flags)
        dest.writeParcelable(this.temperature, flags)
        dest.writeParcelable(this.realFeelTemperature, flags)
        dest.writeParcelable(this.realFeelTemperatureShade, flags)
        dest.writeFloat(this.hoursOfSun)
        dest.writeParcelable(this.degreeDaySummary, flags)
        dest.writeParcelable(this.day, flags)
        dest.writeParcelable(this.night, flags)
        // writeTypedList writes the count and then each entry without its class name, so the
        // reader must supply AirAndPollenBean.CREATOR.
        dest.writeTypedList(this.airAndPollen)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DailyForecastItemBean> =
            object : Parcelable.Creator<DailyForecastItemBean> {
                override fun createFromParcel(source: Parcel): DailyForecastItemBean? {
                    return DailyForecastItemBean(source)
                }

                override fun newArray(size: Int): Array<DailyForecastItemBean?> {
                    return arrayOfNulls(size)
                }
            }
        /**
         * Compared with AirAndPollenBean.name by case-sensitive equality. Changing one of these
         * strings changes which entry its getter finds.
         */
        const val AIR_AND_POLLEN_AQ: String = "AirQuality"
        const val AIR_AND_POLLEN_UVINDEX: String = "UVIndex"
        const val AIR_AND_POLLEN_TREE: String = "Tree"
        const val AIR_AND_POLLEN_GRASS: String = "Grass"
        const val AIR_AND_POLLEN_MOLD: String = "Mold"
        const val AIR_AND_POLLEN_RAGWEED: String = "Ragweed"
        const val AIR_AND_POLLEN_DUST: String = "Dust"
    }
}
