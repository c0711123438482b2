/*
 * Base item that owns a list of child items and an expanded flag, which starts false. The child
 * list is null until setSubItems or an add method supplies one; every read and remove treats null
 * as an empty list, and the add methods create an ArrayList on demand. Positional adds insert only
 * at an existing index and otherwise append, so an out-of-range position is not an error. Lookups
 * and removals match children with equals, which RecyclerAdapterBase makes every item define.
 */
package item;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.viewholders.ExpandableViewHolder;

public abstract class ExpandableItemGroup<VH extends ExpandableViewHolder, S extends Item> extends RecyclerAdapterBase<VH> implements Expandable<VH, S> {
    public List<S> subItems;
    public boolean expanded;


    public ExpandableItemGroup() {
        this.expanded = false;
    }

    public boolean containsItem(S item) {
        return this.subItems != null && this.subItems.contains(item);
    }

    //获取子项
    public S getSubItem(int position) {
        // With three children, positions 0 to 2 return a child, while -1 or 3 return null instead
        // of throwing.
        return this.subItems != null && position >= 0 && position < this.subItems.size() ? (S) this.subItems.get(position) : null;
    }

    public final int indexOfItem(S item) {
        return this.subItems != null ? this.subItems.indexOf(item) : -1;
    }

    public final int getSubItemCount() {
        return this.subItems != null ? this.subItems.size() : 0;
    }

    public final boolean hasSubItems() {
        return this.subItems != null && this.subItems.size() > 0;
    }


    public boolean removeSubItemAt(int position) {
        if (this.subItems != null && position >= 0 && position < this.subItems.size()) {
            // remove(int) shifts every later child down by one position.
            this.subItems.remove(position);
            return true;
        } else {
            return false;
        }
    }

    public boolean removeSubItem(S item) {
        if (item != null && this.subItems != null) {
            // Removes only the first equal child and reports whether one was found.
            return this.subItems.remove(item);
        } else {
            return false;
        }
    }

    public boolean removeSubItems(List<S> items) {
        if (items != null && this.subItems != null) {
            // Drops every child equal to any entry in items, duplicates included, and returns true
            // only if the list changed.
            return this.subItems.removeAll(items);
        } else {
            return false;
        }
    }


    public ExpandableItemGroup<VH, S> setSubItems(List<S> items) {
        // Keeps the given list itself, so later adds and removes change the caller's list; passing
        // null returns the group to having no children.
        this.subItems = items;
        return this;
    }


    @Override
    public int getExpansionLevel() {
        // Fixed at 0 for every group; a subclass must override it to report deeper nesting.
        return 0;
    }


    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final List<S> getSubItems() {
        return this.subItems;
    }


    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public ExpandableItemGroup<VH, S> addSubItem(int position, S item) {
        // Only 0 to size - 1 inserts in place; any other position appends. With two children,
        // position 5 adds a third at the end, and position 2 also appends, matching List.add at
        // the end.
        if (this.subItems != null && position >= 0 && position < this.subItems.size()) {
            this.subItems.add(position, item);
            return this;
        } else {
            return this.addSubItem(item);
        }
    }

    public ExpandableItemGroup<VH, S> addSubItem(S item) {
        if (this.subItems == null) {
            this.subItems = new ArrayList();
        }

        this.subItems.add(item);
        return this;
    }

    public ExpandableItemGroup<VH, S> addSubItems(int position, List<S> items) {

        // Same range rule as addSubItem; items must not be null, since addAll dereferences it on
        // both branches.
        if (this.subItems != null && position >= 0 && position < this.subItems.size()) {
            this.subItems.addAll(position, items);
            return this;
        } else {
            if (this.subItems == null) {
                this.subItems = new ArrayList();
            }

            this.subItems.addAll(items);
            return this;
        }
    }
}
