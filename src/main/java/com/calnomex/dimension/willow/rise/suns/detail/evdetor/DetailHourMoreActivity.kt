/*
 * Opens a screen showing HourlyForecastFragment for one location. start packs a LocListBean into
 * the launching Intent, and onCreate reads it back under the same key and hands it to the fragment
 * factory.
 */
package com.calnomex.dimension.willow.rise.suns.detail.evdetor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.FragmentUtils
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DetailHourMoreActivity : Hilt_DetailHourMoreActivity() {

    override fun surtic() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(
            FragmentUtils.createWithParcelable(
                HourlyForecastFragment::class.java,
                intent.getParcelableExtra<LocListBean>("getParcelableArg")
            )
        )
    }

    companion object {
        /**
         * A failed launch is swallowed, and an OutOfMemoryError only requests garbage collection,
         * so the caller gets no signal either way.
         */
        fun start(context: Context, localtionBean: LocListBean) {
            try {
                val intent = Intent(
                    context,
                    DetailHourMoreActivity::class.java
                )
                intent.putExtra("getParcelableArg", localtionBean)
                context.startActivity(intent)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
