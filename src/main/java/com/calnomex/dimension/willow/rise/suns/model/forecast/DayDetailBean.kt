/*
 * Holds one daily forecast response, a headline plus a list of per-day items, which Gson fills
 * from its SerializedName keys, Room stores as a row of DailyTable, and Android passes between
 * components as a Parcelable. The constructor and parceling set only headline and dailyForecasts,
 * so the primary-key fields must be assigned before a Room insert. After a parcel round trip, the
 * lateinit key fields are unset and the other key fields are back at their defaults. Headline is
 * flattened into columns prefixed with head_, and the list column goes through the registered
 * DailyTypeConverters.
 */
package com.calnomex.dimension.willow.rise.suns.model.forecast

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * @desc：每日详细数据.
 */
@Entity(
    tableName = DayDetailBean.DAILY_TABLE,
    primaryKeys = ["locationKey", "details", "num", "language"]
)
@TypeConverters(
    DailyTypeConverters::class
)
class DayDetailBean constructor(@SerializedName("Headline") @Embedded(prefix = "head_")
                                var headline: Headline,
                                @SerializedName("DailyForecasts")
                                var dailyForecasts: MutableList<DailyForecastItemBean>
) : Parcelable {
    /**
     * Mapped to the details column and part of the primary key, so rows for the same location, num
     * and language are stored apart when this flag differs.
     */
    @ColumnInfo(name = "details")
    var isDetails: Boolean = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and it is
     * not restored by the Parcel constructor.
     */
    @NonNull
    lateinit var language: String

    @NonNull
    lateinit var locationKey: String
    /**
     * Part of the composite primary key, and 0 unless set.
     */
    var num = 0

    /**
     * Reads headline and then the list, in the order writeToParcel wrote them. If either was
     * written as null, the !! throws a NullPointerException.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<Headline>(Headline::class.java.classLoader)!!,
        source.createTypedArrayList(DailyForecastItemBean.CREATOR)!!
    ) {
    }

    override fun toString(): String {
        return "DailyForecastModel{" +
                "headline=" + headline +
                ", dailyForecasts=" + dailyForecasts +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must stay in step with the Parcel constructor, because the parcel carries no
        // field names.
        dest.writeParcelable(headline, 0)
        dest.writeTypedList(dailyForecasts)
    }

    companion object {
        @Ignore
        @Transient
        const val DAILY_TABLE = "DailyTable"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DayDetailBean> {
            override fun createFromParcel(source: Parcel): DayDetailBean {
                return DayDetailBean(source)
            }

            override fun newArray(size: Int): Array<DayDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Headline : Parcelable {
        @SerializedName("EffectiveDate")
        var effectiveDate: String? = null

        @SerializedName("EffectiveEpochDate")
        var effectiveEpochDate = 0

        @SerializedName("Severity")
        var severity = 0

        @SerializedName("Text")
        var text: String? = null

        @SerializedName("Category")
        var category: String? = null

        @SerializedName("EndDate")
        var endDate: String? = null

        @SerializedName("EndEpochDate")
        var endEpochDate = 0

        constructor()

        /**
         * Strings and ints are read in the same interleaved sequence writeToParcel uses.
         * Reordering either side shifts every later field and misreads it.
         */
        private constructor(parcel: Parcel) : this() {
            effectiveDate = parcel.readString()
            effectiveEpochDate = parcel.readInt()
            severity = parcel.readInt()
            text = parcel.readString()
            category = parcel.readString()
            endDate = parcel.readString()
            endEpochDate = parcel.readInt()
        }

        override fun toString(): String {
            return "Headline{" +
                    "effectiveDate='" + effectiveDate + '\'' +
                    ", effectiveEpochDate=" + effectiveEpochDate +
                    ", severity=" + severity +
                    ", text='" + text + '\'' +
                    ", category='" + category + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", endEpochDate=" + endEpochDate +
                    '}'
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * An effectiveDate of null is written as a null string and read back as null, and the
         * epoch ints default to 0 when the JSON omits them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(effectiveDate)
            dest.writeInt(effectiveEpochDate)
            dest.writeInt(severity)
            dest.writeString(text)
            dest.writeString(category)
            dest.writeString(endDate)
            dest.writeInt(endEpochDate)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Headline> {
                override fun createFromParcel(source: Parcel): Headline {
                    return Headline(source)
                }

                override fun newArray(size: Int): Array<Headline?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
