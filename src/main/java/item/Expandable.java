/*
 * Item contract for rows that own child items, adding an expanded flag, a nesting level and access
 * to the child list.
 */
package item;

import java.util.List;

import eu.davidea.flexibleadapter.items.IExpandable;

import eu.davidea.viewholders.ExpandableViewHolder;

public interface Expandable<VH extends ExpandableViewHolder, S extends Item> extends Item<VH>, IExpandable<VH, S> {
    int getExpansionLevel();

    boolean isExpanded();

    List<S> getSubItems();

    void setExpanded(boolean expanded);
}
