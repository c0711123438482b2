/*
 * Holds wind direction and speed as parsed by Gson and embedded into Room rows, with helpers that
 * return the speed in several units. Kilometres per hour come from the metric value and miles per
 * hour from the imperial value. Knots and metres per second are derived from the km/h figure and
 * rounded to one decimal.
 */
package com.calnomex.dimension.willow.rise.suns.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class WindBean : Parcelable {
    @SerializedName("Direction")
    @Embedded(prefix = "dir")
    var direction: DirectionBean? = null

    @SerializedName("Speed")
    @Embedded(prefix = "spreed")
    var speed: UnitBeans? = null
    override fun toString(): String {
        return "WindBean{" +
                "direction=" + direction +
                ", speed=" + speed +
                '}'
    }

    constructor()
    /**
     * Reads direction and then speed, in the same order writeToParcel uses.
     */
    private constructor(parcel: Parcel) : this() {
        direction = parcel.readParcelable(DirectionBean::class.java.classLoader)
        speed = parcel.readParcelable(UnitBeans::class.java.classLoader)

    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(direction, flags)
        dest.writeParcelable(speed, flags)
    }

    fun getDirectionName(): String {
        return direction?.localized ?: direction?.english ?: ""
    }
    fun getDirectionValue(): Int {
        // Requires direction to be set, because a null direction throws here instead of giving a
        // default.
        return direction!!.degrees
    }

    fun getSpeedByKmh(): Float {
        return speed?.metric?.value?.toFloat() ?: 0f
    }

    fun getSpeedByKt(): Float {
        return BigDecimal(Units.km2kt(getSpeedByKmh()).toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    fun getSpeedByMph(): Float {
        return speed?.imperial?.value?.toFloat() ?: 0f
    }

    fun getSpeedByMs():Float{
        // Divides km/h by 3.6 and rounds half up to one decimal. For example, 20 km/h gives 5.555…
        // and then 5.6. With no metric speed the result is 0.
        return BigDecimal(getSpeedByKmh() / 3.6).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WindBean> {
            override fun createFromParcel(parcel: Parcel): WindBean {
                return WindBean(parcel)
            }

            override fun newArray(size: Int): Array<WindBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
