/*
 * Opens a screen whose onCreate places a new DrawerCityManagerFragment in the view with id
 * com.google.android.material.R.id.container. The companion start opens it from any Context.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DrawerCityManagerActivity : Hilt_DrawerCityManagerActivity() {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DrawerCityManagerActivity::class.java))
        }
    }

    public override fun surtic() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so any restored fragment in the container
        // is replaced by a new one. The commit is asynchronous.
        supportFragmentManager.beginTransaction().replace(com.google.android.material.R.id.container,
            FragmentUtils.create(DrawerCityManagerFragment::class.java),
            null).commit()

    }
}
