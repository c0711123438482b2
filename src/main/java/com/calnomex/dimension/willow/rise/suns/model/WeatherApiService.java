/*
 * Declares the remote weather and location endpoints as a Retrofit interface. Each method maps to
 * a path relative to BASE_API_URL, with @Path arguments placed into the braced segments and @Query
 * arguments appended as parameters, and returns an RxJava3 Observable of the parsed body. The
 * constants give the values used for the group, hour, day and indices segments, and the
 * source-only annotations tag the parameters each set belongs to. requestCurrentCondition and
 * requestCurrentConditionWithPhoto share one path and differ only in their query: the photo
 * variant sends getPhotos alone, with no language or details.
 */
package com.calnomex.dimension.willow.rise.suns.model;

import io.reactivex.rxjava3.core.Observable;

import com.calnomex.dimension.willow.rise.suns.model.alerts.AlertBean;
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean;
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable;
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean;
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean;
import com.calnomex.dimension.willow.rise.suns.model.indices.IndicesBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.AdministrativeArea;
import com.calnomex.dimension.willow.rise.suns.model.locations.CountryBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean;
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable;
import com.calnomex.dimension.willow.rise.suns.model.minute.MinutesData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @description Retrofit 网络请求接口
 * @GET 注解：HTTP 请求并指定请求 url
 * @Path 注解：动态 url {xxx}
 * @Query 注解：拼接 url 参数
 */

public interface WeatherApiService {

    @NotNull
    String BASE_API_URL = "https://api.accuweather.com/";

    /**
     * These are strings because requestIndicesByGroup puts them straight into its {days} segment,
     * so INDICES_5DAY produces "indices/v1/daily/5day/<locationKey>".
     */
    @NotNull
    String INDICES_1DAY = "1day";
    @NotNull
    String INDICES_5DAY = "5day";
    @NotNull
    String INDICES_10DAY = "10day";
    @NotNull
    String INDICES_15DAY = "15day";

    /**
     * These values fill the {group} segment of the top-cities request as they stand. CITY_GROUP_100
     * sends 100 ("topcities/100.json") and CITY_GROUP_150 sends
     * 150.
     */
    int CITY_GROUP_50 = 50;
    /**
     * The top-cities path starts with a slash, so Retrofit resolves it from the host root and
     * drops any path on the base URL. Because BASE_API_URL has no path beyond its root, the result
     * matches a relative path: CITY_GROUP_50 yields "/locations/v1/topcities/50.json".
     */
    int CITY_GROUP_100 = 100;
    int CITY_GROUP_150 = 150;

    /**
     * These fill {num} in requestHourlyForecast, which adds "hour" after it, so HOURLY_CAST_NUM_12
     * yields "forecasts/v1/hourly/12hour/<locationKey>.json". requestAqiForecastsHourly builds its
     * {num}hour segment the same way but takes any int.
     */
    int HOURLY_CAST_NUM_1 = 1;
    int HOURLY_CAST_NUM_12 = 12;
    int HOURLY_CAST_NUM_24 = 24;
    int HOURLY_CAST_NUM_72 = 72;
    int HOURLY_CAST_NUM_120 = 120;

    /**
     * These fill {num} in requestDailyForecast before "day", so DAILY_DAYS_NUM_5 yields
     * "forecasts/v1/daily/5day/<locationKey>.json". Unlike the hourly call, which returns a list
     * with one entry per hour, this one returns a single DayDetailBean.
     */
    int DAILY_DAYS_NUM_1 = 1;
    int DAILY_DAYS_NUM_5 = 5;
    int DAILY_DAYS_NUM_10 = 10;
    int DAILY_DAYS_NUM_15 = 15;
    int DAILY_DAYS_NUM_25 = 25;
    int DAILY_DAYS_NUM_45 = 45;

    /**
     * SOURCE retention drops this tag at compile time, so Retrofit never sees it. It only marks
     * that groupNum in requestTopCityList expects a CITY_GROUP value; nothing checks the int at
     * run time, and any number passed is placed in the path as it is.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CityGroupNum {
    }

    /**
     * Tags dayStringNum in requestDailyForecast as expecting a DAILY_DAYS_NUM value; like the
     * other tags here, it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DailyCastNum {
    }

    /**
     * Tags hourStringNum in requestHourlyForecast as expecting a HOURLY_CAST_NUM value; the num
     * parameter of requestAqiForecastsHourly carries no such tag.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HourlyCastNum {
    }

    /**
     * Tags the String days segment of requestIndicesByGroup as expecting an INDICES constant. That
     * path, like the air-quality and admin-area paths, has no ".json" suffix, unlike most of the
     * location and forecast paths.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface IndicesDay {
    }

    /**
     * 1.1 根据经纬度地址获取位置 地理定位
     * GeoPositions
     * 根据经纬度地址获取位置
     */
    @GET("locations/v1/cities/geoposition/search.json")
    @NotNull
    Observable<LocListBean> requestGeoPositionSearch(
            @Query("q") @NotNull String latLon,
            @Query("language") @NotNull String language,
            @Query("details")boolean details,
            @Query("toplevel") boolean toplevel
    );

