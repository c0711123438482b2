/*
 * Holds one country record that Gson fills from JSON, and it nests a time-zone object and a
 * geo-position object. @Embedded lets Room store the nested objects' columns in the table of
 * whatever entity embeds this class. Each nested object travels inside the Parcel as its own
 * Parcelable, so each one must also implement Parcelable. Unlike the AdministrativeArea getter,
 * getName never returns null.
 */
package com.calnomex.dimension.willow.rise.suns.model.locations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

import androidx.room.Embedded

class CountryBean() : Parcelable {


    @SerializedName("ID")
    var id : String? = null

    @SerializedName("LocalizedName")
    var _localizedName : String? = null

    @SerializedName("EnglishName")
    var englishName : String? = null

    /**
     * Room flattens TimeZoneBean's columns into the embedding table; a null value is stored as
     * null columns.
     */
    @Embedded
    @SerializedName("TimeZone")
    var timeZone : TimeZoneBean? = null

    @Embedded
    @SerializedName("GeoPosition")
    var geoPosition : GeoPositionBean? = null

    // Localized name if present, otherwise the English name, otherwise empty
    fun getName(): String {
        return if (_localizedName.isNullOrEmpty()) {
            englishName ?: ""
        } else {
            // The !! is needed because a mutable property cannot be smart-cast, even though the
            // check above has already ruled out null.
            _localizedName!!
        }
    }

    /**
     * This changes only the localized name, so setName("") makes getName fall back to the English
     * name, or to "".
     */
    fun setName(value: String) {
        _localizedName = value
    }

    override fun toString(): String {
        return "CountryBean{id='$id', _localizedName='$_localizedName', englishName='$englishName', timeZone=$timeZone, geoPosition=$geoPosition}"
    }

    private constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        _localizedName = parcel.readString()
        englishName = parcel.readString()
        // readParcelable uses this class loader to find the nested type's CREATOR; a null written
        // by writeParcelable reads back as null.
        timeZone = parcel.readParcelable(TimeZoneBean::class.java.classLoader)
        geoPosition = parcel.readParcelable(GeoPositionBean::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(_localizedName)
        dest.writeString(englishName)
        // The nested object is written with its own writeToParcel, along with type information
        // that readParcelable uses when reading it back.
        dest.writeParcelable(timeZone, flags)
        dest.writeParcelable(geoPosition, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryBean> = object : Parcelable.Creator<CountryBean> {
            override fun createFromParcel(parcel: Parcel): CountryBean {
                return CountryBean(parcel)
            }

            override fun newArray(size: Int): Array<CountryBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
