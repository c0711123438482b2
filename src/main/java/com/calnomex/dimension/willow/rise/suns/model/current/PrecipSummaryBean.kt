/*
 * Groups precipitation amounts, one general and seven windows keyed PastHour through Past24Hours,
 * each a nullable UnitBeans that Gson fills from the SerializedName keys. Room flattens each into
 * columns under its own prefix, and the Parcel path writes and reads all eight in the same order.
 */
package com.calnomex.dimension.willow.rise.suns.model.current

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import com.calnomex.dimension.willow.rise.suns.model.UnitBeans
import kotlin.jvm.JvmField

class PrecipSummaryBean : Parcelable {
    /**
     * The prefix keeps the eight UnitBeans column sets apart: a UnitBeans column c is stored here
     * as p_c and under pastHour as 1_c, so two fields sharing a prefix would clash.
     */
    @SerializedName("Precipitation")
    @Embedded(prefix = "p_")
    var precipitation: UnitBeans? = null

    @SerializedName("PastHour")
    @Embedded(prefix = "1_")
    var pastHour: UnitBeans? = null

    @SerializedName("Past3Hours")
    @Embedded(prefix = "3_")
    var past3Hours: UnitBeans? = null

    @SerializedName("Past6Hours")
    @Embedded(prefix = "6_")
    var past6Hours: UnitBeans? = null

    @SerializedName("Past9Hours")
    @Embedded(prefix = "9_")
    var past9Hours: UnitBeans? = null

    @SerializedName("Past12Hours")
    @Embedded(prefix = "12_")
    var past12Hours: UnitBeans? = null

    @SerializedName("Past18Hours")
    @Embedded(prefix = "18_")
    var past18Hours: UnitBeans? = null

    @SerializedName("Past24Hours")
    @Embedded(prefix = "24_")
    var past24Hours: UnitBeans? = null

    constructor()

    private constructor(parcel: Parcel) {
        // readParcelable takes the UnitBeans class loader to find its CREATOR, and a field written
        // as null reads back as null. These eight reads mirror writeToParcel line for line.
        precipitation = parcel.readParcelable(UnitBeans::class.java.classLoader)
        pastHour = parcel.readParcelable(UnitBeans::class.java.classLoader)
        past3Hours = parcel.readParcelable(UnitBeans::class.java.classLoader)
        past6Hours = parcel.readParcelable(UnitBeans::class.java.classLoader)
        past9Hours = parcel.readParcelable(UnitBeans::class.java.classLoader)
        past12Hours = parcel.readParcelable(UnitBeans::class.java.classLoader)
        past18Hours = parcel.readParcelable(UnitBeans::class.java.classLoader)
        past24Hours = parcel.readParcelable(UnitBeans::class.java.classLoader)
    }

    override fun describeContents() = 0
    /**
     * A new field must be added here and in the Parcel constructor at the same position, or every
     * later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(precipitation, flags)
        dest.writeParcelable(pastHour, flags)
        dest.writeParcelable(past3Hours, flags)
        dest.writeParcelable(past6Hours, flags)
        dest.writeParcelable(past9Hours, flags)
        dest.writeParcelable(past12Hours, flags)
        dest.writeParcelable(past18Hours, flags)
        dest.writeParcelable(past24Hours, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrecipSummaryBean> {
            override fun createFromParcel(source: Parcel): PrecipSummaryBean {
                return PrecipSummaryBean(source)
            }

            override fun newArray(size: Int): Array<PrecipSummaryBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
