/*
 * Hides or shows an item view together with its direct children. Deeper descendants keep their own
 * visibility, and an item view that is not a group changes only itself.
 */
package app.base

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class VisibilityViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun hideItemAndChildren() {
        itemView.visibility = View.GONE
        if (itemView is ViewGroup) {
            val group = itemView as ViewGroup
            for (i in 0 until group.childCount) {
                group.getChildAt(i).visibility = View.GONE
            }
        }
    }

    /**
     * Open, unlike hideItemAndChildren, so subclasses can extend showing.
     */
    open fun showItemAndChildren() {
        itemView.visibility = View.VISIBLE
        if (itemView is ViewGroup) {
            val group = itemView as ViewGroup
            for (i in 0 until group.childCount) {
                group.getChildAt(i).visibility = View.VISIBLE
            }
        }
    }
}
