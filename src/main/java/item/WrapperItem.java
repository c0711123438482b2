package item;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WrapperItem<VH extends RecyclerView.ViewHolder, H extends SimpleItem> extends RecyclerAdapterBase<VH> implements WrapperItemContract<VH, H> {
    public H wrapped;

    /**
     * The wrapped item may be null. Neither the constructor nor setHeader checks it.
     */
    public WrapperItem(H wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void setHeader(H wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public H getHeader() {
        return this.wrapped;
    }
}
