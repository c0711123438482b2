/*
 * Holds one location record that Gson fills from JSON with capitalized keys, that Room stores in
 * the locations table, and that Android parcels between components. @Embedded flattens the nested
 * beans into prefixed columns. Room skips version and details, but both still travel through the
 * parcel. writeToParcel and the private parcel constructor must write and read fields in the same
 * order, and DetailsBean keeps its own matching pair. The computed name properties return display
 * strings that fall back to empty text instead of null.
 */
package com.calnomex.dimension.willow.rise.suns.model.locations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore

/**
 * Rows are unique per key and language pair, so one location key can be stored once for each
 * language.
 */
@Entity(tableName = "locations", primaryKeys = ["locationKey", "language"])
class LocListBean() : Parcelable {
    /**
     * Room skips this field, but it is still the first value written to the parcel.
     */
    @SerializedName("Version")
    @Ignore
    var version: Int = 0

    /**
     * Gson fills this from the JSON Key field, and Room stores it in the locationKey column. It
     * must be set before writeToParcel runs, and a parcel holding null for it makes the parcel
     * constructor throw.
     */
    @SerializedName("Key")
    @NonNull
    @ColumnInfo(name = "locationKey")
    lateinit var key: String

    /**
     * Gson does not fill this because it has no SerializedName, so it stays uninitialized until
     * code sets it. Reading it before then throws, which writeToParcel avoids by checking
     * isInitialized.
     */
    @NonNull
    lateinit var language: String

    @SerializedName("Type")
    var type: String? = null

    @SerializedName("Rank")
    var rank: Int = 0

    @SerializedName("LocalizedName")
    var localizedName: String? = null

    @SerializedName("EnglishName")
    var englishName: String? = null

    @SerializedName("PrimaryPostalCode")
    var primaryPostalCode: String? = null

    /**
     * Each embedded object spreads its columns into this table under the given prefix, for example
     * region_ before every region column. A null object leaves those columns null.
     */
    @SerializedName("Region")
    @Embedded(prefix = "region_")
    var region: RegionBean? = null

    @SerializedName("Country")
    @Embedded(prefix = "country_")
    var country: CountryBean? = null

    @SerializedName("AdministrativeArea")
    @Embedded(prefix = "adminis_")
    var administrativeArea: AdministrativeArea? = null

    @SerializedName("TimeZone")
    @Embedded(prefix = "timezone_")
    var timeZone: TimeZoneBean? = null

    @SerializedName("GeoPosition")
    @Embedded(prefix = "geo_")
    var geoPosition: GeoPositionBean? = null

    @SerializedName("IsAlias")
    var isAlias: Boolean = false

    /**
     * Room does not store this field, so rows loaded from the database have no details. The value
     * only lives through JSON parsing and parceling.
     */
    @Ignore
    @SerializedName("Details")
    var details: DetailsBean? = null

    /**
     * Extra station data for a location. It is parceled field by field, in the same order its
     * parcel constructor reads them.
     */
    class DetailsBean : Parcelable {
        @SerializedName("Key")
        var key: String? = null

        @SerializedName("StationCode")
        var stationCode: String? = null

        @SerializedName("StationGmtOffset")
        var stationGmtOffset: Float = 0F

        @SerializedName("BandMap")
        var bandMap: String? = null

        @SerializedName("Climo")
        var climo: String? = null

        @SerializedName("LocalRadar")
        var localRadar: String? = null

        @SerializedName("Metar")
        var metar: String? = null

        @SerializedName("NXMetro")
        var nxMetro: String? = null

        @SerializedName("NXState")
        var nxState: String? = null

        @SerializedName("Population")
        var population: Int = 0

        @SerializedName("PrimaryWarningCountyCode")
        var primaryWarningCountyCode: String? = null

        @SerializedName("PrimaryWarningZoneCode")
        var primaryWarningZoneCode: String? = null

        @SerializedName("Satellite")
        var satellite: String? = null

        @SerializedName("Synoptic")
        var synoptic: String? = null

        @SerializedName("MarineStation")
        var marineStation: String? = null

        /**
         * Typed Any, so it holds whatever Gson puts there. Only a Parcelable value survives
         * parceling; any other value is written as null and comes back as null.
         */
        @SerializedName("MarineStationGMTOffset")
        var marineStationGMTOffset: Any? = null

        @SerializedName("VideoCode")
        var videoCode: String? = null

