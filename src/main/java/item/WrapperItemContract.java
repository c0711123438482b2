package item;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item that wraps another SimpleItem and exposes it through a getter and a setter.
 */
public interface WrapperItemContract<VH extends RecyclerView.ViewHolder, T extends SimpleItem> extends Item<VH> {
    void setWrapped(T wrapped);

    T getWrapped();
}
