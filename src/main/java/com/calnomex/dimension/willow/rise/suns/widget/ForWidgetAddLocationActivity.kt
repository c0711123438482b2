/*
 * Lets the user choose which location a widget uses: a saved location from the list, the fixed key
 * "-1" from the find-me row, or a city added through CityManagerSearchActivity. The widget id
 * arrives as an int under the extra "getParcelableArg". Every choice ends in saveLocationAndPin,
 * which stores the key for that id through SettingsManager, returns the key under the same extra
 * name, may request pinning and closes. The list comes from LocationViewModel's LiveData and is
 * passed straight to the adapter.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.core.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.notification.LocationListAdapter
import app.notification.LocationViewModel
import app.settings.SettingsManager
import app.ui.binding.ActivityWidgetSelectLocationBinding
import com.calnomex.dimension.willow.rise.suns.locations.CityManagerSearchActivity
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.calnomex.dimension.willow.rise.suns.settings.widget.WidgetThemeFragment

@AndroidEntryPoint
class ForWidgetAddLocationActivity : Hilt_ForWidgetAddLocationActivity() {

    private val binding: ActivityWidgetSelectLocationBinding by lazy { inflateBinding() }

    /**
     * Passed when opening CityManagerSearchActivity, though onActivityResult accepts any OK result
     * carrying a key, whatever its request code.
     */
    val requestCode = 1001

    lateinit var viewModel: LocationViewModel
    val adapter = LocationListAdapter()

    /**
     * -1 means no id: the getIntExtra default is -1, so a missing extra ends the activity in
     * onCreate.
     */
    var widgetId: Int = -1

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        viewModel = ViewModelProvider(this)[LocationViewModel::class.java]

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 获取传递的 WidgetId

        widgetId = intent.
        getIntExtra("getParcelableArg", -1)

        if (
            widgetId ==
            -1
        ) {
            finish() // 参数无效，退出 Activity
            // Returning here skips attaching click listeners and the observer for an activity that
            // is already finishing.
            return
        }

        // 绑定按钮点击事件
        binding.findMeLayout.
        setDebouncedClickListener { onFindMeClicked() }
        binding.addCityButton.
        setDebouncedClickListener { onAddCityClicked() }

        // 初始化数据
        val recyclerView = binding.recyclerView
        // Tapping a row saves that row's location key.
        adapter.listener = { onLocationSelected(it) }
        recyclerView.adapter = adapter

        observeData()
    }


    private fun inflateBinding(): ActivityWidgetSelectLocationBinding {
        return ActivityWidgetSelectLocationBinding.inflate(layoutInflater, null, false)
    }

    private fun observeData() {

        // Each emission replaces the whole adapter list, and updates follow this activity's
        // lifecycle.
        viewModel.locationsData.observe(this) {
            updateList(it)
        }
    }

    /**
     * Uses the fixed key "-1" instead of a key taken from the list.
     */
    private fun onFindMeClicked() {
        // 保存位置逻辑
        saveLocationAndPin("-1")
    }

    private fun onAddCityClicked() {
        CityManagerSearchActivity.startForResult(this, requestCode)
    }

    private fun onLocationSelected(location: LocationListParcelable) {
        // 保存位置逻辑
        saveLocationAndPin(location.key)
    }

    private fun updateList(list: List<LocationListParcelable>) {
        adapter.data = list
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            // 从 Intent 中获取数据
            val locationKey = data.
            getStringExtra("getParcelableArg")

            if (locationKey != null) {
                saveLocationAndPin(locationKey)
            }
        }
    }

    /**
     * Stores the key first, then sets the result, then attempts pinning, then finishes, so the
     * stored key and the result stand even if pinning throws.
     */
    fun saveLocationAndPin(key: String) {
        // 保存 Key 到配置
        SettingsManager.setWelcomeValue(widgetId, key)

        // 设置返回结果
        setResult(
            RESULT_OK,
            Intent().putExtra("getParcelableArg", key)
        )

        val activity = this

        try {
            val intent = this.intent
            if (intent != null) {
                // Pinning needs a provider class under KEY_WIDGET_CLASS, and the intent built by
                // launch does not add one, so that path only stores and returns the key.
                val widgetProvider = intent.getSerializableExtra(WidgetThemeFragment.KEY_WIDGET_CLASS)
                if (widgetProvider != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(activity)
                    val myProvider =
                        ComponentName(activity, widgetProvider as Class<out AppWidgetProvider>)
                    // Built with alpha 0 and no config, so only the key is passed to the callback.
                    val successCallback =
                        AppWidgetReceiver.createPendingIntent(
                            activity,
                            0f,
                            null,
                            key
                        )
                    // Pin requests exist only from API 26, and the activity finishes either way.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
                    }
                }
            }
        } catch (e: Throwable) {
            e.
            printStackTrace()
        }

        finish()
    }

    override fun surtic() {}

    companion object {

        /**
         * ForABGWidgetConfigActivity checks its result against this value before reading the
         * returned key.
         */
        const val REQUEST_CODE: Int = 2

        fun launch(
            activity: FragmentActivity,
            widgetId: Int
        ) {
            val intent =
                Intent(
                    activity,
                    ForWidgetAddLocationActivity::class.java
                )
            // The int widget id goes under the same extra name that the result later uses for the
            // string location key.
            intent.putExtra("getParcelableArg", widgetId)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
