/*
 * Shared flow for the classic widget configuration screens: subclasses supply the preview
 * drawable, a ClassicWidgetConfig and the preview constraints. onCreate creates the config, reads
 * the widget id, then builds the views, and the seek bar edits a 0–1 alpha that tints the preview
 * black. Done, or a location key returned with request code 2, ends in saveAndPinWidget. That
 * method saves alpha for a valid id, refreshes the widget, hands alpha, config and key to
 * AppWidgetReceiver for a pin request, and finishes.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.calnomex.dimension.willow.rise.suns.base.BaseActivity
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.ActivityAppwidgetConfigBinding
import app.chart.ActivityAdHelper
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork
import com.calnomex.dimension.willow.rise.suns.settings.widget.WidgetThemeFragment
import app.core.setDebouncedClickListener
import java.util.Locale
import notification.WidgetType
import androidx.annotation.DrawableRes
import startup.AppInitializer

/**
 * 小组件配置 Activity
 */
abstract class AppWidgetProviderConfigActivity : BaseActivity() {

    // ==================== View Binding ====================

    private val binding: ActivityAppwidgetConfigBinding by lazy {
        ActivityAppwidgetConfigBinding.inflate(layoutInflater)
    }

    /**
     * Public so a subclass's setupPreview can edit it. It only affects the layout through the
     * clone and applyTo calls in setupViews.
     */
    val constraintSet = ConstraintSet()

    // ==================== 小组件属性 ====================

    private var widgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID

    /**
     * A fraction from 0 to 1; the seek bar sets it as progress divided by 100.
     */
    private var alpha: Float = 0f

    /**
     * Null until onCreate fills it from createWidgetConfig; the !! uses below rely on that having
     * run first.
     */
    private var widgetConfig: ForAppWidgetConfig.ClassicWidgetConfig? = null

    // ==================== 生命周期 ====================

    override fun onCreate(savedInstanceState: Bundle?) {
        // 在super onCreate之前进行初始化
        AppInitializer.enable(this)
        super.onCreate(savedInstanceState)

        ActivityAdHelper.from(this)?.prepare()

        // 设置内容视图
        setContentView(binding.root)

        // 初始化Widget配置
        widgetConfig = createWidgetConfig()

        // readWidgetId must run before setupViews, because setupViews loads the stored alpha for
        // widgetId.
        readWidgetId()
        setupViews()
    }

    override fun surtic() {
    }

    // ==================== 抽象方法 ====================

    /**
     * 获取预览图片资源ID
     */
    @DrawableRes
    abstract fun getLayoutResId(): Int

    /**
     * 创建Widget配置
     */
    abstract fun createWidgetConfig(): ForAppWidgetConfig.ClassicWidgetConfig

    /**
     * 获取Widget类型
     */
    @WidgetType
    abstract fun getWidgetType(): Int

    /**
     * 设置预览视图
     */
    abstract fun setupPreview()

    // ==================== 初始化方法 ====================

    private fun readWidgetId() {
        val intent = intent
        if (intent != null && intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE) {
            widgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId
            )
            // RESULT_OK is reported at once, so the launcher keeps the widget even if the user
            // backs out. A launch without the configure action finishes the screen, but onCreate
            // still goes on to setupViews.
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            )
        } else {
            finish()
        }
    }

    // ==================== View 设置 ====================

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 读取布局约束
        constraintSet.clone(binding.constraintLayout)

        // 设置预览背景
        binding.imgPreview.setImageResource(getLayoutResId())
        // Subclass constraint changes must happen here, between clone and applyTo, or they never
        // reach the layout.
        setupPreview()

        // 应用约束
        constraintSet.applyTo(binding.constraintLayout)

        // 加载保存的alpha值
        alpha = widgetConfig!!.loadAlpha(widgetId)

        // 更新alpha预览
        updatePreview()

        // Alpha拖动条监听器
        binding.seekBarAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // For example, progress 45 gives alpha 0.45, which updatePreview shows as 45%.
                alpha = progress / 100f
                updatePreview()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // 按钮事件
        binding.btnDone.setDebouncedClickListener { saveAndPinWidget("") }


        binding.btnLocation.setDebouncedClickListener {
            // onActivityResult only acts on results that come back with request code 2 and a
            // string key.
            ForWidgetAddLocationActivity.launch(this, widgetId)
        }
    }

    // ==================== 核心方法 ====================

    /**
     * 保存设置并添加到桌面
     * @param key Location 键，传给 AppWidgetReceiver
     */
    private fun saveAndPinWidget(key: String) {

        // Alpha is saved and the widget refreshed only for a real id; pinning below is tried
        // either way.
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {

            widgetConfig!!.saveAlpha(widgetId, alpha)

            setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
            RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, widgetId)
        }

        // create pending-intents
        try {
            val intent = intent
            if (intent != null) {
                val widgetClass =
                    intent.getSerializableExtra(WidgetThemeFragment.KEY_WIDGET_CLASS)
                if (widgetClass != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(this)
                    val myWidget = ComponentName(this, widgetClass as Class<*>)
                    // The receiver keeps these values in its companion fields and writes them once
                    // the launcher reports a successful pin.
                    val successCallback =
                        AppWidgetReceiver.createPendingIntent(
                            this,
                            alpha,
                            widgetConfig!!,
                            key
                        )

                    // Pin the widget (requestPinAppWidget needs API 26)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Below API 26 no pin is requested, and no extras bundle is passed.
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

    private fun updatePreview() {
        // Worked example: alpha 0.45 gives 255 × 0.45 = 114.75, truncated to 114, so the preview
        // turns black at alpha 114 and the label reads "45%".
        val color = (255 * alpha).toInt()
        binding.tvAlphaPercent.text = String.format(Locale.getDefault(), "%d%%", (alpha * 100).toInt())
        binding.imgPreview.setBackgroundColor(Color.argb(color, 0, 0, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 2 && resultCode == Activity.RESULT_OK && intent != null) {
            val key = intent.getStringExtra("getParcelableArg")
            if (key != null) {
                saveAndPinWidget(key)
            }
        }
    }

    override fun onBackPressed() {
        try {
            // The OK result is set again, so leaving by back or by the toolbar home button still
            // keeps the widget.
            setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // runCatching is inline, so return true exits onOptionsItemSelected directly. Both the
        // platform and Material home ids go to onBackPressed.
        runCatching {
            if (item.itemId == android.R.id.home || item.itemId == com.google.android.material.R.id.home) {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
