/*
 * Base for leaf rows that start selectable and not hidden, using FlexibleViewHolder holders.
 */
package item;

import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class LeafAbstractItem<VH extends FlexibleViewHolder> extends RecyclerAdapterBase<VH> implements SimpleItem<VH> {
    public LeafAbstractItem() {
        this.setSelectable(true);
        this.setHidden(false);
    }
}
