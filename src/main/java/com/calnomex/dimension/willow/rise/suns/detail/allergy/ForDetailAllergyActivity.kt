/*
 * Receives a time zone, a location key and an index as Intent extras, and hosts
 * AllergyDetailFragment2 with the time zone and location key copied into its arguments Bundle. The
 * companion launch writes the extras under the same key constants that onCreate reads back, and
 * those keys are reused for the fragment arguments.
 */
package com.calnomex.dimension.willow.rise.suns.detail.allergy

import allergy.detail.AllergyDetailFragment2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import live.weather.vitality.local.channel.forecast.R
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import dagger.hilt.android.AndroidEntryPoint
import app.core.FragmentUtils

@AndroidEntryPoint
class ForDetailAllergyActivity : Hilt_ForDetailAllergyActivity() {

    private var timeZone: TimeZoneBean? = null
    private var index: Int = 0
    /**
     * getStringExtra returns null when the extra is missing, so this empty default becomes null in
     * that case.
     */
    private var locationKey: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        index = intent.getIntExtra(KEY_INDEX, 0)
        timeZone = intent.getParcelableExtra(KEY_TIMEZONE)
        locationKey = intent.getStringExtra(KEY_LOCATION_KEY)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val bundle = Bundle()
        bundle.putParcelable(KEY_TIMEZONE, timeZone)
        bundle.putString(KEY_LOCATION_KEY, locationKey)
        transaction.replace(R.id.container, FragmentUtils.createWithBundle(AllergyDetailFragment2::class.java, bundle), null)
        transaction.commit()
    }


    companion object {
        const val KEY_INDEX = "index"
        const val KEY_TIMEZONE = "timezone"
        /**
         * These keys are used both for the Intent extras and for the fragment Bundle, so changing
         * one affects both hops.
         */
        const val KEY_LOCATION_KEY = "locationKey"

        fun launch(context: Context, timeZoneBean: TimeZoneBean, adarpter_index: Int, locationKey: String?) {
            try {
                val intent = Intent(context, ForDetailAllergyActivity::class.java)
                intent.putExtra(KEY_INDEX, adarpter_index)
                intent.putExtra(KEY_TIMEZONE, timeZoneBean)
                intent.putExtra(KEY_LOCATION_KEY, locationKey)
                context.startActivity(intent)
            } catch (exception: Exception) {
            } catch (exception1: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
