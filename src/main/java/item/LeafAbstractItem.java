package item;

import holder.ViewHolderBase;

public abstract class LeafAbstractItem<VH extends ViewHolderBase> extends RecyclerAdapterBase<VH> implements SimpleItem<VH> {
    /**
     * Leaf items start selectable and detached, unlike the base defaults.
     */
    public LeafAbstractItem() {
        this.setSelectable(true);
        this.setAttached(false);
    }
}
