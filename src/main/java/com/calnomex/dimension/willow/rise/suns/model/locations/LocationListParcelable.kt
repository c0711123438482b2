/*
 * Holds a smaller city record that Room stores in the Citys table, keyed by locationKey, and that
 * Android passes between components as a Parcelable. It can be built from a LocListBean, copying
 * the key, the display name from locationName, the country and the administrative area.
 * writeToParcel and the private parcel constructor share one field order. Equality depends only on
 * key, type and localizedName.
 */
package com.calnomex.dimension.willow.rise.suns.model.locations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = LocationListParcelable.CITY_TABLE)
class LocationListParcelable() : Parcelable {


    @SerializedName("Version")
    var version: Int = 0

    @SerializedName("Key")
    @ColumnInfo(name = "locationKey")
    @PrimaryKey
    var key: String = ""

    @SerializedName("Type")
    var type: String? = null

    @SerializedName("Rank")
    var rank: Int = 0

    /**
     * Must be set before equals, hashCode, toString or writeToParcel runs, since each of them
     * reads it and an unset lateinit property throws.
     */
    @SerializedName("LocalizedName")
    lateinit var localizedName: String

    @SerializedName("Country")
    @Embedded(prefix = "country_")
    var country: CountryBean? = null

    @SerializedName("AdministrativeArea")
    @Embedded(prefix = "admin_")
    var administrativeArea: AdministrativeArea? = null


    /**
     * Reads in the same order writeToParcel writes. A null key or name in the parcel throws here.
     */
    private constructor(parcel: Parcel) : this() {
        version = parcel.readInt()
        key = parcel.readString()!!
        type = parcel.readString()
        rank = parcel.readInt()
        localizedName = parcel.readString()!!
        country = parcel.readParcelable(CountryBean::class.java.classLoader)
        administrativeArea = parcel.readParcelable(
            AdministrativeArea::class.java.classLoader
        )
    }

    /**
     * Copies only key, display name, country and administrative area, so version, type and rank
     * keep their defaults. The country and area objects are shared with the source, not
     * duplicated.
     */
    constructor(locationModel: LocListBean) : this() {
        key = locationModel.key
        localizedName = locationModel.locationName
        country = locationModel.country
        administrativeArea = locationModel.administrativeArea
    }

    val administrativeName: String?
        get() = administrativeArea?.getName() ?: ""

    /**
     * Taken from the country bean, so it is null whenever country is null.
     */
    val timeZone: TimeZoneBean?
        get() = country?.timeZone


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two cities are equal when key, type and localizedName match. Rank, version, country and area
     * are ignored, which keeps this consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationListParcelable) return false
        if (key != other.key) return false
        if (type != other.type) return false
        return localizedName == other.localizedName
    }

    /**
     * Combines the same three fields as equals. For key a, a null type and name b, it gives
     * 31*(31*97+0)+98 = 93315.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + localizedName.hashCode()
        return result
    }

    override fun toString(): String {
        return "CityModel{" +
                "version=" + version +
                ", key='" + key + '\'' +
                ", type='" + type + '\'' +
                ", rank=" + rank +
                ", localizedName='" + localizedName + '\'' +
                ", country=" + country +
                ", administrativeArea=" + administrativeArea +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        dest.writeString(key)
        dest.writeString(type)
        dest.writeInt(rank)
        dest.writeString(localizedName)
        dest.writeParcelable(country, flags)
        dest.writeParcelable(administrativeArea, flags)
    }

    companion object {
        @Ignore
        @Transient
        const val CITY_TABLE: String = "Citys"

        /**
         * Static field Android uses to rebuild this object from a parcel. newArray returns an
         * array of nulls.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocationListParcelable?> =
            object : Parcelable.Creator<LocationListParcelable?> {
                override fun createFromParcel(source: Parcel): LocationListParcelable? {
                    return LocationListParcelable(source)
                }

                override fun newArray(size: Int): Array<LocationListParcelable?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
