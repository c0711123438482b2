/*
 * Holds one hour of a forecast in three forms: Gson fills it from JSON keys such as DateTime and
 * Temperature, Room stores it as a row of HourlyTable, and Android passes it between components as
 * a Parcelable. Each measurement bean is embedded under its own column prefix, so the repeated
 * UnitValueBean and WindUnitsBean fields map to separate columns. The key fields language,
 * locationKey, position and groupNum have no JSON mapping, so callers set them, and the parcel
 * does not carry them. The temperature getters convert a stored reading into Celsius or Fahrenheit
 * on demand.
 */
package com.calnomex.dimension.willow.rise.suns.model.forecast

import androidx.annotation.NonNull

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore

import com.google.gson.annotations.SerializedName
import com.calnomex.dimension.willow.rise.suns.model.UnitValueBean
import com.calnomex.dimension.willow.rise.suns.model.Units
import com.calnomex.dimension.willow.rise.suns.model.WindUnitsBean

/**
 * All four columns together identify a row, so the same hour position can be stored once for each
 * combination of location, language and group.
 */
@Entity(
    tableName = "HourlyTable",
    primaryKeys = [
        "locationKey",
        "language",
        "position",
        "groupNum"
    ]
)
class HourListBean : Parcelable {

    @SerializedName("DateTime")
    lateinit var dateTime: String

    @SerializedName("EpochDateTime")
     var epochDateTime: Long = 0

    @SerializedName("WeatherIcon")
     lateinit var weatherIcon: String

    @SerializedName("IconPhrase")
     lateinit var iconPhrase: String

    @SerializedName("IsDaylight")
     var isDaylight: Boolean = false

    @SerializedName("RelativeHumidity")
     var relativeHumidity: Int = 0

    @SerializedName("UVIndex")
     var uvIndex: Int = 0

    @SerializedName("UVIndexText")
     var uvIndexText: String? = null

    @SerializedName("PrecipitationProbability")
     var precipitationProbability: Int = 0

    @SerializedName("RainProbability")
     var rainProbability: Int = 0

    @SerializedName("SnowProbability")
     var snowProbability: Int = 0

    @SerializedName("IceProbability")
     var iceProbability: Int = 0

    @SerializedName("CloudCover")
     var cloudCover: Int = 0

    // Temperature
    @SerializedName("Temperature")
    @Embedded(prefix = "temp_")
     var temperature: UnitValueBean? = null

    /**
     * A nullable embedded bean is stored as nulls in all of its prefixed columns, and Room reads
     * it back as null when all of them are null.
     */
    @SerializedName("RealFeelTemperature")
    @Embedded(prefix = "rtemp_")
     var realFeelTemperature: UnitValueBean?= null

    @SerializedName("WetBulbTemperature")
    @Embedded(prefix = "wbt_")
    var wetBulbTemperature: UnitValueBean?= null

    /**
     * Dew point, wind, wind gust and visibility are non-null lateinit beans, so the parcel
     * constructor forces them with !! while the nullable beans pass through as null.
     */
    @SerializedName("DewPoint")
     @Embedded(prefix = "dp_")
    lateinit var dewPoint: UnitValueBean

    // Wind
    @SerializedName("Wind")
    @Embedded(prefix = "wind_")
    lateinit var wind: WindUnitsBean

    @SerializedName("WindGust")
    @Embedded(prefix = "wg_")
    lateinit var windGust: WindUnitsBean

    // Visibility
    @SerializedName("Visibility")
    @Embedded(prefix = "visibility_")
    lateinit var visibility: UnitValueBean

    @SerializedName("Ceiling")
    @Embedded(prefix = "ceiling_")
     var ceiling: UnitValueBean? = null

    // Precipitation
    @SerializedName("Rain")
    @Embedded(prefix = "rain_")
     var rain: UnitValueBean? = null

    @SerializedName("Snow")
    @Embedded(prefix = "snow_")
     var snow: UnitValueBean? = null

