/*
 * One stretch of the minute forecast, from a start minute to an end minute, with its text. Gson
 * fills it and Parcelable carries it; both minute fields default to 0.
 */
package com.calnomex.dimension.willow.rise.suns.model.minute

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One period of the minute-by-minute forecast with the same conditions.
 */
class Summarie() : Parcelable {

    @SerializedName("StartMinute")
    var startMinute: Int = 0

    @SerializedName("EndMinute")
    var endMinute: Int = 0

    @SerializedName("MinuteText")
    var minuteText: String? = null

    /**
     * Reads start, end, then text, the order writeToParcel writes them, because a Parcel carries
     * no field names.
     */
    constructor(parcel: Parcel) : this() {
        startMinute = parcel.readInt()
        endMinute = parcel.readInt()
        minuteText = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startMinute)
        parcel.writeInt(endMinute)
        parcel.writeString(minuteText)
    }

    override fun describeContents(): Int = 0

    /**
     * Android locates this as the static CREATOR when unparcelling a Summarie.
     */
    companion object CREATOR : Parcelable.Creator<Summarie> {
        override fun createFromParcel(parcel: Parcel): Summarie = Summarie(parcel)

        override fun newArray(size: Int): Array<Summarie?> = arrayOfNulls(size)
    }
}
