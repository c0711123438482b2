/*
 * One step of the minute-by-minute precipitation forecast, filled by Gson and passed between
 * components as a Parcelable. The numeric fields keep 0 when the JSON lacks them, while the two
 * texts stay null.
 */
package com.calnomex.dimension.willow.rise.suns.model.minute

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One minute step of the minute-by-minute precipitation forecast.
 */
class Interval() : Parcelable {

    /** Start of the step in epoch seconds. */
    @SerializedName("StartEpochDateTime")
    var startEpochDateTime: Long = 0

    /** Radar reflectivity; 0 means no precipitation. */
    @SerializedName("Dbz")
    var dbz: Float = 0f

    /** "Rain", "Snow", "Ice" or "Mix". */
    @SerializedName("PrecipitationType")
    var precipitationType: String? = null

    @SerializedName("ShortPhrase")
    var shortPhrase: String? = null

    @SerializedName("IconCode")
    var iconCode: Int = 0

    /**
     * Field order here must equal writeToParcel's: long, float, string, string, int. A mismatch
     * would read the bytes of one field as another.
     */
    constructor(parcel: Parcel) : this() {
        startEpochDateTime = parcel.readLong()
        dbz = parcel.readFloat()
        precipitationType = parcel.readString()
        shortPhrase = parcel.readString()
        iconCode = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startEpochDateTime)
        parcel.writeFloat(dbz)
        parcel.writeString(precipitationType)
        parcel.writeString(shortPhrase)
        parcel.writeInt(iconCode)
    }

    override fun describeContents(): Int = 0

    /**
     * Exposed to Android as the static CREATOR; newArray returns a new array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Interval> {
        override fun createFromParcel(parcel: Parcel): Interval = Interval(parcel)

        override fun newArray(size: Int): Array<Interval?> = arrayOfNulls(size)
    }
}
