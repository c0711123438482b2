/*
 * Shows a map search screen: start launches this activity for a result, and onCreate puts a
 * MapSearchFragment, built through FragmentUtils.create, in its content.
 */
package com.calnomex.dimension.willow.rise.suns.viewmap

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.city.MapSearchFragment
import app.core.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForMapSearchActivity : Hilt_ForMapSearchActivity() {
    override fun surtic() {
    }

    companion object {
        /**
         * The request code i comes back to the calling activity's onActivityResult.
         */
        fun start(activity: FragmentActivity, i: Int) {
            // Any Exception from the launch is caught and dropped, so start returns without
            // launching; an OutOfMemoryError asks for a garbage collection instead.
            try {
                activity.startActivityForResult(
                    Intent(
                        activity, ForMapSearchActivity::class.java
                    ),
                    i
                )
            } catch (e: java.lang.Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        replaceFragment(FragmentUtils.create(MapSearchFragment::class.java))
    }

}
