/*
 * Pairs a metric and an imperial value for one measurement. Gson fills them from the "Metric" and
 * "Imperial" keys, Room stores each nested object as columns whose names start with "metric" or
 * "imperial", and the Parcel path writes and reads the two values in that same order.
 */
package com.calnomex.dimension.willow.rise.suns.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName

class UnitBeans : Parcelable {
    @SerializedName("Metric")
    @Embedded(prefix = "metric")
    lateinit var metric: UnitValueBean

    @SerializedName("Imperial")
    @Embedded(prefix = "imperial")
    lateinit var imperial: UnitValueBean

    /**
     * Both fields are lateinit, so calling this on an object made by the empty constructor throws
     * UninitializedPropertyAccessException until both are set.
     */
    override fun toString(): String {
        return "UnitBeans{" +
            "metric=" + metric +
            ", imperial=" + imperial +
            '}'
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records each value's class before its contents, which is why the reader
        // passes the UnitValueBean class loader and must read metric before imperial.
        dest.writeParcelable(metric, flags)
        dest.writeParcelable(imperial, flags)
    }

    constructor()

    private constructor(`in`: Parcel) {
        // The !! turns a null entry in the Parcel into a NullPointerException here instead of
        // leaving the lateinit field unset.
        metric = `in`.readParcelable(UnitValueBean::class.java.classLoader)!!
        imperial = `in`.readParcelable(UnitValueBean::class.java.classLoader)!!
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitBeans> =
            object : Parcelable.Creator<UnitBeans> {
                override fun createFromParcel(parcel: Parcel): UnitBeans {
                    return UnitBeans(parcel)
                }

                override fun newArray(size: Int): Array<UnitBeans?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