        /**
         * Empty constructor for code that builds the bean itself. The private constructor below is
         * used only by CREATOR.
         */
        constructor()
        private constructor(parcel: Parcel) {
            key = parcel.readString()
            stationCode = parcel.readString()
            stationGmtOffset = parcel.readFloat()
            bandMap = parcel.readString()
            climo = parcel.readString()
            localRadar = parcel.readString()
            metar = parcel.readString()
            nxMetro = parcel.readString()
            nxState = parcel.readString()
            population = parcel.readInt()
            primaryWarningCountyCode = parcel.readString()
            primaryWarningZoneCode = parcel.readString()
            satellite = parcel.readString()
            synoptic = parcel.readString()
            marineStation = parcel.readString()
            marineStationGMTOffset =
                parcel.readParcelable(Any::class.java.classLoader)
            videoCode = parcel.readString()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String {
            return "DetailsBean{" +
                    "key='" + key + '\'' +
                    ", stationCode='" + stationCode + '\'' +
                    ", stationGmtOffset=" + stationGmtOffset +
                    ", bandMap='" + bandMap + '\'' +
                    ", climo='" + climo + '\'' +
                    ", localRadar='" + localRadar + '\'' +
                    ", metar='" + metar + '\'' +
                    ", nXMetro='" + nxMetro + '\'' +
                    ", nXState='" + nxState + '\'' +
                    ", population=" + population +
                    ", primaryWarningCountyCode='" + primaryWarningCountyCode + '\'' +
                    ", primaryWarningZoneCode='" + primaryWarningZoneCode + '\'' +
                    ", satellite='" + satellite + '\'' +
                    ", synoptic='" + synoptic + '\'' +
                    ", marineStation='" + marineStation + '\'' +
                    ", marineStationGMTOffset=" + marineStationGMTOffset +
                    ", videoCode='" + videoCode + '\'' +
                    '}'
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeString(stationCode)
            dest.writeFloat(stationGmtOffset)
            dest.writeString(bandMap)
            dest.writeString(climo)
            dest.writeString(localRadar)
            dest.writeString(metar)
            dest.writeString(nxMetro)
            dest.writeString(nxState)
            dest.writeInt(population)
            dest.writeString(primaryWarningCountyCode)
            dest.writeString(primaryWarningZoneCode)
            dest.writeString(satellite)
            dest.writeString(synoptic)
            dest.writeString(marineStation)
            // Keeps the layout in step with the parcel constructor, which reads a parcelable here
            dest.writeParcelable(marineStationGMTOffset as? Parcelable, flags)
            dest.writeString(videoCode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetailsBean?> =
                object : Parcelable.Creator<DetailsBean?> {
                    override fun createFromParcel(source: Parcel): DetailsBean? {
                        return DetailsBean(source)
                    }

                    override fun newArray(size: Int): Array<DetailsBean?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change on one side must be
     * mirrored on the other, or later fields are read from the wrong positions.
     */
    private constructor(parcel: Parcel) : this() {
        version = parcel.readInt()
        key = parcel.readString()!!
        // A null here means language was not set when the object was written, so the field is left
        // uninitialized instead of assigned.
        parcel.readString()?.let { language = it }
        type = parcel.readString()
        rank = parcel.readInt()
        localizedName = parcel.readString()
        englishName = parcel.readString()
        primaryPostalCode = parcel.readString()
        // Each nested bean is read with its own class loader so Android can find that class's
        // CREATOR.
        region = parcel.readParcelable(RegionBean::class.java.classLoader)
        country = parcel.readParcelable(CountryBean::class.java.classLoader)
        administrativeArea = parcel.readParcelable(
            AdministrativeArea::class.java.classLoader
        )
        timeZone = parcel.readParcelable(TimeZoneBean::class.java.classLoader)
        geoPosition = parcel.readParcelable(GeoPositionBean::class.java.classLoader)
        // Booleans travel as a byte: 1 for true, 0 for false.
        isAlias = parcel.readByte() != 0.toByte()
        details = parcel.readParcelable(DetailsBean::class.java.classLoader)
    }

    /**
     * Uses localizedName when it is non-empty, otherwise englishName, then replaces Dhung with
     * Dhoong. For example, an empty localizedName with englishName Dhungar gives Dhoongar, and two
     * null names give an empty string.
     */
    val locationName: String
        get() = (if (localizedName == null || localizedName!!.isEmpty()) englishName else localizedName)?.replace("Dhung", "Dhoong")
            ?: ""


    /**
     * Returns an empty string when there is no administrativeArea or when its name is null.
     */
    val adminName: String?
        get() = administrativeArea?.getName() ?: ""

    /**
     * Same fallback as adminName, but using the country bean.
     */
    val countryName: String
        get() = country?.getName() ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "LocationModel{" +
                "version=" + version +
                ", key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", rank=" + rank +
                ", localizedName='" + localizedName + '\'' +
                ", englishName='" + englishName + '\'' +
                ", primaryPostalCode='" + primaryPostalCode + '\'' +
                ", region=" + region +
                ", country=" + country +
                ", administrativeArea=" + administrativeArea +
                ", timeZone=" + timeZone +
                ", geoPosition=" + geoPosition +
                ", isAlias=" + isAlias +
                ", details=" + details +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        dest.writeString(key)
        // Writes null when language has not been set, because reading an uninitialized lateinit
        // property throws.
        dest.writeString(if (::language.isInitialized) language else null)
        dest.writeString(type)
        dest.writeInt(rank)
        dest.writeString(localizedName)
        dest.writeString(englishName)
        dest.writeString(primaryPostalCode)
        dest.writeParcelable(region, flags)
        dest.writeParcelable(country, flags)
        dest.writeParcelable(administrativeArea, flags)
        dest.writeParcelable(timeZone, flags)
        dest.writeParcelable(geoPosition, flags)
        dest.writeByte((if (isAlias) 1.toByte() else 0.toByte()))
        dest.writeParcelable(details, flags)
    }

    companion object {
        @Ignore
        @Transient
        const val LOCATION_TABLE: String = "locations"

        /**
         * Rebuilds a LocListBean through the private parcel constructor. newArray returns an array
         * of nulls of the requested size.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocListBean?> = object : Parcelable.Creator<LocListBean?> {
            override fun createFromParcel(source: Parcel): LocListBean? {
                return LocListBean(source)
            }

            override fun newArray(size: Int): Array<LocListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
