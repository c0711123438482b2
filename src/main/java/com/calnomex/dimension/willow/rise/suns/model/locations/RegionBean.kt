/*
 * Region of a location, filled by Gson from the ID, LocalizedName and EnglishName keys and passed
 * between components as a Parcelable; any of the three fields may be null.
 */
package com.calnomex.dimension.willow.rise.suns.model.locations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson model of a location's region (continent); stored embedded in the locations table.
 */
class RegionBean() : Parcelable {

    @SerializedName("ID")
    var id: String? = null

    @SerializedName("LocalizedName")
    var localizedName: String? = null

    @SerializedName("EnglishName")
    var englishName: String? = null

    /**
     * Reads id, localized name, then English name, the order writeToParcel must keep. readString
     * returns null for a written null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        localizedName = parcel.readString()
        englishName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(localizedName)
        parcel.writeString(englishName)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds it as the class's static CREATOR field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RegionBean> {
        override fun createFromParcel(parcel: Parcel): RegionBean = RegionBean(parcel)

        override fun newArray(size: Int): Array<RegionBean?> = arrayOfNulls(size)
    }
}
