package com.calnomex.dimension.willow.rise.suns.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.FragmentUtils
import app.settings.SettingsFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The settings screen: hosts SettingsFragment in the container activity's frame.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    companion object {
        fun launch(context: Context) {
            // The intent adds no FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context.
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    public override fun surtic() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the restored fragment is kept; only a fresh start adds one.
        if (savedInstanceState == null) {
            addFragment(FragmentUtils.create(SettingsFragment::class.java))
        }
    }
}
