/*
 * Wraps either the device's current location or a user-chosen city into one shape for display, and
 * type records which one it is. Only the LocationListParcelable constructor sets a location key
 * and cityModel. Because of that, time zone lookups for current-location entries fall back to the
 * device zone.
 */
package com.calnomex.dimension.willow.rise.suns.model

import com.calnomex.dimension.willow.rise.suns.locations.ForWeatherLocType
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import java.util.TimeZone

class WrapCityBean {
    // 0 = current location, 1 = chosen city
    @ForWeatherLocType
    val type: Int

    val cityName:String?
    val adminName:String?
    val locationKey: String?
    var cityModel: LocationListParcelable? = null
    constructor(){
        type = 0
        cityName = null
        adminName = null
        locationKey = null
    }
    /**
     * Counts as the current location even when bean is null, and the location key stays null.
     */
    constructor(bean: LocListBean?){
        type = 0
        if(null != bean){
            cityName = bean.locationName
            adminName = bean.adminName
            locationKey = null
        }else{
            cityName = null
            adminName = null
            locationKey = null
        }
    }
    constructor(cityModel: LocationListParcelable){
        type = 1
        cityName = cityModel.localizedName
        adminName = cityModel.administrativeName
        locationKey = cityModel.key
        this.cityModel = cityModel
    }

    fun getTimeZoneId(): String {
        return cityModel?.timeZone?.name ?: TimeZone.getDefault().id
    }

    fun isCurrentLocaltion():Boolean{
        return type == 0
    }
}