    @SerializedName("Ice")
    @Embedded(prefix = "ice_")
     var ice: UnitValueBean? = null

    @SerializedName("TotalLiquid")
    @Embedded(prefix = "liquid_")
     var totalLiquid: UnitValueBean? = null

    @NonNull
    lateinit var language: String

    @NonNull
    lateinit var locationKey: String

       var isDetail :Boolean =false
    /**
     * The field is JVM-transient, so Gson skips it, but ColumnInfo keeps it as the "position"
     * column that forms part of the primary key.
     */
    @ColumnInfo(name = "position")
    @Transient
     var hourlyPosition:Int =0
    /**
     * Part of the composite primary key; like isDetail, it is neither in the JSON mapping nor in
     * the parcel.
     */
    var groupNum:Int = 0


    /**
     * epochDateTime holds seconds, and this converts it to milliseconds; for example, 1000 becomes
     * 1000000.
     */
    val epochDateMillies: Long
        get() = epochDateTime * 1000

    /**
     * Room and Gson build the object through this no-argument constructor and then assign the
     * fields.
     */
    constructor()

    // Unit type 17 is Celsius, 18 is Fahrenheit
    val realFeelTempC: Float
        get() {
            // A missing realFeelTemperature yields 0f, which looks the same as a real reading of
            // zero.
            var temp = 0f
            if (realFeelTemperature != null) {
                // For unit type 18 with value 50, this calls realFeelTempF, which returns 50f as
                // read, and then passes 50f to Units.fahrenheitToCelsius.
                temp =
                    if (realFeelTemperature!!.unitType == 17) realFeelTemperature!!.value.toFloat() else Units.fahrenheitToCelsius(
                        realFeelTempF
                    )
            }
            return temp
        }

    val realFeelTempF: Float
        get() {
            var temp = 0f
            if (realFeelTemperature != null) {
                // For unit type 17 this converts the Celsius value from realFeelTempC. The two
                // getters rely on each other, and each returns the raw value only for its own unit
                // type.
                temp =
                    if (realFeelTemperature!!.unitType == 18) realFeelTemperature!!.value.toFloat() else Units.celsiusToFahrenheit(
                        realFeelTempC
                    )
            }
            return temp
        }

    val tempC: Float
        get() {
            var temp = 0f
            if (temperature != null) {
                // Same scheme as realFeelTempC but over temperature: type 17 is returned as read,
                // and any other type is converted from tempF.
                temp =
                    if (temperature!!.unitType == 17) temperature!!.value.toFloat() else Units.fahrenheitToCelsius(
                        tempF
                    )
            }
            return temp
        }


    val tempF: Float
        get() {
            var temp = 0f
            if (temperature != null) {
                temp =
                    if (temperature!!.unitType == 18) temperature!!.value.toFloat() else Units.celsiusToFahrenheit(
                        tempC
                    )
            }
            return temp
        }

