/*
 * Base card holder that caches a temperature unit and reruns the subclass's bindData when it needs
 * refreshing. There are two triggers: the unit observer calls onUnitChanged, and runStart consumes
 * the pendingRefresh flag. onUnitChanged rebinds only while isAttached is true and the unit
 * actually differs, and subclasses supply bindData.
 */
package viewholder

import android.view.View
import androidx.annotation.CallSuper
import app.base.LifecycleViewHolder
import app.core.getContext2
import app.main.WeatherViewModel
import app.settings.SettingsManager

/**
 * Base for weather cards. Observers attach only when viewModel.lifecycleComponent is non-null, so without a
 * lifecycle component the card never reacts to unit changes.
 */
abstract class BaseWeatherHolder(
view: View,
var viewModel: WeatherViewModel,
) : LifecycleViewHolder(view) {
    private var attached = false
    @JvmField var pendingRefresh = false
    open fun canUpdate(): Boolean {
        return true
    }
    init {
        viewModel.lifecycleComponent?.let { owner ->
            viewModel.getTempUnit().observe(owner) { onUnitChanged(it) }
        }
    }

    val isCelsius: Boolean get() {
        return tempUnit == 0
    }
    abstract fun bindData()
    /**
     * Seeded from SettingsManager when the holder is built, and only onUnitChanged replaces it
     * afterwards.
     */
    var tempUnit: Int = SettingsManager.getTempUnit()
        private set
    private fun onUnitChanged(newValue: Int) {
        // Equal values are skipped, so the same unit emitted again does not trigger a rebind.
        if (isAttached && tempUnit != newValue) {
            tempUnit = newValue
            bindData()
        }
    }

    open val isAttached: Boolean get() {
        return attached
    }
    fun refresh() {
        bindData()
    }
    fun loadString(strId: Int): String {
        return getContext2().getString(strId)
    }
    fun loadFormattedString(strId: Int, vararg formatArgs: Any?): String {
        return getContext2().getString(strId, *formatArgs)
    }
    @CallSuper
    public override fun runStart() {
        super.runStart()
        // The flag is cleared only after bindData returns, so if bindData throws it stays set for
        // the next start.
        if (pendingRefresh) {
            bindData()
            pendingRefresh = false
        }
    }
    @CallSuper
    public override fun runDestroy() {
        super.runDestroy()
    }
}
