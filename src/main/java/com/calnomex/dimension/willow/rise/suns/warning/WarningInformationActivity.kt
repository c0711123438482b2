/*
 * Opens the screen for a weather alert. start() puts an AlertBean and a LocListBean into the
 * launching Intent. onCreate copies both into the Bundle of a WarningInformationFragment, using
 * the same keys, and shows that fragment. A caller must launch through start(), or set both extras
 * itself, for the fragment to get its data.
 */
package com.calnomex.dimension.willow.rise.suns.warning

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calnomex.dimension.willow.rise.suns.model.alerts.AlertBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import app.core.FragmentUtils
import app.injection.WarningInformationFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WarningInformationActivity : Hilt_WarningInformationActivity() {

    /**
     * 已经创建
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(
            FragmentUtils.createWithBundle(
                WarningInformationFragment::class.java,
                Bundle().apply {
                    // The "getParcelableArg" key has to match the key used in start(). A missing
                    // extra is forwarded as null instead of failing here.
                    putParcelable(
                        "getParcelableArg",
                        intent.getParcelableExtra("getParcelableArg")
                    )
                    putParcelable(
                        LOCATION_KEY,
                        intent.getParcelableExtra(LOCATION_KEY)
                    )
                }
            )
        )
    }

    override fun surtic() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        const val LOCATION_KEY = "location"

        /**
         * The location goes under LOCATION_KEY and the alert under "getParcelableArg", the pair
         * onCreate reads back.
         */
        fun start(context: Context, locationModel: LocListBean, alertModel: AlertBean) {
            val intent = Intent(context, WarningInformationActivity::class.java)
            intent.putExtra("getParcelableArg", alertModel)
            intent.putExtra(LOCATION_KEY, locationModel)
            context.startActivity(intent)
        }

    }
}
