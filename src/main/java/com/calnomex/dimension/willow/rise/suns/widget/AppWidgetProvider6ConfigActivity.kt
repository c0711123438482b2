/*
 * Lets the user pick which location a widget shows, then stores that choice and may ask the
 * launcher to pin the widget. onCreate reads the widget id from a configure intent and then lists
 * saved locations. The find-me row, a list entry and a city returned from search all funnel into
 * saveAndPinWidget. That method stores the key, refreshes the widget, hands the key to
 * AppWidgetReceiver for a pin request when the intent names a widget class, and always finishes.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ActivityWidgetSelectLocationBinding
import app.chart.ActivityAdHelper
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork
import com.calnomex.dimension.willow.rise.suns.settings.widget.WidgetThemeFragment
import app.core.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.notification.LocationListAdapter
import app.notification.LocationViewModel
import app.settings.SettingsManager
import startup.AppInitializer

/**
 * Widget 6 位置Activity
 * 用于为Widget 6选择位置
 */
@AndroidEntryPoint
class AppWidgetProvider6ConfigActivity : Hilt_AppWidgetProvider6ConfigActivity() {

    private val binding: ActivityWidgetSelectLocationBinding by lazy {
        ActivityWidgetSelectLocationBinding.inflate(layoutInflater)
    }

    lateinit var viewModel: LocationViewModel

    val adapter = LocationListAdapter()

    /**
     * Starts at -1, not AppWidgetManager.INVALID_APPWIDGET_ID (0), and keeps that value unless a
     * configure intent supplies one.
     */
    var widgetId = -1

    /**
     * Passed to the city search screen, though onActivityResult does not compare request codes.
     */
    val requestCode = 1001

    fun readWidgetId() {
        val intent = intent
        // Reporting RESULT_OK with the id right away means the launcher keeps the widget even if
        // the user leaves without choosing. Any other launch finishes the screen, but onCreate
        // still runs to its end.
        if (intent != null && intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE) {
            widgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId
            )
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            )
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppInitializer.enable(this)
        super.onCreate(savedInstanceState)

        ActivityAdHelper.from(this)?.prepare()

        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[LocationViewModel::class.java]
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        readWidgetId()

        // The find-me row saves the literal key "-1" rather than a location's key.
        binding.findMeLayout.setDebouncedClickListener { saveAndPinWidget("-1") }
        binding.addCityButton.setDebouncedClickListener {
            CityManagerSearchActivity.startForResult(
                this, requestCode
            )
        }

        // Setup RecyclerView
        binding.recyclerView.adapter = adapter
        adapter.listener = { loc ->
            saveAndPinWidget(loc.key)
        }

        viewModel.locationsData.observe(this) { adapter.data = it }
    }

    override fun surtic() {
    }

    fun saveAndPinWidget(key: String) {
        // Stored before the id check below, so this happens for every choice.
        SettingsManager.setWelcomeValue(widgetId, key)

        // Update the widget immediately
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Only an id other than 0 gets the result and an immediate TYPE_BOTH refresh.
            setResult(Activity.RESULT_OK, Intent().putExtra("getParcelableArg", widgetId))
            RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, widgetId)
        }

        try {
            // create pending-intents
            val intent = intent
            if (intent != null) {
                val widgetClass =
                    intent.getSerializableExtra(WidgetThemeFragment.KEY_WIDGET_CLASS)
                if (widgetClass != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(this)
                    val myWidget = ComponentName(this, widgetClass as Class<*>)
                    // Alpha 0 and a null config are stashed with the key. Once the pin succeeds,
                    // AppWidgetReceiver stores only the location key and skips saving alpha.
                    val successCallback =
                        AppWidgetReceiver.createPendingIntent(this, 0f, null, key)

                    // Pin the widget (requestPinAppWidget needs API 26)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Below API 26 no pin request is made and the screen just finishes. No
                        // extras bundle is passed.
                        appWidgetManager.requestPinAppWidget(
                            myWidget, null, successCallback
                        )
                    }

                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // on click 之后  关闭
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // The search result carries the chosen key as a string extra named "getParcelableArg". A
        // cancelled result or a missing key leaves the screen open.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val key = intent.getStringExtra(
                "getParcelableArg"
            )
            if (key != null) {
                saveAndPinWidget(key)
            }
        }
    }
}
