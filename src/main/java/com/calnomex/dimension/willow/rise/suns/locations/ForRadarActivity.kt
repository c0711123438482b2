/*
 * Hosts the radar screen for one saved location. `start` packs the LocListBean into the launch
 * intent. `onCreate` reads it back and hands it to a ForFeatureContainerFragment placed in
 * R.id.container, wrapped by FragmentUtils.createWithParcelable.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.core.FragmentUtils
import app.ui.binding.RadarActivityBinding
import live.weather.vitality.local.channel.forecast.R
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForRadarActivity : Hilt_ForRadarActivity() {
    companion object {
        private const val KEY_LOCATION = "KEY_LOCATION"

        /**
         * Returns without launching when bean is null, so every launch through here carries the
         * extra.
         */
        fun start(context: Context, bean: LocListBean?) {
            if (bean == null) return
            val intent = Intent(context, ForRadarActivity::class.java)
            intent.putExtra(KEY_LOCATION, bean)
            context.startActivity(intent)
        }
    }

    private lateinit var bean: LocListBean


    /**
     * Inflated with no parent on first access, which happens in setContentView.
     */
    private  val binding :RadarActivityBinding by lazy { RadarActivityBinding.inflate(layoutInflater, null, false) }

    private lateinit var viewModel:ForRadarViewModel

    override fun surtic() {
     }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(ForRadarViewModel::class.java)

        // The non-null assertion throws if the activity was started without the extra, for example
        // by an intent built outside `start`.
        bean = intent.getParcelableExtra(KEY_LOCATION)!!;

        supportFragmentManager.beginTransaction().replace(R.id.container, FragmentUtils.createWithParcelable(
            ForFeatureContainerFragment::class.java, bean)).commit();
    }




}
