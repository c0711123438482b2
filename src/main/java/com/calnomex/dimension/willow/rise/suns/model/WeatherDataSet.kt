/*
 * Bundles the current conditions, hourly list, daily forecast and location of one weather result
 * into a single Parcelable so it can be passed between Android components. The Parcel constructor
 * and writeToParcel must handle the four fields in the same order, and CREATOR sends unparcelling
 * through that constructor.
 */
package com.calnomex.dimension.willow.rise.suns.model

import android.os.Parcel
import android.os.Parcelable
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean

data class WeatherDataSet(
        val current:TodayParcelable?,
        val hourly:MutableList<HourListBean>?,
        val daily:DayDetailBean?,
        val locationBean:LocListBean?
):android.os.Parcelable{
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later read. A null hourly list comes back as null because writeTypedList marks
     * it as absent.
     */
    constructor(source: Parcel) : this(source.readParcelable<TodayParcelable>(TodayParcelable::class.java.classLoader),
    source.createTypedArrayList(HourListBean.CREATOR),
        source.readParcelable<DayDetailBean>(DayDetailBean::class.java.classLoader),
        source.readParcelable<LocListBean>(LocListBean::class.java.classLoader)

        )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(current, 0)
        dest.writeTypedList(hourly)
        dest.writeParcelable(daily, 0)
        dest.writeParcelable(locationBean, 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WeatherDataSet> = object : Parcelable.Creator<WeatherDataSet> {
            override fun createFromParcel(source: Parcel): WeatherDataSet = WeatherDataSet(source)
            override fun newArray(size: Int): Array<WeatherDataSet?> = arrayOfNulls(size)
        }
    }

}
