/*
 * Expandable group base whose children are wrapper items; each instance starts non-selectable,
 * expanded and with its hidden flag false.
 */
package item;

import eu.davidea.viewholders.ExpandableViewHolder;

public abstract class ExpandableAdapter<VH extends ExpandableViewHolder, S extends WrapperItemContract> extends ExpandableItemGroup<VH, S> implements SimpleItem<VH> {
    public ExpandableAdapter() {
        this.setSelectable(false);
        this.setExpanded(true);
        this.setHidden(false);
    }
}
