/*
 * Overall text of the minute forecast as three phrases of different length, each nullable. Gson
 * fills it from the Phrase keys and Parcelable carries it between components.
 */
package com.calnomex.dimension.willow.rise.suns.model.minute

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Overall summary of the minute-by-minute forecast.
 */
class SummaryData() : Parcelable {

    @SerializedName("Phrase")
    var phrase: String? = null

    @SerializedName("ShortPhrase")
    var shortPhrase: String? = null

    @SerializedName("LongPhrase")
    var longPhrase: String? = null

    /**
     * Reads the phrase, the short phrase, then the long phrase, the order writeToParcel writes
     * them, since a Parcel carries no field names.
     */
    constructor(parcel: Parcel) : this() {
        phrase = parcel.readString()
        shortPhrase = parcel.readString()
        longPhrase = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phrase)
        parcel.writeString(shortPhrase)
        parcel.writeString(longPhrase)
    }

    override fun describeContents(): Int = 0

    /**
     * newArray returns an array of nulls for Android to fill.
     */
    companion object CREATOR : Parcelable.Creator<SummaryData> {
        override fun createFromParcel(parcel: Parcel): SummaryData = SummaryData(parcel)

        override fun newArray(size: Int): Array<SummaryData?> = arrayOfNulls(size)
    }
}
