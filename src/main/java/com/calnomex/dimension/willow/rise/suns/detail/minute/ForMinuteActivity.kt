/*
 * Hosts MinuteFragment for a MinutesData value. start puts the value, which may be null, into the
 * Intent under one key. onCreate copies it into a fresh Bundle under that same key, then swaps the
 * fragment into the layout. The content view must be set before the transaction, because the
 * replace targets a container view that has to exist in it.
 */
package com.calnomex.dimension.willow.rise.suns.detail.minute

import android.content.Context
import android.os.Bundle
import app.base.ActivityAwareFragment
import app.core.FragmentUtils
import app.ui.binding.ActivityContainerBinding
import live.weather.vitality.local.channel.forecast.R
import dagger.hilt.android.AndroidEntryPoint
import app.minute.ui.MinuteFragment

@AndroidEntryPoint
class ForMinuteActivity : Hilt_ForMinuteActivity() {
    override fun surtic() {

    }

    /**
     * Inflated on first access in onCreate. Null is passed as the parent, so the root is attached
     * only by setContentView.
     */
    private val binding by lazy { ActivityContainerBinding.inflate(layoutInflater, null, false) }

    companion object {
        fun start(context: Context, data: com.calnomex.dimension.willow.rise.suns.model.minute.MinutesData?) {
            try {
                val intent = android.content.Intent(
                    context,
                    ForMinuteActivity::class.java
                )
                intent.putExtra("argumentsKey", data)
                context.startActivity(intent)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        replaceFragment(
            FragmentUtils.createWithBundle(
                MinuteFragment::class.java, Bundle().also {
                    it.putParcelable(
                        "argumentsKey",
                        intent.getParcelableExtra<com.calnomex.dimension.willow.rise.suns.model.minute.MinutesData>("argumentsKey")
                    )
                })
        )
    }


    fun replaceFragment(baseFragment: ActivityAwareFragment?) {
        // A null fragment leaves whatever is already shown untouched.
        if (baseFragment == null) return
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // Replace removes any fragment already in the container, and the provideTag value lets it
        // be looked up later. commit is applied asynchronously, not before this method returns.
        ft.replace(R.id.container, baseFragment, baseFragment.provideTag())
        ft.commit()
    }
}
