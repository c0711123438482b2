/*
 * Holds one air-quality reading for a location and language, filled from JSON through the Gson
 * field names and stored by Room under the composite key of locationKey and language. The same
 * object can also be passed through an Android Parcel. The nesting runs AqiDetailBean, then
 * DataBean, then PollutantsBean, then ConcentrationBean, and each level writes its children
 * through their own writeToParcel and reads them back through their CREATOR. In every class, the
 * read order in the Parcel constructor must match the write order in writeToParcel exactly.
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
 * 空气质量详情
 */
@TypeConverters(AqiTypeConverters::class)
@Entity(primaryKeys = ["locationKey", "language"], tableName = AqiDetailBean.AQIDETAIL_TABLE)
class AqiDetailBean : Parcelable {
    @SerializedName(value = "status")
    var status: String? = null

    @SerializedName(value = "success")
    var isSuccess: Boolean = false

    @SerializedName(value = "version")
    var version = 0

    /**
     * Non-null, so both constructors must set it; the Parcel constructor's !! relies on
     * writeToParcel always having written a non-null DataBean.
     */
    @SerializedName(value = "data")
    var data: DataBean

    /**
     * Together with language, this forms the Room primary key. Being lateinit, reading it before
     * assignment throws; the Parcel constructor does not restore it or language.
     */
    @NonNull
    lateinit var locationKey: String

    @NonNull
    lateinit var language: String


    constructor(data: DataBean) {
        this.data = data
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: data, status, isSuccess,
     * version. Reordering either side shifts every later value, for example reading the status
     * string as a boolean byte.
     */
    constructor(parcel: Parcel) {
        this.data = parcel.readParcelable(DataBean::class.java.classLoader)!!
        this.status = parcel.readString()
        // The boolean travels as one byte: true is written as 1 and read back as true because 1 !=
        // 0; any nonzero byte would also read as true.
        this.isSuccess = parcel.readByte().toInt() != 0
        this.version = parcel.readInt()
    }

    /**
     * Returning 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested data goes first through DataBean.writeToParcel, and the flags are passed down to it
     * unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.data, flags)
        parcel.writeString(this.status)
        parcel.writeByte(if (this.isSuccess) 1.toByte() else 0.toByte())
        parcel.writeInt(this.version)
    }

    /**
     * The payload of one reading: an overall index and category, plus a list of per-pollutant
     * entries that the get* helpers search by type.
     */
    class DataBean : Parcelable {
        @SerializedName(value = "category")
        var category: String? = null

        @SerializedName(value = "categoryColor")
        var categoryColor: String? = null

        @SerializedName(value = "date")
        var date: String? = null

        @SerializedName(value = "dominantPollutant")
        var dominantPollutant: String? = null

        @SerializedName(value = "epochDate")
        var epochDate: Int = 0

        @SerializedName(value = "hazardStatement")
        var hazardStatement: String? = null

        @SerializedName(value = "link")
        var link: String? = null

        @SerializedName(value = "overallIndex")
        var overallIndex: Double = 0.0

        @SerializedName(value = "overallPlumeLabsIndex")
        var overallPlumeLabsIndex: Double = 0.0

        /**
         * Nullable; the get* lookups treat null and an empty list alike and return null.
         */
        @SerializedName(value = "pollutants")
        var pollutants: List<PollutantsBean>? = null

        /**
         * Starting point for the Parcel constructor, which delegates here so every field begins at
         * its default before it is overwritten.
         */
        constructor()

        /**
         * Reads the ten fields in the same sequence writeToParcel writes them; adding a field
         * means inserting it at the same position on both sides.
         */
        constructor(parcel: Parcel) : this() {
            this.category = parcel.readString()
            this.categoryColor = parcel.readString()
            this.date = parcel.readString()
            this.dominantPollutant = parcel.readString()
            this.epochDate = parcel.readInt()
            this.hazardStatement = parcel.readString()
            this.link = parcel.readString()
            this.overallIndex = parcel.readDouble()
            this.overallPlumeLabsIndex = parcel.readDouble()
            // Yields null when writeTypedList was given a null list, so a missing pollutants list
            // survives the round trip as null rather than as an empty list.
            this.pollutants = parcel.createTypedArrayList(PollutantsBean.CREATOR)
        }


        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.category)
            parcel.writeString(this.categoryColor)
            parcel.writeString(this.date)
            parcel.writeString(this.dominantPollutant)
            parcel.writeInt(this.epochDate)
            parcel.writeString(this.hazardStatement)
            parcel.writeString(this.link)
            parcel.writeDouble(this.overallIndex)
            parcel.writeDouble(this.overallPlumeLabsIndex)
            parcel.writeTypedList(this.pollutants)
        }


        /**
         * Scans pollutants in list order and returns the first entry whose type equals "PM2_5",
         * ignoring case, so "pm2_5" also matches. It returns null when the list is null, empty or
         * has no match, and duplicates after the first are never returned.
         */
        fun getPM2_5(): PollutantsBean? {
            if (this.pollutants != null) {
                if (!this.pollutants!!.isEmpty()) {
                    for (pollutantsBean in pollutants!!) {
                        if ("PM2_5"
                                .equals(pollutantsBean.type, ignoreCase = true)
                        ) {
                            return pollutantsBean
                        }
                    }
                }
            }
            return null
        }