    override fun toString(): String {
        // The label and field set differ from the stored data: totalLiquid and the key fields are
        // left out. It reads lateinit fields, so calling it before they are assigned throws
        // UninitializedPropertyAccessException.
        return "HourlyForecastModel{" +
                "dateTime='" + dateTime + '\''.toString() +
                ", epochDateTime=" + epochDateTime +
                ", weatherIcon=" + weatherIcon +
                ", iconPhrase='" + iconPhrase + '\''.toString() +
                ", isDaylight=" + isDaylight +
                ", relativeHumidity=" + relativeHumidity +
                ", uvIndex=" + uvIndex +
                ", uvIndexText='" + uvIndexText + '\''.toString() +
                ", precipitationProbability=" + precipitationProbability +
                ", rainProbability=" + rainProbability +
                ", snowProbability=" + snowProbability +
                ", iceProbability=" + iceProbability +
                ", cloudCover=" + cloudCover +
                ", temperature=" + temperature +
                ", realFeelTemperature=" + realFeelTemperature +
                ", wetBulbTemperature=" + wetBulbTemperature +
                ", dewPoint=" + dewPoint +
                ", wind=" + wind +
                ", windGust=" + windGust +
                ", visibility=" + visibility +
                ", ceiling=" + ceiling +
                ", rain=" + rain +
                ", snow=" + snow +
                ", ice=" + ice +
                '}'.toString()
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them. Any change to one method
     * must be made in the other, or the values shift into the wrong fields.
     */
    private constructor(`in`: Parcel) {
        // If a null string was written for dateTime, weatherIcon or iconPhrase, the !! throws a
        // NullPointerException here.
        dateTime = `in`.readString()!!
        epochDateTime = `in`.readLong()
        weatherIcon = `in`.readString()!!
        iconPhrase = `in`.readString()!!
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        isDaylight = `in`.readByte().toInt() != 0
        relativeHumidity = `in`.readInt()
        uvIndex = `in`.readInt()
        uvIndexText = `in`.readString()
        precipitationProbability = `in`.readInt()
        rainProbability = `in`.readInt()
        snowProbability = `in`.readInt()
        iceProbability = `in`.readInt()
        cloudCover = `in`.readInt()
        temperature = `in`.readParcelable(UnitValueBean::class.java.classLoader)
        realFeelTemperature = `in`.readParcelable(UnitValueBean::class.java.classLoader)
        wetBulbTemperature = `in`.readParcelable(UnitValueBean::class.java.classLoader)
        dewPoint = `in`.readParcelable(UnitValueBean::class.java.classLoader)!!
        wind = `in`.readParcelable(WindUnitsBean::class.java.classLoader)!!
        windGust = `in`.readParcelable(WindUnitsBean::class.java.classLoader)!!
        visibility = `in`.readParcelable(UnitValueBean::class.java.classLoader)!!
        ceiling = `in`.readParcelable(UnitValueBean::class.java.classLoader)
        rain = `in`.readParcelable(UnitValueBean::class.java.classLoader)
        snow = `in`.readParcelable(UnitValueBean::class.java.classLoader)
        ice = `in`.readParcelable(UnitValueBean::class.java.classLoader)
        totalLiquid = `in`.readParcelable(UnitValueBean::class.java.classLoader)
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateTime)
        dest.writeLong(epochDateTime)
        dest.writeString(weatherIcon)
        dest.writeString(iconPhrase)
        // Written as 1 or 0, which the parcel constructor decodes as nonzero.
        dest.writeByte((if (isDaylight) 1 else 0).toByte())
        dest.writeInt(relativeHumidity)
        dest.writeInt(uvIndex)
        dest.writeString(uvIndexText)
        dest.writeInt(precipitationProbability)
        dest.writeInt(rainProbability)
        dest.writeInt(snowProbability)
        dest.writeInt(iceProbability)
        dest.writeInt(cloudCover)
        // writeParcelable accepts null and records it, so the optional beans come back as null
        // from readParcelable.
        dest.writeParcelable(temperature, flags)
        dest.writeParcelable(realFeelTemperature, flags)
        dest.writeParcelable(wetBulbTemperature, flags)
        dest.writeParcelable(dewPoint, flags)
        dest.writeParcelable(wind, flags)
        dest.writeParcelable(windGust, flags)
        dest.writeParcelable(visibility, flags)
        dest.writeParcelable(ceiling, flags)
        dest.writeParcelable(rain, flags)
        dest.writeParcelable(snow, flags)
        dest.writeParcelable(ice, flags)
        dest.writeParcelable(totalLiquid, flags)
    }

    companion object {
        /**
         * Matches the tableName given in the Entity annotation.
         */
        @Ignore
        @Transient
        const val HOURLY_TABLE = "HourlyTable"

        /**
         * JvmField exposes CREATOR as a static field, which is the name the Parcelable machinery
         * looks up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HourListBean> = object : Parcelable.Creator<HourListBean> {
            override fun createFromParcel(source: Parcel): HourListBean {
                return HourListBean(source)
            }

            // The returned array holds nulls only; the caller fills its slots.
            override fun newArray(size: Int): Array<HourListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