    /**
     * 1.2 根据关键词搜索获取位置
     * Location Search
     * 获取地址搜索结果
     */
    @GET("locations/v1/search")
    @NotNull
    Observable<List<LocListBean>> requestSearchByKey(
            @Query("q") @NotNull String keyText,
            @Query("language") @NotNull String language,
            @Query("details")boolean details
    );

    /**
     * 1.3 根据首字母搜索获取位置
     * Autocomplete Search
     * 获取首字母搜索结果 (搜索对应区域的城市)
     */
    @GET("locations/v1/cities/autocomplete")
    @NotNull
    Observable<List<LocationListParcelable>> requestAutocompleteCitys(
            @Query("q") @NotNull String cityFirstWordText,
            @Query("language") @NotNull String language
    );

    /**
     * 1.4 根据 IP 获取位置定位
     * Geolocation
     * 获取 IP 地址对应的定位
     */
    @GET("locations/v1/cities/ipaddress")
    @NotNull
    Observable<LocListBean> requestIpAddress(
            @Query("q") @NotNull String ipAddress,
            @Query("language") @NotNull String language,
            @Query("details")boolean details
    );

    /**
     * 1.5 获取热门城市列表
     * Top Cities
     * 获取地点城市
     */
    @GET("/locations/v1/topcities/{group}.json")
    @NotNull
    Observable<List<LocListBean>> requestTopCityList(
            @Path("group") @CityGroupNum int groupNum,
            @Query("language") @NotNull String language,
            @Query("details")boolean details
    );

    /**
     * 1.6 获取邻近城市
     * Neighbors
     * 获取邻近城市
     */
    @GET("locations/v1/cities/neighbors/{cityID}.json")
    @NotNull
    Observable<List<LocListBean>> requestNeighbors(
            @Path("cityID") @NotNull String locationID,
            @Query("language") @NotNull String language,
            @Query("details")boolean details
    );

    /**
     * 1.7 根据城市区域 ID 获取当前位置
     * Location
     * 根据 ID 查询具体位置
     */
    @GET("locations/v1/{locationKey}.json")
    @NotNull
    Observable<LocListBean> requestLocationByLocationKey(
            @Path("locationKey") @NotNull String locationKey,
            @Query("language") @NotNull String language,
            @Query("details")boolean details
    );

    /**
     *
     *weather forecast
     */

    /**
     * 2.1    逐小时的天气预报 hourly forecast
     */
    @GET("forecasts/v1/hourly/{num}hour/{locationKey}.json")
    @NotNull
    Observable<List<HourListBean>> requestHourlyForecast(
            @Path("num") @HourlyCastNum int hourStringNum,
            @Path("locationKey") @NotNull String locationKey,
            @Query("language") @NotNull String language,
            @Query("details") boolean metaData,
            @Query("metric") boolean closeMetric
    );

    /**
     * 2.2    逐天的天气预报 daily forecasts
     */
    @GET("forecasts/v1/daily/{num}day/{locationKey}.json")
    @NotNull
    Observable<DayDetailBean> requestDailyForecast(
            @Path("num") @DailyCastNum int dayStringNum,
            @Path("locationKey") @NotNull String locationKey,
            @Query("language") @NotNull String language,
            @Query("details") boolean metaData,
            @Query("metric") boolean closeMetric
    );

    /**
     * 2.3    逐一分钟的预报 minutes forecast
     */
    @GET("forecasts/v1/minute/1minute")
    @NotNull
    Observable<MinutesData> requestMinutes(
            @Query("q") @NotNull String q_point_lat_lon,
            @Query("language") @NotNull String language,
            @Query("details") boolean metaData);

    /**
     * current
     */

    /**
     * 3.1    历史天气
     * current condition historical
     */
    @GET("currentconditions/v1/{locationKey}/historical.json")
    @NotNull
    Observable<List<TodayParcelable>> requestHistoricalCurrentCondition(
            @Path("locationKey") @NotNull String locationKey,
            @Query("language") @NotNull String language,
            @Query("details") boolean metaData
    );

