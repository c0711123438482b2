/*
 * Holds one current-weather observation that Gson fills from JSON, Room stores as a row and
 * Android passes between components as a Parcelable. Nested unit beans are flattened into table
 * columns with embedded prefixes, while the photo list is kept out of the table. The derived
 * getters parse metric or imperial strings from the beans into floats and fall back to 0, and the
 * four pressure conversions all start from pressureMbar. The parcel writer and the parcel
 * constructor must handle the fields in exactly the same order.
 */
package com.calnomex.dimension.willow.rise.suns.model.current

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore

import com.google.gson.annotations.SerializedName
import com.calnomex.dimension.willow.rise.suns.model.UnitBeans
import com.calnomex.dimension.willow.rise.suns.model.Units
import com.calnomex.dimension.willow.rise.suns.model.WindBean

import java.util.Arrays

/**
 * Rows are keyed by locationKey, details and language together, so one location can have a
 * separate row for each language and each detail flag; the table name is the same string as
 * CURRENT_CONDITION_TABLE.
 */
@Entity(primaryKeys = ["locationKey","details", "language"], tableName = "CCTable")
open class TodayParcelable() : Parcelable {
	/**
	 * Local date and time of the observation
	 */
	@SerializedName("LocalObservationDateTime") var localObservationDataTime: String? = null
	
	/**
	 * Time of the observation in epoch form
	 */
	@SerializedName("EpochTime") var epochTime: Long = 0f.toLong()
	
	/**
	 * A textual description of the current weather conditions
	 */
	@SerializedName("WeatherText") lateinit var weatherDesc: String
	
	/**
	 * Like the other lateinit fields, this must be set before toString or writeToParcel run,
	 * because both read it with no initialization check.
	 */
	@SerializedName("WeatherIcon") lateinit var iconId: String
	
	@SerializedName("IsDayTime") var isDayTime: Boolean = false
	
	/**
	 * Prefixes keep the columns of each embedded bean distinct; "temp" and "wind" have no trailing
	 * underscore, so the prefix is joined straight onto the bean's column names.
	 */
	@Embedded(prefix = "temp")
	@SerializedName("Temperature") var temperature: UnitBeans? = null
	
	@Embedded(prefix = "real_temp")
	@SerializedName("RealFeelTemperature") var realFeelTemperature: UnitBeans? = null
	
	@Embedded(prefix = "rts_")
	@SerializedName("RealFeelTemperatureShade") var realFeelTemperatureShade: UnitBeans? = null
	
	@SerializedName("RelativeHumidity") var relativeHumidity: Int = 0
	
	@Embedded(prefix = "dewpoint_")
	@SerializedName("DewPoint") var dewPoint: UnitBeans? = null
	
	@Embedded(prefix = "wind")
	@SerializedName("Wind") lateinit var wind: WindBean
	
	/**
	 * Has a different prefix from wind so that the two embedded WindBean values do not produce the
	 * same column names.
	 */
	@Embedded(prefix = "windgust_")
	@SerializedName("WindGust") lateinit var windGustBean: WindBean
	
	@SerializedName("UVIndex") var uvIndex: Int = 0
	
	/**
	 * Similar to [uvIndex] a textual description
	 */
	@SerializedName("UVIndexText") lateinit var uvIndexStr: String
	
	@Embedded(prefix = "visibility_")
	@SerializedName("Visibility") var visibility: UnitBeans? = null
	
	@SerializedName("CloudCover") var cloudCover = 0
	
	@Embedded(prefix = "ceil_")
	@SerializedName("Ceiling") var ceiling: UnitBeans? = null
	
	@Embedded(prefix = "pressure_")
	@SerializedName("Pressure") var pressure: UnitBeans? = null
	
	@Embedded(prefix = "pt_")
	@SerializedName("PressureTendency") var pressureTendency: PressureTendencyBean? = null
	
	@Embedded(prefix = "p24htd_")
	@SerializedName("Past24HourTemperatureDeparture") var past24HourTemperatureDeparture: UnitBeans? = null
	
	@Embedded(prefix = "pct_")
	@SerializedName("WindChillTemperature") var windChillTemperature: UnitBeans? = null
	
	@Embedded(prefix = "wbt_")
	@SerializedName("WetBulbTemperature") var wetBulbTemperature: UnitBeans? = null
	
	@Embedded(prefix = "precip1hr_")
	@SerializedName("Precip1hr") var precip1hr: UnitBeans? = null
	
	@Embedded(prefix = "ps_")
	@SerializedName("PrecipitationSummary") var precipitationSummary: PrecipSummaryBean? = null
	
	@Embedded(prefix = "ts_")
	@SerializedName("TemperatureSummary") var temperatureSummary: TemperatureSummaryBean? = null
	
	/**
	 * Has no serialized name, so the caller must set it before a Room insert; it is part of the
	 * primary key.
	 */
	@NonNull lateinit var locationKey: String
	
	/**
	 * Stored under the column "details", which is the name the primary key list refers to.
	 */
	@ColumnInfo(name = "details") var isDetails: Boolean = false
	
	@NonNull lateinit var language :String
	