        /**
         * Same first-match, case-insensitive scan as getPM2_5, keyed on "PM10".
         */
        fun getPM10(): PollutantsBean? {
            if (this.pollutants != null) {
                if (!this.pollutants!!.isEmpty()) {
                    for (pollutantsBean in pollutants!!) {
                        if ("PM10".equals(pollutantsBean.type, ignoreCase = true)) {
                            return pollutantsBean
                        }
                    }
                }
            }
            return null
        }

        /**
         * Same scan keyed on "NO2".
         */
        fun getNO2(): PollutantsBean? {
            if (this.pollutants != null) {
                if (!this.pollutants!!.isEmpty()) {
                    for (pollutantsBean in pollutants!!) {
                        if ("NO2".equals(pollutantsBean.type, ignoreCase = true)) {
                            return pollutantsBean
                        }
                    }
                }
            }
            return null
        }

        /**
         * Same scan keyed on "SO2".
         */
        fun getSO2(): PollutantsBean? {
            if (this.pollutants != null) {
                if (!this.pollutants!!.isEmpty()) {
                    for (pollutantsBean in pollutants!!) {
                        if ("SO2".equals(pollutantsBean.type, ignoreCase = true)) {
                            return pollutantsBean
                        }
                    }
                }
            }
            return null
        }

        /**
         * Same scan keyed on "O3".
         */
        fun getO3(): PollutantsBean? {
            if (this.pollutants != null) {
                if (!this.pollutants!!.isEmpty()) {
                    for (pollutantsBean in pollutants!!) {
                        if ("O3".equals(pollutantsBean.type, ignoreCase = true)) {
                            return pollutantsBean
                        }
                    }
                }
            }
            return null
        }

        /**
         * Same scan keyed on "CO"; because equals is exact apart from case, a type such as "CO2"
         * does not match.
         */
        fun getCO(): PollutantsBean? {
            if (this.pollutants != null) {
                if (!this.pollutants!!.isEmpty()) {
                    for (pollutantsBean in pollutants!!) {
                        if ("CO".equals(pollutantsBean.type, ignoreCase = true)) {
                            return pollutantsBean
                        }
                    }
                }
            }
            return null
        }

        /**
         * One pollutant entry. Its type string is what DataBean's lookup helpers compare against.
         */
        class PollutantsBean : Parcelable {
            @SerializedName(value = "concentration")
            var concentration: ConcentrationBean? = null

            @SerializedName(value = "index")
            var index: Double = 0.0

            @SerializedName(value = "name")
            var name: String? = null

            @SerializedName(value = "plumeLabsIndex")
            var plumeLabsIndex: Double = 0.0

            @SerializedName(value = "source")
            var source: String? = null

            @SerializedName(value = "type")
            var type: String? = null

            constructor()

            constructor(parcel: Parcel) : this() {
                // Returns null when a null concentration was written, so this field stays nullable
                // across the round trip.
                this.concentration = parcel.readParcelable(ConcentrationBean::class.java.classLoader)
                this.index = parcel.readDouble()
                this.name = parcel.readString()
                this.plumeLabsIndex = parcel.readDouble()
                this.source = parcel.readString()
                this.type = parcel.readString()
            }


            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(this.concentration, flags)
                parcel.writeDouble(this.index)
                parcel.writeString(this.name)
                parcel.writeDouble(this.plumeLabsIndex)
                parcel.writeString(this.source)
                parcel.writeString(this.type)
            }

            /**
             * The measured amount of a pollutant: the value together with its unit text and a
             * numeric unit type.
             */
            class ConcentrationBean : Parcelable {
                @SerializedName(value = "unit")
                var unit: String? = null

                @SerializedName(value = "unitType")
                var unitType: Int = 0

                @SerializedName(value = "value")
                var value: Double = 0.0

                constructor()

                constructor(parcel: Parcel) : this() {
                    this.unit = parcel.readString()
                    this.unitType = parcel.readInt()
                    this.value = parcel.readDouble()
                }


                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(this.unit)
                    parcel.writeInt(this.unitType)
                    parcel.writeDouble(this.value)
                }

                /**
                 * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the
                 * class, which Parcel and the parent's readParcelable look up.
                 */
                companion object CREATOR : Parcelable.Creator<ConcentrationBean> {
                    override fun createFromParcel(parcel: Parcel): ConcentrationBean {
                        return ConcentrationBean(parcel)
                    }

                    override fun newArray(size: Int): Array<ConcentrationBean?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<PollutantsBean> {
                override fun createFromParcel(parcel: Parcel): PollutantsBean {
                    return PollutantsBean(parcel)
                }

                override fun newArray(size: Int): Array<PollutantsBean?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Used directly by AqiForecastBean and by createTypedArrayList when lists of DataBean are
         * rebuilt.
         */
        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                return DataBean(parcel)
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        @Ignore
        @Transient
        const val AQIDETAIL_TABLE: String = "AqiCurTable"

        @JvmField
        val CREATOR: Creator<AqiDetailBean?> = object : Creator<AqiDetailBean?> {
            override fun createFromParcel(source: Parcel): AqiDetailBean {
                return AqiDetailBean(source)
            }

            override fun newArray(size: Int): Array<AqiDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
