/*
 * Room data access object for cached city, location, current-conditions, daily, hourly and
 * air-quality rows. Rows go in through the insert and upsert methods, come out of queries as
 * RxJava Flowables, and are cleared table by table by the delete methods. Most observe methods
 * turn a query into a one-shot Observable. They take the first list the query emits, pass it
 * through ListFilters.nonEmpty, then hand on its first row, so callers get one snapshot and no
 * later changes. observeLocationList keeps emitting on each table change, and observeHourly hands
 * on the whole list.
 */
package app.core

import app.rx.ListFilters
import io.reactivex.rxjava3.core.Observable
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import androidx.room.Insert

@androidx.room.Dao
abstract class WeatherDao
{
   // A plain @Insert uses Room's default conflict strategy, which aborts when a row's key already
   // exists.
   @Insert
   public abstract fun insertLocationList(locationList: List<LocationListParcelable>)

   @Insert
   public abstract fun insertLocation(vararg location: LocationListParcelable)

   // Each upsert* and insert* method here uses the same conflict setting, so writing a row with an
   // existing key follows that rule rather than the plain @Insert inserts above.
   @androidx.room.Insert(onConflict = 1)
   public abstract fun upsertLocationList(locationList: List<LocationListParcelable>)

   @androidx.room.Insert(onConflict = 1)
   public abstract fun upsertLocation(vararg location: LocationListParcelable)

   @androidx.room.Insert(onConflict = 1)
   public abstract fun insertLocations(vararg location: LocListBean)

   @androidx.room.Insert(onConflict = 1)
   public abstract fun upsertToday(vararg today: TodayParcelable)

   @androidx.room.Insert(onConflict = 1)
   public abstract fun upsertDayDetail(vararg dayDetailBean: DayDetailBean)

   @androidx.room.Insert(onConflict = 1)
   public abstract fun upsertHourly(hours: List<HourListBean>)

   @androidx.room.Insert(onConflict = 1)
   public abstract fun insertAqiCurrent(vararg aqiDetailBeans: AqiDetailBean)

   @androidx.room.Insert(onConflict = 1)
   public abstract fun upsertAqiForecast(vararg aqiForecastBeans: AqiForecastBean)

   @androidx.room.Query(value = "SELECT * FROM Citys")
   public abstract fun queryAllCities(): io.reactivex.rxjava3.core.Flowable<List<LocationListParcelable>>

   // Returns a list even though one key is given, leaving the choice of row to the caller.
   @androidx.room.Query(value = "SELECT * FROM Citys WHERE locationKey = :key ")
   public abstract fun queryCityByKey(key: String): io.reactivex.rxjava3.core.Flowable<List<LocationListParcelable>>

   @androidx.room.Query(value = "SELECT * FROM AqiCurTable WHERE locationKey = :key   AND language = :lang")
   public abstract fun queryAqiCurrent(
         key: String,
         lang: String
   ): io.reactivex.rxjava3.core.Flowable<List<AqiDetailBean>>

   @androidx.room.Query(value = "SELECT * FROM AqiHourTable WHERE locationKey = :key   AND language = :lang")
   public abstract fun queryAqiHourly(
         key: String,
         lang: String
   ): io.reactivex.rxjava3.core.Flowable<List<AqiForecastBean>>

   // A row matches only when key, language and details flag all equal the arguments, so one
   // location can hold separate cached rows per language and detail level.
   @androidx.room.Query(value = "SELECT * FROM CCTable WHERE locationKey = :key AND details = :details AND language = :lang")
   public abstract fun queryCurrentConditions(
         key: String,
         lang: String,
         details: Boolean
   ): io.reactivex.rxjava3.core.Flowable<List<TodayParcelable>>

   // num adds a fourth match condition, selecting among daily rows that share key, details flag
   // and language.
   @androidx.room.Query(value = "SELECT * FROM DailyTable WHERE locationKey = :key AND details = :details AND num = :num AND language = :lang")
   public abstract fun queryDaily(
         key: String,
         details: Boolean,
         num: Int,
         lang: String
   ): io.reactivex.rxjava3.core.Flowable<List<DayDetailBean>>