	/**
	 * Ignored by Room, so photos only survive JSON parsing and parceling, not a round trip through
	 * the table.
	 */
	@SerializedName("Photos")
	@Ignore
	var photos:List<PhotoBean>? = null
	
	//------------------------------------------------------------------------------------------------------------------
	
	/**
	 * Imperial value of [temperature], or 0 if missing
	 */
	val tempF: Float
		get() {
			// An imperial value of "72" gives 72f, and a missing bean, imperial part or value
			// gives 0f; a non-numeric string is not caught here, so parseFloat throws.
			temperature?.let {
				return it.imperial?.value?.let { value ->
					java.lang.Float.parseFloat(value)
				} ?: 0f
			}
			return 0f
		}

	/**
	 * Metric value of [temperature], or 0 if missing
	 */
	val tempC: Float
		get() {
			// Same lookup as tempF but reads the metric side of the bean.
			temperature?.let {
				return it.metric?.value?.let { value ->
					java.lang.Float.parseFloat(value)
				} ?: 0f
			}
			return 0F
		}
	
	/** Metric value of [realFeelTemperature], or 0 if missing */
	val realFeelTempC: Float
		get() {
			// Returns from inside let once a bean exists, so the final 0F is reached only when
			// realFeelTemperature is null.
			realFeelTemperature?.let {
				return it.metric?.value?.let { value ->
					java.lang.Float.parseFloat(value)
				} ?: 0f
				
			}
			return 0F
		}
	
	/** Imperial value of [realFeelTemperature], or 0 if missing */
	val realFeelTempF: Float
		get() {
			realFeelTemperature?.let {
				return it.imperial?.value?.let { value ->
					java.lang.Float.parseFloat(value)
				} ?: 0f
			}
			return 0F
		}
	
	/**
	 * Reads the imperial dew point; like the temperature getters, it throws on a non-numeric
	 * string.
	 */
	val dewpointF: Float
		get() {
			dewPoint?.let {
				return it.imperial?.value?.let { value ->
				java.lang.Float.parseFloat(value)
				} ?: 0f
			}
			return 0F
		}
	val dewpointC: Float
		get() {
			dewPoint?.let {
				return it.metric?.value?.let { value ->
					java.lang.Float.parseFloat(value)
				} ?: 0f
			}
			return 0F
		}
	
	/**
	 * Get [pressureMbar] convert to Bar by [Units.mbar2bar]
	 */
	val pressureBar: Float
		get() = Units.mbar2bar(pressureMbar)
	
	/**
	 * Get [pressureMbar] convert to MmHg by [Units.mbar2mmHg]
	 */
	val pressureMmHg: Float
		get() = Units.mbar2mmHg(pressureMbar)
	
	/**
	 * Like pressureBar, passes the millibar figure to a Units conversion, so a missing pressure
	 * goes into the conversion as 0.
	 */
	val pressureInHg: Float
		get() = Units.mbar2inHg(pressureMbar)
	
	/**
	 * Get [pressureMbar] convert to Psi by [Units.mbar2psi]
	 */
	val pressurePsi: Float
		get() = Units.mbar2psi(pressureMbar)
	
	/**
	 * Get [pressure] Metric value, or 0 if it is missing or not a number
	 */
	val pressureMbar: Float
		get() {
			// The catch turns a bad number such as "abc" into 0f; a null metric value is replaced
			// by "0F", which parseFloat reads as 0. A metric value of "1013.2" gives 1013.2f.
			try {
				pressure?.let {
					return it.metric?.let { value ->
						java.lang.Float.parseFloat(value.value?:"0F")
					} ?: 0f
				}
			} catch (ignore: NumberFormatException) { }
			return 0f
		}
	
	val pressureString: String
		/**
		 * Return the metric value and unit of [pressure]
		 *
		 * @return A String
		 */
		get() {
			// Joins the metric value and unit with one space, so "1013.2" and "mb" give "1013.2
			// mb"; a null pressure gives an empty string.
			pressure?.let {
				return "${it.metric.value} ${it.metric.unit}"
			}
			return ""
		}

	/**
	 * Labels the output CurrentConditionModel; a null photo list prints as "null", and a non-null
	 * one is printed element by element.
	 */
	override fun toString(): String {
		return "CurrentConditionModel{" +
				"localObservationDataTime='" + localObservationDataTime + '\''.toString() +
				", epochTime=" + epochTime +
				", weatherDesc='" + weatherDesc + '\''.toString() +
				", iconId='" + iconId + '\''.toString() +
				", isDayTime=" + isDayTime +
				", temperature=" + temperature +
				", realFeelTemperature=" + realFeelTemperature +
				", realFeelTemperatureShade=" + realFeelTemperatureShade +
				", relativeHumidity=" + relativeHumidity +
				", dewPoint=" + dewPoint +
				", wind=" + wind +
				", windGustBean=" + windGustBean +
				", uvIndex=" + uvIndex +
				", uvIndexStr='" + uvIndexStr + '\''.toString() +
				", visibility=" + visibility +
				", cloudCover=" + cloudCover +
				", ceiling=" + ceiling +
				", pressure=" + pressure +
				", pressureTendency=" + pressureTendency +
				", past24HourTemperatureDeparture=" + past24HourTemperatureDeparture +
				", windChillTemperature=" + windChillTemperature +
				", wetBulbTemperature=" + wetBulbTemperature +
				", precip1hr=" + precip1hr +
				", precipitationSummary=" + precipitationSummary +
				", temperatureSummary=" + temperatureSummary +
				", photos=" + photos?.run { Arrays.toString(this.toTypedArray()) }  +
				'}'.toString()
	}

