package app.core

import app.rx.ListFilters
import bb.b0_2
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import p4.p_2

/**
 * Every query in this class returns rows as lists, and the observe* helpers below turn those lists
 * into single-row or non-empty streams.
 */
@p4.k_2
abstract class WeatherDao
{
   @p_2
   public abstract fun insertLocationList(locationList: List<LocationListParcelable>)

   @p_2
   public abstract fun insertLocation(vararg location: LocationListParcelable)

   // Each upsert* and insert* method here uses the same conflict setting, so writing a row with an
   // existing key follows that rule rather than the plain @p_2 inserts above.
   @p4.g0_2(onConflict = 1)
   public abstract fun upsertLocationList(locationList: List<LocationListParcelable>)

   @p4.g0_2(onConflict = 1)
   public abstract fun upsertLocation(vararg location: LocationListParcelable)

   @p4.g0_2(onConflict = 1)
   public abstract fun insertLocations(vararg location: LocListBean)

   @p4.g0_2(onConflict = 1)
   public abstract fun upsertToday(vararg today: TodayParcelable)

   @p4.g0_2(onConflict = 1)
   public abstract fun upsertDayDetail(vararg dayDetailBean: DayDetailBean)

   @p4.g0_2(onConflict = 1)
   public abstract fun upsertHourly(hours: List<HourListBean>)

   @p4.g0_2(onConflict = 1)
   public abstract fun insertAqiCurrent(vararg aqiDetailBeans: AqiDetailBean)

   @p4.g0_2(onConflict = 1)
   public abstract fun upsertAqiForecast(vararg aqiForecastBeans: AqiForecastBean)

   // Reads the whole Citys table with no filter, so the list can be empty when nothing has been
   // stored yet.
   @p4.t0_2(value = "SELECT * FROM Citys")
   public abstract fun queryAllCities(): bb.l_2<List<LocationListParcelable>>

   @p4.t0_2(value = "SELECT * FROM Citys WHERE locationKey = :key ")
   public abstract fun queryCityByKey(key: String): bb.l_2<List<LocationListParcelable>>

   @p4.t0_2(value = "SELECT * FROM AqiCurTable WHERE locationKey = :key   AND language = :lang")
   public abstract fun queryAqiCurrent(
         key: String,
         lang: String
   ): bb.l_2<List<AqiDetailBean>>

   @p4.t0_2(value = "SELECT * FROM AqiHourTable WHERE locationKey = :key   AND language = :lang")
   public abstract fun queryAqiHourly(
         key: String,
         lang: String
   ): bb.l_2<List<AqiForecastBean>>

   // All three columns must match, so a row stored with a different details flag or language never
   // reaches this query.
   @p4.t0_2(value = "SELECT * FROM CCTable WHERE locationKey = :key AND details = :details AND language = :lang")
   public abstract fun queryCurrentConditions(
         key: String,
         lang: String,
         details: Boolean
   ): bb.l_2<List<TodayParcelable>>

   @p4.t0_2(value = "SELECT * FROM DailyTable WHERE locationKey = :key AND details = :details AND num = :num AND language = :lang")
   public abstract fun queryDaily(
         key: String,
         details: Boolean,
         num: Int,
         lang: String
   ): bb.l_2<List<DayDetailBean>>

   // Rows come back ordered by position, so callers receive the hourly entries in their stored
   // sequence.
   @p4.t0_2(value = "SELECT * FROM HourlyTable WHERE locationKey = :key AND groupNum = :num AND language = :lang AND isDetail = :isDetail ORDER BY position")
   public abstract fun queryHourly(
         key: String,
         num: Int,
         lang: String,
         isDetail: Boolean
   ): bb.l_2<List<HourListBean>>

   @p4.t0_2(value = "SELECT * FROM locations")
   public abstract fun queryAllLocations(): bb.l_2<List<LocListBean>>

   @p4.t0_2(value = "SELECT * FROM locations WHERE locationKey = :key AND language = :lang")
   public abstract fun queryLocationByKeyLang(
         key: String,
         lang: String
   ): bb.l_2<List<LocListBean>>

   @p4.t0_2(value = "DELETE FROM Citys")
   public abstract fun deleteAllCities()

   @p4.t0_2(value = "DELETE FROM CCTable")
   public abstract fun deleteCurrentConditions()

   @p4.t0_2(value = "DELETE FROM DailyTable")
   public abstract fun deleteDaily()

   @p4.t0_2(value = "DELETE FROM HourlyTable")
   public abstract fun deleteHourly()

   @p4.t0_2(value = "DELETE FROM AqiCurTable")
   public abstract fun deleteAqiCurrent()

   @p4.t0_2(value = "DELETE FROM AqiHourTable")
   public abstract fun deleteAqiHourly()

   public fun observeLocationList(): b0_2<List<LocationListParcelable>> =
         queryAllCities().N7()

   // Empty results are filtered out before the map, so models[0] always has an element to read. If
   // several rows share the key, only the first is emitted.
   public fun observeLocation(key: String): b0_2<LocationListParcelable> =
         queryCityByKey(key).j2(0L, ArrayList()).v1().filter(ListFilters.nonEmpty).map { models -> models[0] }

   public fun observeAqiCurrent(key: String, lang: String): b0_2<AqiDetailBean> =
         queryAqiCurrent(key, lang)
               .j2(0L, ArrayList())
               .v1()
               .filter(ListFilters.nonEmpty)
               .map { models -> models[0] }

   public fun observeAqiForecast(key: String, lang: String): b0_2<AqiForecastBean> =
         queryAqiHourly(key, lang)
               .j2(0L, ArrayList())
               .v1()
               .filter(ListFilters.nonEmpty)
               .map { models -> models[0] }

   public fun observeToday(
         key: String,
         lang: String,
         details: Boolean
   ): b0_2<TodayParcelable> =
         queryCurrentConditions(key, lang, details)
               .j2(0L, ArrayList())
               .v1()
               .filter(ListFilters.nonEmpty)
               .map { models -> models[0] }

   public fun observeDailyForecast(
         key: String,
         animation: Boolean,
         type: Int,
         lang: String
   ): b0_2<DayDetailBean> =
         queryDaily(key, animation, type, lang)
               .j2(0L, ArrayList())
               .v1()
               .filter(ListFilters.nonEmpty)
               .map { models -> models[0] }

   // Unlike the other helpers, this emits the whole non-empty list rather than its first row.
   public fun observeHourly(
         key: String,
         type: Int,
         lang: String,
         isDetail: Boolean
   ): b0_2<List<HourListBean>> =
         queryHourly(key, type, lang, isDetail)
               .j2(0L, ArrayList())
               .v1()
               .filter(ListFilters.nonEmpty)

   // The filter leaves only non-empty lists, so first() never throws here.
   public fun observeLocListByKey(key: String, lang: String): b0_2<LocListBean> =
         queryLocationByKeyLang(key, lang)
               .j2(0L, ArrayList())
               .v1()
               .filter(ListFilters.nonEmpty)
               .map { it.first() }
}
