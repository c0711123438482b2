/*
 * Opens a screen whose only content is a HomeCityManagerFragment placed in the container view, and
 * offers a companion helper that starts it from any Context.
 */
package com.calnomex.dimension.willow.rise.suns.citymanager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.citymanager.HomeCityManagerFragment
import live.weather.vitality.local.channel.forecast.R
import dagger.hilt.android.AndroidEntryPoint
import app.core.FragmentUtils

@AndroidEntryPoint
class CityManagerListActivity : Hilt_CityManagerListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // This runs on every onCreate, including recreation after a configuration change, so a
        // fragment restored by the framework is swapped for a new instance.
        transaction.replace(R.id.container, FragmentUtils.create(HomeCityManagerFragment::class.java), null)
        transaction.commit()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, CityManagerListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
