/*
 * Base screen for setting a home-screen widget's background transparency. A subclass supplies the
 * title, the preview image, the config object and any extra layout. This class reads the widget id
 * from the configure intent and shows a seek bar that drives a live preview. It then saves the
 * alpha and can ask the launcher to pin the widget. Control runs onCreate → readWidgetId →
 * setupViews, then either Done calls saveAndPin with an empty key, or the location button opens
 * ForWidgetAddLocationActivity, whose returned key reaches saveAndPin through onActivityResult.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.calnomex.dimension.willow.rise.suns.base.BaseActivity
import androidx.constraintlayout.widget.ConstraintSet
import app.chart.ActivityAdHelper
import app.core.setDebouncedClickListener
import app.ui.binding.AppWidgetImgBinding
import startup.AppInitializer
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork
import com.calnomex.dimension.willow.rise.suns.settings.widget.WidgetThemeFragment
import com.calnomex.dimension.willow.rise.suns.widget.ForAppWidgetConfig.ClassicWidgetConfig
import java.util.Locale

abstract class ForABGWidgetConfigActivity : BaseActivity() {

    /**
     * Inflated with no parent on first access, which is the setContentView call in onCreate.
     */
    val binding: AppWidgetImgBinding by lazy { inflateBinding() }

    /**
     * Keeps INVALID_APPWIDGET_ID when the intent is not a configure request, and saveAndPin checks
     * for that value before saving.
     */
    var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Background alpha in the 0..1 range, shared by the seek bar, the preview and the saved value.
     */
    private var alpha: Float = 1f

    /**
     * Assigned in onCreate before setupViews, so the later non-null assertions depend on that
     * order.
     */
    var config: ClassicWidgetConfig? = null

    val constraintSet = ConstraintSet()

    /**
     * 子类必须实现的方法：提供标题 ID
     */
    abstract fun getTitleResId(): Int

    /**
     * 子类必须实现的方法：创建配置对象
     */
    abstract fun createWidgetConfig(): ClassicWidgetConfig

    /**
     * 子类实现的方法：提供预览图片资源 ID
     */
    @DrawableRes
    abstract fun getPreviewResId(): Int

    /**
     * 子类实现的方法：设置特定 UI 内容
     */
    abstract fun setupContent()


    override fun onCreate(savedInstanceState: Bundle?) {
        AppInitializer.initialize(this)
        super.onCreate(savedInstanceState)
        ActivityAdHelper.get(this)?.attach()

        setContentView(binding.root)

        config = createWidgetConfig()

        readWidgetId()
        setupViews()
    }

    private fun inflateBinding(): AppWidgetImgBinding {
        return AppWidgetImgBinding.inflate(layoutInflater, null, false)
    }

    private fun readWidgetId() {
        val intent = intent
        if (intent != null && AppWidgetManager.ACTION_APPWIDGET_CONFIGURE == intent.action) {
            appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )
            // Reporting RESULT_OK immediately means the widget host keeps the widget even if the
            // user leaves without pressing Done.
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        } else {
            // finish does not end onCreate, so setupViews still runs after this with the invalid
            // id.
            finish()
        }
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { it.setDisplayHomeAsUpEnabled(true) }

        // Clone first so constraintSet starts from the inflated layout, let setupContent change
        // it, then applyTo writes those changes back.
        constraintSet.clone(binding.constraintLayout)
        binding.imgPreview.setImageResource(getPreviewResId())

        setupContent() // 调用子类实现的内容设置

        constraintSet.applyTo(binding.constraintLayout)

        alpha = config!!.loadAlpha(appWidgetId)
        updatePreview()

        // Restored before the listener is attached, so this does not go through onProgressChanged;
        // a stored 0.37 gives progress 37.
        binding.seekBarAlpha.progress = (alpha * 100).toInt()
        binding.seekBarAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 0..100 is scaled to 0..1, so 45 becomes 0.45 and the label shows 45%.
                updateAlpha(progress / 100f)
                refreshPreview()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.btnDone.setDebouncedClickListener { onDoneClicked() }
        binding.btnLocation.setDebouncedClickListener { onLocationClicked() }
    }

    private fun onDoneClicked() {
        saveAndPin("")
    }

    private fun onLocationClicked() {
        ForWidgetAddLocationActivity.launch(this, appWidgetId)
    }

    private fun updateAlpha(value: Float) {
        alpha = value
    }

    private fun refreshPreview() {
        updatePreview()
    }

    private fun updatePreview() {
        // toInt truncates, so 0.999 displays as 99%.
        val percent = (alpha * 100).toInt()
        binding.tvAlphaPercent.text = String.format(Locale.getDefault(), "%d%%", percent)
        binding.imgPreview.alpha = alpha
    }

    private fun saveAndPin(key: String) {
        // Without a real id nothing is saved or refreshed, but the pin request below is still
        // attempted.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            config!!.saveAlpha(appWidgetId, alpha)
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, appWidgetId)
        }

        try {
            val intent = intent
            if (intent != null) {
                // Pinning happens only if the starting intent carries a provider class under
                // KEY_WIDGET_CLASS, and the catch absorbs a failed cast.
                val widgetProvider = intent.getSerializableExtra(WidgetThemeFragment.KEY_WIDGET_CLASS)
                if (widgetProvider != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(this)
                    val myProvider = ComponentName(this, widgetProvider as Class<out AppWidgetProvider>)

                    val successCallback = AppWidgetReceiver.createPendingIntent(
                        this,
                        alpha,
                        config!!,
                        key)

                    // requestPinAppWidget exists only from API 26, and on older versions the
                    // activity still finishes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        appWidgetManager.requestPinAppWidget(
                            myProvider,
                            null,
                            successCallback
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the location key that ForWidgetAddLocationActivity returns under the same extra
        // name it received the widget id with.
        if (requestCode == ForWidgetAddLocationActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            val key = data.getStringExtra("getParcelableArg")
            if (key != null) {
                saveAndPin(key)
            }
        }
    }

    override fun surtic() {}

    override fun onBackPressed() {
        try {
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // runCatching is inline, so return true exits this method, and exceptions fall through to
        // the superclass call.
        runCatching {
            val id = item.itemId
            if (id == android.R.id.home || id == com.google.android.material.R.id.home) {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
