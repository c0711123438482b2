/*
 * Placeholder holder that hides its item view and children at construction and binds nothing
 * itself.
 */
package viewholder

import android.view.View
import androidx.annotation.CallSuper
import app.base.LifecycleViewHolder

open class SimpleHolder(view: View) : LifecycleViewHolder(view) {
    init {
        this.hideItemAndChildren()
    }

    fun reset() {}

    @CallSuper
    public override fun runDestroy() {
        super.runDestroy()
    }
}
