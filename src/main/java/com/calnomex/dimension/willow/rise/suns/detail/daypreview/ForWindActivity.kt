/*
 * Opens a wind detail screen for one day. start() sends the day bean, the hourly forecast list,
 * the time zone and an optional location key as Intent extras. onCreate reads them back, builds a
 * Bundle for ForWindFragment and places that fragment in the container view.
 */
package com.calnomex.dimension.willow.rise.suns.detail.daypreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.ActivityAwareFragment
import app.ui.binding.ActivityContainerBinding
import live.weather.vitality.local.channel.forecast.R
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import app.core.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint
import dayforecast.ForWindFragment

@AndroidEntryPoint
class ForWindActivity: Hilt_ForWindActivity() {
    companion object {

        /**
         * The fragment Bundle in onCreate uses string literals equal to these constants, so both
         * sides have to change together.
         */
        const val DAILY_LIST_KEY = "dailyList"
        const val HOUR_LIST_KEY = "hourList"
        const val TIMEZONE_KEY = "timezone"
        const val LOCATION_KEY = "locationKey"

        fun start(
            context: Context,
            timeZoneBean: TimeZoneBean,
            dailyList: DayDetailBean,
            hourList: List<HourListBean>,
            locationKey: String?,
        ) {
            // If launching throws an Exception, it is discarded and the caller gets no failure
            // signal; an OutOfMemoryError only asks for garbage collection.
            try {
                context.startActivity(
                    Intent(
                        context,
                        ForWindActivity::class.java
                    ).apply {
                        putExtra(DAILY_LIST_KEY, dailyList)
                        putExtra(HOUR_LIST_KEY, ArrayList(hourList))
                        putExtra(TIMEZONE_KEY, timeZoneBean)
                        putExtra(LOCATION_KEY, locationKey)
                    }
                )
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    /**
     * Inflated on first access in onCreate, once layoutInflater can be used.
     */
    private val binding by lazy { ActivityContainerBinding.inflate(layoutInflater, null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view set here holds R.id.container, so it has to exist before replaceFragment runs.
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Each !! throws NullPointerException if the matching extra is absent; the location key
        // alone is allowed to be null.
        val hourListBean = intent.getParcelableArrayListExtra<HourListBean>(HOUR_LIST_KEY)!!
        val timezoneBean = intent.getParcelableExtra<TimeZoneBean>(TIMEZONE_KEY)!!
        val dailyListBean = intent.getParcelableExtra<DayDetailBean>(DAILY_LIST_KEY)!!
        val locBtTrip = intent.getStringExtra(LOCATION_KEY)

        val dailyFragment = FragmentUtils.createWithBundle(
            ForWindFragment::class.java,
            Bundle().apply {
                putString("locationKey", locBtTrip)
                putParcelable("timezone", timezoneBean)
                // The fragment gets only the dailyForecasts of the one DayDetailBean, copied into
                // an ArrayList.
                putParcelableArrayList("dailyList", ArrayList(dailyListBean.dailyForecasts))
                putParcelableArrayList("hourList", hourListBean)
            }
        )

        replaceFragment(dailyFragment)
    }

    fun replaceFragment(fragment: ActivityAwareFragment?) {
        if (fragment == null) return
        // commit() does not run the replace right away, and the tag from provideTag() lets the
        // fragment be found later; a null fragment is skipped.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, fragment.provideTag()).commit()
    }

    override fun surtic() {
    }
}
