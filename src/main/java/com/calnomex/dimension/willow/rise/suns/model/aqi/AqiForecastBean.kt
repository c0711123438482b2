/*
 * Holds an hourly air-quality forecast for one location and language as a list of DataBean
 * entries, which reuses the detail model's payload type. It is filled from JSON through the Gson
 * names, stored by Room keyed on locationKey and language, and passed through a Parcel. The list
 * is written first and read first, followed by status, the success flag and version.
 */
package com.calnomex.dimension.willow.rise.suns.model.aqi

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters

/**
 * 空气质量小时预报
 */
@TypeConverters(AqiForecastTypeConverters::class)
@Entity(primaryKeys = ["locationKey", "language"], tableName = AqiForecastBean.AQIFORECAST_TABLE)
class AqiForecastBean : Parcelable {

    @SerializedName("success")
    var isSuccess: Boolean = false

    @SerializedName("status")
    var status: String? = null

    @SerializedName("version")
    var version = 0

    /**
     * Each element is parcelled by DataBean's own writeToParcel and rebuilt through
     * DataBean.CREATOR; a null list round-trips as null.
     */
    @SerializedName("data")
    var data: List<AqiDetailBean.DataBean>? = null

    /**
     * With language, this is the Room primary key. It is lateinit and is not restored from a
     * Parcel, so it must be set again before it is read.
     */
    @NonNull
    lateinit var locationKey: String

    @NonNull
    lateinit var language: String

    constructor()

    /**
     * Must mirror the writeToParcel order: list, status, a success byte where any nonzero value
     * means true, and then version.
     */
    constructor(parcel: Parcel) : this() {
        this.data = parcel.createTypedArrayList(AqiDetailBean.DataBean.CREATOR)
        this.status = parcel.readString()
        this.isSuccess = parcel.readByte().toInt() != 0
        this.version = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(this.data)
        parcel.writeString(this.status)
        parcel.writeByte(if (this.isSuccess) 1.toByte() else 0.toByte())
        parcel.writeInt(this.version)
    }

    companion object {
        @Ignore
        @Transient
        const val AQIFORECAST_TABLE: String = "AqiHourTable"

        @JvmField
        val CREATOR: Creator<AqiForecastBean?> = object : Creator<AqiForecastBean?> {
            override fun createFromParcel(source: Parcel): AqiForecastBean {
                return AqiForecastBean(source)
            }

            override fun newArray(size: Int): Array<AqiForecastBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
