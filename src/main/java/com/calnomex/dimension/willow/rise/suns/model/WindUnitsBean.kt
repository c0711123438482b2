/*
 * Holds wind data as one speed value plus a direction, and the speed value is text that is parsed
 * only when a getter asks for it. The getters fall back to 0 or an empty name when a field is
 * missing. Knots and miles per hour pass the parsed value through Units helpers and then round it
 * half up to one decimal.
 */
package com.calnomex.dimension.willow.rise.suns.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class WindUnitsBean : Parcelable {

    @SerializedName("Speed")
    @Embedded(prefix = "spreed")
    var speed: UnitValueBean? = null

    @SerializedName("Direction")
    @Embedded(prefix = "dir")
    var direction: DirectionBean? = null
    constructor()
    /**
     * Reads speed and then direction, in the same order writeToParcel uses.
     */
    private constructor(parcel: Parcel) : this() {
        speed = parcel.readParcelable(UnitValueBean::class.java.classLoader)
        direction = parcel.readParcelable(DirectionBean::class.java.classLoader)
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(speed, flags)
        dest.writeParcelable(direction, flags)
    }

    fun getDirectionName(): String{
        return direction?.localized ?: direction?.english ?: ""
    }
    fun getDirectionValue(): Int{
        return direction?.degrees ?: 0
    }

    fun getSpeedByKmh(): Float {
        // Text that is not a number gives 0 instead of an exception.
        return speed?.value?.toFloatOrNull() ?: 0f
    }

    fun getSpeedByKt(): Float {
        // A value that toFloat cannot parse throws NumberFormatException, and the catch turns it
        // into 0. A missing value also gives 0 through the elvis operator.
        return try {
            speed?.value?.let {
                BigDecimal(Units.km2kt(it.toFloat()).toDouble())
                        .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            } ?: 0f
        } catch (e: Exception) {
            0f
        }
    }

    fun getSpeedByMph(): Float {
        return try {
            speed?.value?.let {
                BigDecimal(Units.km2mph(it.toFloat()).toDouble())
                        .setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
            } ?: 0f
        } catch (e: Exception) {
            0f
        }
    }
    fun getSpeedByMs():Float{
        // Builds on getSpeedByKmh, so unparseable text gives 0.0. For example, 36 km/h gives
        // exactly 10.0.
        return BigDecimal(getSpeedByKmh() / 3.6).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
    }
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<WindUnitsBean> = object : Parcelable.Creator<WindUnitsBean> {
            override fun createFromParcel(source: Parcel): WindUnitsBean = WindUnitsBean(source)
            override fun newArray(size: Int): Array<WindUnitsBean?> = arrayOfNulls(size)
        }
    }
}
