/*
 * Default implementation of Item that keeps the five state flags in public fields and gives no-op
 * lifecycle hooks, span 1, change notification always on and a one-based bubble label. Subclasses
 * must supply equals, the layout id, holder creation and binding, and the layout id also serves as
 * the view type.
 */
package item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

public abstract class RecyclerAdapterBase<VH extends RecyclerView.ViewHolder> implements Item<VH> {
    /**
     * Defaults are enabled, draggable and swipeable true with selectable false; LeafAbstractItem
     * and ExpandableAdapter set selectable in their constructors.
     */
    public boolean enabled = true;
    public boolean selectable = false;
    /**
     * Backs isHidden and setHidden despite its name: true means hidden, and it starts true, so an
     * item counts as hidden until setHidden(false) runs, as the leaf and expandable constructors
     * do.
     */
    public boolean attached = true;
    public boolean draggable = true;
    public boolean swipeable = true;

    public RecyclerAdapterBase() {
    }

    @Override
    public boolean isSwipeable() {
        return this.swipeable;
    }

    @Override
    public boolean isDraggable() {
        return this.draggable;
    }

    @Override
    public boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public void onViewAttached(FlexibleAdapter<IFlexible> fastAdapter, VH holder, int position) {
    }

    @Override
    public void onViewDetached(FlexibleAdapter<IFlexible> fastAdapter, VH holder, int position) {
    }

    @Override
    public abstract boolean equals(Object other);

    @Override
    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // One column per item, whatever spanCount is.
        return 1;
    }

    @Override
    public abstract int getLayoutRes();

    @Override
    public boolean shouldNotifyChange(IFlexible other) {
        // Returns true for any other item, including null.
        return true;
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> fastAdapter, VH holder, int position) {
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean isHidden() {
        return this.attached;
    }

    @Override
    public String getBubbleText(int position) {
        // One-based label: position 0 yields "1" and position 9 yields "10".
        return String.valueOf(position + 1);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public abstract VH createViewHolder(View v, FlexibleAdapter<IFlexible> fastAdapter);

    @Override
    public int getItemViewType() {
        // The view type is always the value of getLayoutRes, so overriding one without the other makes
        // them differ.
        return this.getLayoutRes();
    }

    @Override
    public abstract void bindViewHolder(FlexibleAdapter<IFlexible> fastAdapter, VH holder, int position, List<Object> payloads);

    @Override
    public void setHidden(boolean attached) {
        this.attached = attached;
    }
}