   // Rows come back sorted by position, so the hourly list keeps its stored order.
   @androidx.room.Query(value = "SELECT * FROM HourlyTable WHERE locationKey = :key AND groupNum = :num AND language = :lang AND isDetail = :isDetail ORDER BY position")
   public abstract fun queryHourly(
         key: String,
         num: Int,
         lang: String,
         isDetail: Boolean
   ): io.reactivex.rxjava3.core.Flowable<List<HourListBean>>

   @androidx.room.Query(value = "SELECT * FROM locations")
   public abstract fun queryAllLocations(): io.reactivex.rxjava3.core.Flowable<List<LocListBean>>

   @androidx.room.Query(value = "SELECT * FROM locations WHERE locationKey = :key AND language = :lang")
   public abstract fun queryLocationByKeyLang(
         key: String,
         lang: String
   ): io.reactivex.rxjava3.core.Flowable<List<LocListBean>>

   // Each delete clears its whole table, for every location and language.
   @androidx.room.Query(value = "DELETE FROM Citys")
   public abstract fun deleteAllCities()

   @androidx.room.Query(value = "DELETE FROM CCTable")
   public abstract fun deleteCurrentConditions()

   @androidx.room.Query(value = "DELETE FROM DailyTable")
   public abstract fun deleteDaily()

   @androidx.room.Query(value = "DELETE FROM HourlyTable")
   public abstract fun deleteHourly()

   @androidx.room.Query(value = "DELETE FROM AqiCurTable")
   public abstract fun deleteAqiCurrent()

   @androidx.room.Query(value = "DELETE FROM AqiHourTable")
   public abstract fun deleteAqiHourly()

   // toObservable keeps the Flowable subscription open, so this emits the full list again after
   // each change to Citys.
   public fun observeLocationList(): Observable<List<LocationListParcelable>> =
         queryAllCities().toObservable()

   // elementAt(0, empty list) turns the Flowable into a Single holding the first emitted list, or
   // the empty list if the query completes first. models[0] relies on the filter rejecting empty
   // lists; if it does, a missing key emits nothing and completes.
   public fun observeLocation(key: String): Observable<LocationListParcelable> =
         queryCityByKey(key).elementAt(0L, ArrayList()).toObservable().filter(ListFilters.nonEmpty).map { models -> models[0] }

   // Any rows after the first that match key and language are ignored, here and in
   // observeAqiForecast.
   public fun observeAqiCurrent(key: String, lang: String): Observable<AqiDetailBean> =
         queryAqiCurrent(key, lang)
               .elementAt(0L, ArrayList())
               .toObservable()
               .filter(ListFilters.nonEmpty)
               .map { models -> models[0] }

   public fun observeAqiForecast(key: String, lang: String): Observable<AqiForecastBean> =
         queryAqiHourly(key, lang)
               .elementAt(0L, ArrayList())
               .toObservable()
               .filter(ListFilters.nonEmpty)
               .map { models -> models[0] }

   public fun observeToday(
         key: String,
         lang: String,
         details: Boolean
   ): Observable<TodayParcelable> =
         queryCurrentConditions(key, lang, details)
               .elementAt(0L, ArrayList())
               .toObservable()
               .filter(ListFilters.nonEmpty)
               .map { models -> models[0] }

   // animation is passed on as the details flag and type as num.
   public fun observeDailyForecast(
         key: String,
         animation: Boolean,
         type: Int,
         lang: String
   ): Observable<DayDetailBean> =
         queryDaily(key, animation, type, lang)
               .elementAt(0L, ArrayList())
               .toObservable()
               .filter(ListFilters.nonEmpty)
               .map { models -> models[0] }

   // Unlike the other lookups, this hands on the whole ordered list rather than its first row.
   public fun observeHourly(
         key: String,
         type: Int,
         lang: String,
         isDetail: Boolean
   ): Observable<List<HourListBean>> =
         queryHourly(key, type, lang, isDetail)
               .elementAt(0L, ArrayList())
               .toObservable()
               .filter(ListFilters.nonEmpty)

   // first() reads the same row that models[0] reads in the other methods.
   public fun observeLocListByKey(key: String, lang: String): Observable<LocListBean> =
         queryLocationByKeyLang(key, lang)
               .elementAt(0L, ArrayList())
               .toObservable()
               .filter(ListFilters.nonEmpty)
               .map { it.first() }
}
