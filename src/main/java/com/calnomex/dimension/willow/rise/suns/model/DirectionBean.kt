/*
 * Holds a direction as degrees plus localized and English text. Gson fills it from the JSON keys
 * named in SerializedName, and it can travel in a Parcel. writeToParcel and the private Parcel
 * constructor must use the same order (the int, then the two strings), and CREATOR calls that
 * constructor.
 */
package com.calnomex.dimension.willow.rise.suns.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DirectionBean : Parcelable {
    @SerializedName("Degrees")
    var degrees = 0

    @SerializedName("Localized")
    var localized: String? = null

    @SerializedName("English")
    var english: String? = null

    override fun toString(): String {
        return "DirectionBean{" +
            "degrees=" + degrees +
            ", localized='" + localized + '\'' +
            ", english='" + english + '\'' +
            '}'
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(degrees)
        // writeString accepts null, so a missing localized or English text comes back as null
        // after the round trip.
        dest.writeString(localized)
        dest.writeString(english)
    }

    /**
     * Leaves degrees at 0 and both texts null until Gson or the caller sets them, and Gson uses
     * this constructor, so a key absent from the JSON keeps that default.
     */
    constructor()

    private constructor(`in`: Parcel) {
        degrees = `in`.readInt()
        localized = `in`.readString()
        english = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectionBean> =
            object : Parcelable.Creator<DirectionBean> {
                override fun createFromParcel(parcel: Parcel): DirectionBean {
                    return DirectionBean(parcel)
                }

                override fun newArray(size: Int): Array<DirectionBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
