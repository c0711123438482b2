package item;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.ISectionable;

/**
 * Item that wraps another SimpleItem and exposes it as its header through a getter and a setter.
 */
public interface WrapperItemContract<VH extends RecyclerView.ViewHolder, T extends SimpleItem> extends Item<VH>, ISectionable<VH, T> {
    void setHeader(T wrapped);

    T getHeader();
}
