/*
 * Base list item whose identity is its id alone: equality and hash code compare only id, so items
 * sharing an id but differing in title count as equal.
 */
package app.ads

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder

abstract class IdentifiedItem<VH: FlexibleViewHolder>(var id: String): AbstractFlexibleItem<VH>() {
  var title: String? = null

  override fun equals(other: Any?): Boolean {
    return if (other is IdentifiedItem<*>) {
      id == other.id
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun toString(): String {
    return "id=$id, title=$title"
  }
}
