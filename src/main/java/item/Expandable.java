package item;

import java.util.List;

import holder.ItemViewHolder;

/**
 * Item that owns child items of type S and can be expanded or collapsed.
 */
public interface Expandable<VH extends ItemViewHolder, S extends Item> extends Item<VH> {
    int getLevel();

    boolean isExpanded();

    List<S> getSubItemList();

    void setExpanded(boolean expanded);
}