	/**
	 * The write order here is the format that the Parcel constructor reads back, so any field
	 * added, removed or moved must change in both places at once.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(localObservationDataTime)
		dest.writeLong(epochTime)
		dest.writeString(weatherDesc)
		dest.writeString(iconId)
		// Booleans are written as one byte, 1 or 0, and read back as true for any value other than
		// 0.
		dest.writeByte(if (this.isDayTime) 1.toByte() else 0.toByte())
		dest.writeParcelable(temperature, flags)
		dest.writeParcelable(realFeelTemperature, flags)
		dest.writeParcelable(realFeelTemperatureShade, flags)
		dest.writeInt(relativeHumidity)
		dest.writeParcelable(dewPoint, flags)
		dest.writeParcelable(wind, flags)
		dest.writeParcelable(windGustBean, flags)
		dest.writeInt(uvIndex)
		dest.writeString(uvIndexStr)
		dest.writeParcelable(visibility, flags)
		dest.writeInt(cloudCover)
		dest.writeParcelable(ceiling, flags)
		dest.writeParcelable(pressure, flags)
		dest.writeParcelable(pressureTendency, flags)
		dest.writeParcelable(past24HourTemperatureDeparture, flags)
		dest.writeParcelable(windChillTemperature, flags)
		dest.writeParcelable(wetBulbTemperature, flags)
		dest.writeParcelable(precip1hr, flags)
		dest.writeParcelable(precipitationSummary, flags)
		dest.writeParcelable(temperatureSummary, flags)
		// A null list is written as a length of -1, which createTypedArrayList reads back as null.
		dest.writeTypedList(photos)
		// Key fields that have not been set yet are written as null, so an object that never
		// received a location key can still be parceled.
		dest.writeString(if (::locationKey.isInitialized) locationKey else null)
		dest.writeString(if (::language.isInitialized) language else null)
		dest.writeByte(if (this.isDetails) 1.toByte() else 0.toByte())
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Reads fields in the writer's order; the non-null assertions throw if the writer sent null
	 * for a lateinit string or wind bean.
	 */
	constructor(parcel: Parcel) : this() {
		localObservationDataTime = parcel.readString()
		epochTime = parcel.readLong()
		weatherDesc = parcel.readString()!!
		iconId = parcel.readString()!!
		isDayTime = parcel.readByte().toInt() != 0
		temperature = parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		realFeelTemperature = parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		realFeelTemperatureShade = parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		relativeHumidity = parcel.readInt()
		dewPoint = parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		wind = parcel.readParcelable<WindBean>(WindBean::class.java.classLoader)!!
		windGustBean = parcel.readParcelable<WindBean>(WindBean::class.java.classLoader)!!
		uvIndex = parcel.readInt()
		uvIndexStr = parcel.readString()!!
		visibility = parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		cloudCover = parcel.readInt()
		ceiling = parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		pressure = parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		pressureTendency = parcel.readParcelable<PressureTendencyBean>(PressureTendencyBean::class.java.classLoader)
		past24HourTemperatureDeparture =
			parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		windChillTemperature = parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		wetBulbTemperature = parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		precip1hr = parcel.readParcelable<UnitBeans>(UnitBeans::class.java.classLoader)
		precipitationSummary = parcel.readParcelable<PrecipSummaryBean>(PrecipSummaryBean::class.java.classLoader)
		temperatureSummary = parcel.readParcelable<TemperatureSummaryBean>(TemperatureSummaryBean::class.java.classLoader)
		photos = parcel.createTypedArrayList(PhotoBean.CREATOR)
		// A null read leaves the lateinit field unset, which matches the isInitialized checks in
		// writeToParcel.
		parcel.readString()?.let { locationKey = it }
		parcel.readString()?.let { language = it }
		isDetails = parcel.readByte().toInt() != 0
	}
	
	companion object {
		/**
		 * Marked Ignore and Transient so that neither Room nor Gson treats the constant as data.
		 */
		@Ignore @Transient const val CURRENT_CONDITION_TABLE = "CCTable"
		
		/**
		 * JvmField exposes CREATOR as a static field, which is where Android looks for the creator
		 * when it rebuilds a Parcelable.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<TodayParcelable> = object : Parcelable.Creator<TodayParcelable> {
			override fun createFromParcel(source: Parcel): TodayParcelable {
				return TodayParcelable(source)
			}
			
			// Returns an array of the requested size filled with nulls, as the Parcelable array
			// contract requires.
			override fun newArray(size: Int): Array<TodayParcelable?> {
				return arrayOfNulls(size)
			}
		}
	}
}
