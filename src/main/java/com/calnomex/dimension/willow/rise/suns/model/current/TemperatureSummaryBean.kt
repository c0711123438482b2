/*
 * Holds temperature ranges over three past windows, each a MinMaxBean pairing a minimum and a
 * maximum UnitBeans, as Gson reads them from the SerializedName keys. Both classes store nested
 * objects as Room embedded columns with prefixes. Both copy themselves through a Parcel by writing
 * and reading their fields in one fixed order, with the outer class handing each range to
 * MinMaxBean's own CREATOR.
 */
package com.calnomex.dimension.willow.rise.suns.model.current

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import com.calnomex.dimension.willow.rise.suns.model.UnitBeans
import kotlin.jvm.JvmField

/**
 *  "TemperatureSummary": {
 *     "Past6HourRange": {
 *       "Minimum": {
 *         "Metric": {
 *           "Value": 26.1,
 *           "Unit": "C",
 *           "UnitType": 17
 *         },
 *         "Imperial": {
 *           "Value": 79,
 *           "Unit": "F",
 *           "UnitType": 18
 *         }
 *       },
 *       "Maximum": {
 *         "Metric": {
 *           "Value": 27.2,
 *           "Unit": "C",
 *           "UnitType": 17
 *         },
 *         "Imperial": {
 *           "Value": 81,
 *           "Unit": "F",
 *           "UnitType": 18
 *         }
 *       }
 *     },
 */

class TemperatureSummaryBean : Parcelable {
    /**
     * Room joins nested prefixes, so a UnitBeans column c under this field's min is stored as
     * p6rminc. The three range prefixes must stay distinct, and p6r, p12r and p24r are.
     */
    @SerializedName("Past6HourRange")
    @Embedded(prefix = "p6r")
    var past6HourRange: MinMaxBean? = null

    @SerializedName("Past12HourRange")
    @Embedded(prefix = "p12r")
    var past12HourRange: MinMaxBean? = null

    @SerializedName("Past24HourRange")
    @Embedded(prefix = "p24r")
    var past24HourRange: MinMaxBean? = null

    constructor()

    /**
     * Reads the three ranges in write order; readParcelable uses the MinMaxBean class loader to
     * find its CREATOR and gives null where null was written.
     */
    private constructor(parcel: Parcel) {
        past6HourRange = parcel.readParcelable(MinMaxBean::class.java.classLoader)
        past12HourRange = parcel.readParcelable(MinMaxBean::class.java.classLoader)
        past24HourRange = parcel.readParcelable(MinMaxBean::class.java.classLoader)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(past6HourRange, flags)
        dest.writeParcelable(past12HourRange, flags)
        dest.writeParcelable(past24HourRange, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TemperatureSummaryBean> {
            override fun createFromParcel(source: Parcel): TemperatureSummaryBean {
                return TemperatureSummaryBean(source)
            }

            override fun newArray(size: Int): Array<TemperatureSummaryBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * SerializedName maps the JSON keys "Minimum" and "Maximum" to min and max.
     */
    class MinMaxBean : Parcelable {
        /**
         * The min and max prefixes keep the two UnitBeans column sets inside one range apart; with
         * the outer prefix, the max part of past24HourRange becomes p24rmax.
         */
        @SerializedName("Minimum")
        @Embedded(prefix = "min")
        var min: UnitBeans? = null

        @SerializedName("Maximum")
        @Embedded(prefix = "max")
        var max: UnitBeans? = null

        constructor()

        /**
         * Reads min then max, matching writeToParcel; reordering either side would swap the
         * bounds.
         */
        private constructor(parcel: Parcel) {
            min = parcel.readParcelable(UnitBeans::class.java.classLoader)
            max = parcel.readParcelable(UnitBeans::class.java.classLoader)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(min, flags)
            dest.writeParcelable(max, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MinMaxBean> {
                override fun createFromParcel(source: Parcel): MinMaxBean {
                    return MinMaxBean(source)
                }

                override fun newArray(size: Int): Array<MinMaxBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
