/*
 * Holds a latitude and longitude pair plus an optional elevation, filled by Gson from JSON and
 * carried as a Parcel. The two doubles are written first and the nested elevation last, and the
 * Parcel constructor reads them in that same order. Room maps only the two coordinates.
 */
package com.calnomex.dimension.willow.rise.suns.model.locations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.calnomex.dimension.willow.rise.suns.model.UnitBeans

import kotlin.jvm.JvmField

import androidx.room.Ignore

class GeoPositionBean() : Parcelable {


    @SerializedName("Latitude")
    var latitude :Double = 0.0

    @SerializedName("Longitude")
    var longitude :Double = 0.0

    @Ignore
    @SerializedName("Elevation")
    var elevation :UnitBeans? = null

    private constructor(parcel: Parcel) : this() {
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        // The elevation is null here when a null was written; otherwise UnitBeans' own CREATOR
        // rebuilds it.
        elevation = parcel.readParcelable(UnitBeans::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeParcelable(elevation, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoPositionBean> = object : Parcelable.Creator<GeoPositionBean> {
            override fun createFromParcel(parcel: Parcel): GeoPositionBean {
                return GeoPositionBean(parcel)
            }

            override fun newArray(size: Int): Array<GeoPositionBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "GeoPositionBean{latitude=$latitude, longitude=$longitude, elevation=$elevation}"
    }


}
