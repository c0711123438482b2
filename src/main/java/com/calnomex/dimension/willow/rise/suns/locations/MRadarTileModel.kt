/*
 * Holds a nested tree of forecast layer data so it can be passed between Android components in a
 * Parcel. MRadarTileModel wraps one SeriesInfoBean, which holds six FcstBean slots. Each FcstBean
 * carries a BbBean with two lat/lng string pairs, two zoom ints and a list of SeriesBean. Every
 * class writes its fields in a fixed order in writeToParcel, and its Parcel constructor reads them
 * back in that same order, so the two must always be changed together. Any child reference may be
 * null, and the Parcel calls used pass that null through unchanged.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-arg constructor leaves seriesInfo null; restoring from a Parcel goes through CREATOR into
 * the secondary constructor, which runs the empty primary constructor first and then fills the
 * field.
 */
class MRadarTileModel():Parcelable {
    var seriesInfo: SeriesInfoBean? = null

    constructor(parcel: Parcel) : this() {
        // writeParcelable stores the child's class name before its contents, and the class loader
        // lets readParcelable resolve that nested class again; a null that was written reads back
        // as null.
        seriesInfo = parcel.readParcelable(SeriesInfoBean::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are handed down unchanged, so every nested writeToParcel receives the same
        // flags the outer caller passed.
        parcel.writeParcelable(seriesInfo, flags)
    }

    /**
     * Returning 0 declares that no file descriptors are carried anywhere in this tree.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which this named
     * companion object supplies; newArray returns an array of the requested size filled with
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<MRadarTileModel> {
        override fun createFromParcel(parcel: Parcel): MRadarTileModel {
            return MRadarTileModel(parcel)
        }

        override fun newArray(size: Int): Array<MRadarTileModel?> {
            return arrayOfNulls(size)
        }
    }

    class SeriesInfoBean() : Parcelable {
        var cloudsFcst: FcstBean? = null
        var dewpointFcst: FcstBean? = null
        var radarFcst: FcstBean? = null
        var tempFcst: FcstBean? = null
        var uvFcst: FcstBean? = null
        var windSpeedFcst: FcstBean? = null

        /**
         * Reads the slots in the exact order writeToParcel writes them: clouds, dewpoint, radar,
         * temp, uv, windSpeed. If either list is reordered, each value is restored into the wrong
         * field without any error being raised.
         */
        constructor(parcel: Parcel) : this() {
            cloudsFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            dewpointFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            radarFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            tempFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            uvFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
            windSpeedFcst = parcel.readParcelable(FcstBean::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(cloudsFcst, flags)
            parcel.writeParcelable(dewpointFcst, flags)
            parcel.writeParcelable(radarFcst, flags)
            parcel.writeParcelable(tempFcst, flags)
            parcel.writeParcelable(uvFcst, flags)
            parcel.writeParcelable(windSpeedFcst, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SeriesInfoBean> {
            override fun createFromParcel(parcel: Parcel): SeriesInfoBean {
                return SeriesInfoBean(parcel)
            }

            override fun newArray(size: Int): Array<SeriesInfoBean?> {
                return arrayOfNulls(size)
            }
        }

        class FcstBean() : Parcelable {
            var bb: BbBean? = null
            /**
             * Both zoom ints are plain values rather than nullable ones, so a FcstBean built with
             * the no-arg constructor reports 0 for each.
             */
            var maxZoom: Int = 0
            var nativeZoom: Int = 0
            var series: List<SeriesBean>? = null

            /**
             * The read order here is bb, maxZoom, nativeZoom, then series. It mirrors
             * writeToParcel, because the Parcel carries values by position and not by name.
             */
            constructor(parcel: Parcel) : this() {
                bb = parcel.readParcelable(BbBean::class.java.classLoader)
                maxZoom = parcel.readInt()
                nativeZoom = parcel.readInt()
                // createTypedArrayList builds each element through the SeriesBean CREATOR
                // companion. A list written as null by writeTypedList reads back as null, and an
                // empty list reads back as an empty list.
                series = parcel.createTypedArrayList(SeriesBean)
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(bb, flags)
                parcel.writeInt(maxZoom)
                parcel.writeInt(nativeZoom)
                // writeTypedList writes the list size followed by each element's own writeToParcel
                // output, which is the layout createTypedArrayList expects when reading.
                parcel.writeTypedList(series)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<FcstBean> {
                override fun createFromParcel(parcel: Parcel): FcstBean {
                    return FcstBean(parcel)
                }

                override fun newArray(size: Int): Array<FcstBean?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Holds the br and tl points; either one may be null, and readParcelable resolves each
             * by the class name stored when it was written.
             */
            class BbBean() : Parcelable {
                var br: BrBean? = null
                var tl: TlBean? = null

                constructor(parcel: Parcel) : this() {
                    br = parcel.readParcelable(BrBean::class.java.classLoader)
                    tl = parcel.readParcelable(TlBean::class.java.classLoader)
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeParcelable(br, flags)
                    parcel.writeParcelable(tl, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<BbBean> {
                    override fun createFromParcel(parcel: Parcel): BbBean {
                        return BbBean(parcel)
                    }

                    override fun newArray(size: Int): Array<BbBean?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Both strings are written as nullable values, so readString restores a written
                 * null as null rather than as an empty string.
                 */
                class BrBean() : Parcelable {
                    var lat: String? = null
                    var lng: String? = null

                    constructor(parcel: Parcel) : this() {
                        lat = parcel.readString()
                        lng = parcel.readString()
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(lat)
                        parcel.writeString(lng)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<BrBean> {
                        override fun createFromParcel(parcel: Parcel): BrBean {
                            return BrBean(parcel)
                        }

                        override fun newArray(size: Int): Array<BrBean?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Uses the same two-string layout as BrBean, but as its own class, so BbBean reads
                 * it with TlBean's class loader.
                 */
                class TlBean() : Parcelable {
                    var lat: String? = null
                    var lng: String? = null

                    constructor(parcel: Parcel) : this() {
                        lat = parcel.readString()
                        lng = parcel.readString()
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(lat)
                        parcel.writeString(lng)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    companion object CREATOR : Parcelable.Creator<TlBean> {
                        override fun createFromParcel(parcel: Parcel): TlBean {
                            return TlBean(parcel)
                        }

                        override fun newArray(size: Int): Array<TlBean?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * The Parcel form of this class is a single int, ts, written by writeToParcel and read
             * back by the Parcel constructor.
             */
            class SeriesBean(): Parcelable {
                var fts: List<Int>? = null
                var ts: Int = 0

                constructor(parcel: Parcel) : this() {
                    ts = parcel.readInt()
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(ts)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * FcstBean passes this companion to createTypedArrayList, so it is the creator for
                 * every element of the series list.
                 */
                companion object CREATOR : Parcelable.Creator<SeriesBean> {
                    override fun createFromParcel(parcel: Parcel): SeriesBean {
                        return SeriesBean(parcel)
                    }

                    override fun newArray(size: Int): Array<SeriesBean?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
