package item;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FastAdapter;
import g.j0_2;

import java.util.List;

/**
 * Contract for one RecyclerView row: state flags, view holder creation and binding, and lifecycle
 * callbacks that receive the owning FastAdapter.
 */
public interface Item<VH extends RecyclerView.ViewHolder> {
    //是否滑动
    boolean isSwipeable();

    //是否拖动
    boolean isDraggable();

    //是否选择
    boolean isSelectable();

    //子项绑定到窗口
    void onViewAttachedToWindow(FastAdapter<Item> fastAdapter, VH holder, int position);

    //子项与窗口解绑
    void onViewDetachedFromWindow(FastAdapter<Item> fastAdapter, VH holder, int position);

    //设置是否滑动
    void setSwipeable(boolean swipeable);

    boolean isEnabled();

    /**
     * Must return 1 or more, as the IntRange annotation declares.
     */
    @IntRange(from = 1L)
    int getSpanSize(int spanCount, int position);

    @j0_2
    int getType();

    boolean isEquivalentTo(Item item);

    void onViewRecycled(FastAdapter<Item> fastAdapter, VH holder, int position);

    void setSelectable(boolean selectable);

    void setDraggable(boolean draggable);

    boolean isAttached();

    String getItemLabel(int position);

    void setEnabled(boolean enabled);

    VH createViewHolder(View view, FastAdapter<Item> adapter);

    int getItemViewType();

    /**
     * payloads carries partial-update data for this position.
     */
    void bindViewHolder(FastAdapter<Item> adapter, VH holder, int position, List<Object> payloads);

    void setAttached(boolean attached);
}
