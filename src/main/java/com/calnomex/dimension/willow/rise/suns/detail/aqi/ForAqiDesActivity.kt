/*
 * Shows an AqiDesFragment inside a layout inflated through AqiDetailBinding, with the layout's
 * toolbar acting as the action bar. onCreate sets the content view, queues the fragment
 * transaction and then sets up the toolbar and a dark overlay whose visibility follows
 * SettingsManager's background type.
 */
package com.calnomex.dimension.willow.rise.suns.detail.aqi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.aqi.AqiDesFragment
import app.ui.binding.AqiDetailBinding
import dagger.hilt.android.AndroidEntryPoint
import live.weather.vitality.local.channel.forecast.R
import app.settings.SettingsManager
import app.core.FragmentUtils

@AndroidEntryPoint
class ForAqiDesActivity : Hilt_ForAqiDesActivity() {

    /**
     * This is lazy, so the layout is inflated on its first access in onCreate, once the Activity
     * has a layoutInflater.
     */
    val binding by lazy { AqiDetailBinding.inflate(layoutInflater, null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fl_base_activity, FragmentUtils.create(AqiDesFragment::class.java), null)
        transaction.commit()

        initViews()
    }


    private fun initViews() {

        setSupportActionBar(binding.toolbarView)
        // supportActionBar is read only after the toolbar is installed, so the up arrow is applied
        // to that toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Types 3, 4, 5 and 8 show the dark view, while 0 to 2, 6 and 7 hide it. Any other value
        // leaves the visibility set in the layout.
        when (SettingsManager.getBgType()) {
            0 -> binding.viewThemeDark.visibility = View.GONE
            1 -> binding.viewThemeDark.visibility = View.GONE
            2 -> binding.viewThemeDark.visibility = View.GONE
            3 -> binding.viewThemeDark.visibility = View.VISIBLE
            4 -> binding.viewThemeDark.visibility = View.VISIBLE
            5 -> binding.viewThemeDark.visibility = View.VISIBLE
            6 -> binding.viewThemeDark.visibility = View.GONE
            7 -> binding.viewThemeDark.visibility = View.GONE
            8 -> binding.viewThemeDark.visibility = View.VISIBLE
        }
    }


    companion object {
        fun launch(activity: Context) {
            val intent = Intent(activity, ForAqiDesActivity::class.java)

            activity.startActivity(intent)
        }
    }
}
