/*
 * Hosts CityManagerSearchFragment as its content and, when a result for request code 0x1e comes
 * back OK with a "mapshownamestr" extra, asks CityViewModel to locate that city from the returned
 * latitude and longitude. Callers open it through the companion launchers, either plainly or for a
 * result. The locate call is bound to this activity's lifecycle through LifecycleBinder, its
 * success is ignored and its error is only printed.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.city.CityViewModel
import app.core.FragmentUtils
import app.event.LifecycleBinder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CityManagerSearchActivity : Hilt_CityManagerSearchActivity() {

    /**
     * Assigned only inside onActivityResult, which is also its only reader, so it stays
     * uninitialized until a result arrives.
     */
    private lateinit var viewModel: CityViewModel

    public override fun surtic() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(FragmentUtils.create(CityManagerSearchFragment::class.java))


    }

    public override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Fetched on every result. ViewModelProvider returns the same activity-scoped instance
        // each time.
        viewModel = ViewModelProvider(this)[CityViewModel::class.java]
        if (requestCode == 0x1e && resultCode == Activity.RESULT_OK && intent != null) {
            val shownamestr = intent.getStringExtra("mapshownamestr")
            if (null != shownamestr) {
                // A missing coordinate falls back to 0.0. Each value goes through Double.toString,
                // so 12.5 becomes "12.5".
                viewModel.locateCity(intent.getDoubleExtra("maplatfloat", 0.0).toString(),
                    intent.getDoubleExtra("maplonfloat", 0.0).toString(),
                    shownamestr).compose(LifecycleBinder.bindToLifecycle(this))
                    .subscribe({ }, { it.printStackTrace() })
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CityManagerSearchActivity::class.java))
        }

        /**
         * Any Exception is swallowed and an OutOfMemoryError only triggers System.gc(), so the
         * caller gets no sign that the launch failed. The result goes to the fragment's
         * onActivityResult.
         */
        fun startForResult(fragment: Fragment, requestCode: Int) {
            try {
                fragment.startActivityForResult(Intent(fragment.activity, CityManagerSearchActivity::class.java),
                    requestCode)
            } catch (ignored: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }

        /**
         * Same swallowing as the fragment overload, but the result is delivered to the activity.
         */
        fun startForResult(activity: FragmentActivity, requestCode: Int) {
            try {
                activity.startActivityForResult(Intent(activity, CityManagerSearchActivity::class.java),
                    requestCode)
            } catch (ignored: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