    /**
     * 3.2    历史天气
     * current condition historical 24
     */
    @GET("currentconditions/v1/{locationKey}/historical/24.json")
    @NotNull
    Observable<List<TodayParcelable>> requestHistoricalCurrentConditionBy24(
            @Path("locationKey") @NotNull String locationKey,
            @Query("language") @NotNull String language,
            @Query("details") boolean metaData
    );

    /**
     * 3.3    当前天气
     * current condition
     */
    @GET("currentconditions/v1/{locationKey}.json")
    @NotNull
    Observable<List<TodayParcelable>> requestCurrentCondition(
            @Path("locationKey") @NotNull String locationKey,
            @Query("language") @NotNull String language,
            @Query("details") boolean metaData
    );

    /**
     * 3.4 请求当前 condition 的 photo 信息
     * current condition
     */
    @GET("currentconditions/v1/{locationKey}.json")
    @NotNull
    Observable<List<TodayParcelable>> requestCurrentConditionWithPhoto(
            @Path("locationKey") @NotNull String locationKey,
            @Query("getPhotos") boolean metaData
    );

    /**
     * alerts
     */

    /**
     * 4.1 灾难性气象摸个重要的气象条件报警，如台风警告，寒潮警告
     * Alerts
     */
    @GET("alerts/v1/{locationKey}.json")
    @NotNull
    Observable<List<AlertBean>> requestAlert(
            @Path("locationKey") @NotNull String locationKey,
            @Query("language") @NotNull String language,
            @Query("details")boolean details
    );
    /**
     * indices
     */

    /**
     * 5.1 根据 group 请求天气指数数据
     * Indices
     */
    @GET("indices/v1/daily/{days}/{locationKey}")
    @NotNull
    Observable<List<IndicesBean>> requestIndicesByGroup(
            @Path("days") @NotNull @IndicesDay String days,
            @Path("locationKey") @NotNull String locationKey,
            @Query("language") @NotNull String language,
            @Query("details") boolean metaData
    );

    /**
     * aqi 空气质量
     */

    /**
     *    6.1   空气质量
     *
     *        current conditions（今日）
     *        请求 空气质量
     */
    @GET("airquality/v2/currentconditions/{locationKey}")
    @NotNull
    Observable<AqiDetailBean> requestAqiForecastsCurrentConditions(
            @Path("locationKey") @Nullable String locationKey,
            @Query("pollutants") boolean need_pollutants,
            @Query("language") @Nullable String language
    );

    /**
     * 6.2 获取空气质量预报 (Air Quality Hourly)
     */
    @GET("airquality/v2/forecasts/hourly/{num}hour/{locationKey}")
    @NotNull
    Observable<AqiForecastBean> requestAqiForecastsHourly(
            @Path("num") int num_before_after_days,
            @Path("locationKey") @Nullable String locationKey,
            @Query("pollutants") boolean need_pollutants,
            @Query("language") @Nullable String language
    );

    /**
     * 7.1 获取国家的行政区列表
     */
    @GET("locations/v1/adminareas/{countryCode}")
    @NotNull
    Observable<List<AdministrativeArea>> requestAdministrativeAreasList(
            @Path("countryCode") @NotNull String countryCode,
            @Query("offset") int offset,
            @Query("language") @NotNull String language
    );

    /**
     * 7.2 获取当前省份搜索结果
     */
    @GET("locations/v1/adminareas/{countryCode}/search")
    @NotNull
    Observable<List<AdministrativeArea>> requestAdministrativeAreasSearch(
            @Path("countryCode") @NotNull String countryCode,
            @Query("q") @NotNull String keyText,
            @Query("language") @NotNull String language
    );

    /**
     * 7.3 获取城市搜索结果
     */
    @GET("locations/v1/cities/{countryCode}/{adminCode}/search.json")
    @NotNull
    Observable<List<LocListBean>> requestCitySearch(
            @Path("countryCode") @NotNull String countryCode,
            @Path("adminCode") @NotNull String adminCode,
            @Query("q") @NotNull String keyword,
            @Query("language") @NotNull String language,
            @Query("details")boolean details,
            @Query("offset") int offset
    );

    /**
     * 7.4 获取国家搜索结果
     */
    @GET("locations/v1/countries/search")
    @NotNull
    Observable<List<CountryBean>> requestCounrtySearch(
            @Query("q") @NotNull String cityFirstWordText,
            @Query("language") @NotNull String language
    );

}
