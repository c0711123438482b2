/*
 * RecyclerAdapterBase supplies defaults for the flags, span size, view type, bubble text and
 * lifecycle callbacks, leaving layout, view holder creation, binding and equality to subclasses;
 * the expandable, leaf and wrapper items build on it.
 */
package item;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * Contract for one RecyclerView row: state flags, view holder creation and binding, and lifecycle
 * callbacks that receive the owning FlexibleAdapter.
 */
public interface Item<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {
    //是否滑动
    boolean isSwipeable();

    //是否拖动
    boolean isDraggable();

    //是否选择
    boolean isSelectable();

    //子项绑定到窗口
    void onViewAttached(FlexibleAdapter<IFlexible> fastAdapter, VH holder, int position);

    //子项与窗口解绑
    void onViewDetached(FlexibleAdapter<IFlexible> fastAdapter, VH holder, int position);

    //设置是否滑动
    void setSwipeable(boolean swipeable);

    boolean isEnabled();

    /**
     * Must be at least 1 out of the grid's spanCount columns; RecyclerAdapterBase returns 1 for
     * every position.
     */
    @IntRange(from = 1L)
    int getSpanSize(int spanCount, int position);

    @LayoutRes
    int getLayoutRes();

    boolean shouldNotifyChange(IFlexible item);

    void unbindViewHolder(FlexibleAdapter<IFlexible> fastAdapter, VH holder, int position);

    void setSelectable(boolean selectable);

    void setDraggable(boolean draggable);

    boolean isHidden();

    String getBubbleText(int position);

    void setEnabled(boolean enabled);

    VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter);

    int getItemViewType();

    void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads);

    /**
     * The parameter named attached sets the hidden flag; RecyclerAdapterBase stores it in a field
     * called attached, which isHidden returns.
     */
    void setHidden(boolean attached);
}
