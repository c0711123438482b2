/*
 * Holds the Gson-mapped summary, summaries list and intervals list, and moves them through Android
 * Parcels. The parcel constructor rebuilds exactly what writeToParcel writes, in the same order.
 */
package com.calnomex.dimension.willow.rise.suns.model.minute

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MinutesData() : Parcelable {
        @SerializedName("Summary")
        var Summary:SummaryData? = null
        @SerializedName("Summaries")
        var Summaries:MutableList<Summarie>? = null
        @SerializedName("Intervals")
        var Intervals:MutableList<Interval>? = null

    /**
     * Reads the fields in the order writeToParcel wrote them; reordering either side would misread
     * the parcel.
     */
    constructor(parcel: Parcel) : this() {
        Summary = parcel.readParcelable(SummaryData::class.java.classLoader)
        Summaries = parcel.createTypedArrayList(Summarie)
        Intervals = parcel.createTypedArrayList(Interval)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(Summary, flags)
        // A null list is written as a -1 marker, so the read side restores null rather than an
        // empty list.
        parcel.writeTypedList(Summaries)
        parcel.writeTypedList(Intervals)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinutesData> {
        override fun createFromParcel(parcel: Parcel): MinutesData {
            return MinutesData(parcel)
        }

        override fun newArray(size: Int): Array<MinutesData?> {
            return arrayOfNulls(size)
        }
    }
}
