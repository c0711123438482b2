/*
 * Forwards one Parcelable location argument from the starting Intent into the arguments of an
 * AqiMoreFragment, which is then shown through replaceFragment. The companion launch builds that
 * Intent from a LocListBean.
 */
package com.calnomex.dimension.willow.rise.suns.detail.aqi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.aqi.AqiMoreFragment
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import dagger.hilt.android.AndroidEntryPoint
import app.core.FragmentUtils

@AndroidEntryPoint
class AqiMoreActivity : Hilt_AqiMoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = Bundle()
        // The Intent extra and the fragment argument both use the key "getParcelableArg", the same
        // key launch writes. If the extra is absent, null is stored under that key.
        bundle.putParcelable("getParcelableArg", intent.getParcelableExtra("getParcelableArg"))

        replaceFragment(FragmentUtils.createWithBundle(AqiMoreFragment::class.java, bundle))
    }


    companion object {
        fun launch(context: Context, localtionBean: LocListBean) {
            try {
                val intent = Intent(context, AqiMoreActivity::class.java)
                intent.putExtra("getParcelableArg", localtionBean)
                context.startActivity(intent)
            } catch (exception: Exception) {
            } catch (exception1: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
