/*
 * Base activity that shows a container layout and places ActivityAwareFragment instances into its
 * container view, keyed by each fragment's provideTag value.
 */
package com.calnomex.dimension.willow.rise.suns.base

import android.os.Bundle
import app.base.ActivityAwareFragment
import app.ui.binding.ActivityContainerBinding
import live.weather.vitality.local.channel.forecast.R

abstract class ForContainerActivity : BaseActivity() {


    /**
     * Inflated on first access, which happens in onCreate when it becomes the content view, so the
     * container exists before fragments are added.
     */
    private val binding: ActivityContainerBinding by lazy {
        ActivityContainerBinding.inflate(layoutInflater, null, false)
    }


    fun addFragment(fragment: ActivityAwareFragment?) {
        fragment?.let {
            // A fragment whose tag is already present is not added again, and a null argument does
            // nothing.
            if (supportFragmentManager.findFragmentByTag(it.provideTag()) == null) {

                val transaction = supportFragmentManager.beginTransaction()

                transaction.add(R.id.container, it, it.provideTag())

                transaction.commit()

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }




    fun replaceFragment(fragmentNew: ActivityAwareFragment?) {
        fragmentNew?.let {
            // Unlike addFragment, this skips the tag check and removes whatever fragments
            // currently sit in the container.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.container, it, it.provideTag()
            )
            transaction.commit()
        }
    }

    override fun surtic() {}

}
