package com.calnomex.dimension.willow.rise.suns.model.locations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * Time zone of a location as the weather API sends it; stored embedded in the location tables.
 */
class TimeZoneBean() : Parcelable {

    @SerializedName("Code")
    var code: String? = null

    /** Zone id, e.g. "America/New_York". */
    @SerializedName("Name")
    var name: String? = null

    /** Offset from GMT in hours. */
    @SerializedName("GmtOffset")
    var gmtOffset: Double? = null

    @SerializedName("IsDaylightSaving")
    var isDaylightSaving: Boolean? = null

    @SerializedName("NextOffsetChange")
    var nextOffsetChange: String? = null

    /**
     * The zone named by [name]; an unknown or missing name falls back to the fixed [gmtOffset],
     * and that to the device's zone.
     */
    val timeZone: TimeZone
        get() {
            val id = name
            // getTimeZone returns GMT for an unknown id, so the name is first checked against the
            // known ids.
            if (!id.isNullOrEmpty() && TimeZone.getAvailableIDs().contains(id)) {
                return TimeZone.getTimeZone(id)
            }
            val offset = gmtOffset ?: return TimeZone.getDefault()
            // Example: -3.5 h gives 210 minutes and "GMT-03:30", and 5.75 h gives "GMT+05:45". A
            // fixed-offset zone has no daylight saving.
            val minutes = Math.round(Math.abs(offset) * 60).toInt()
            val sign = if (offset < 0) "-" else "+"
            // Locale.US keeps the digits ASCII, which the GMT id parser needs.
            return TimeZone.getTimeZone(String.format(java.util.Locale.US, "GMT%s%02d:%02d", sign, minutes / 60, minutes % 60))
        }

    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        name = parcel.readString()
        // readValue and writeValue keep null for the nullable Double and Boolean, which primitive
        // reads would lose. The order must match writeToParcel.
        gmtOffset = parcel.readValue(Double::class.java.classLoader) as Double?
        isDaylightSaving = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        nextOffsetChange = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeValue(gmtOffset)
        parcel.writeValue(isDaylightSaving)
        parcel.writeString(nextOffsetChange)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimeZoneBean> {
        override fun createFromParcel(parcel: Parcel): TimeZoneBean = TimeZoneBean(parcel)

        override fun newArray(size: Int): Array<TimeZoneBean?> = arrayOfNulls(size)
    }
}
