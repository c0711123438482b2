/*
 * Opens a screen that shows DayForecastFragment for one location. start() stores a LocListBean
 * under the "getParcelableArg" extra, and onCreate reads it back and hands it to the fragment
 * factory.
 */
package com.calnomex.dimension.willow.rise.suns.detail.daypreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import app.core.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint
import app.dayforecast.DayForecastFragment

@AndroidEntryPoint
class DetailDayMoreActivity : Hilt_DetailDayMoreActivity() {
    companion object {
        fun start(context: Context, location: LocListBean) {
            // Launch exceptions are swallowed without notice; an OutOfMemoryError only requests
            // garbage collection.
            try {
                context.startActivity(
                    Intent(
                        context,
                        DetailDayMoreActivity::class.java
                    ).apply {
                        putExtra("getParcelableArg", location)
                    }
                )
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is read under the same key start() wrote, and the nullable result goes to
        // createWithParcelable unchecked.
        val fragment = FragmentUtils.createWithParcelable(
            DayForecastFragment::class.java,
            intent.getParcelableExtra("getParcelableArg")
        )
        replaceFragment(fragment)
    }

    override fun surtic() {
    }
}
