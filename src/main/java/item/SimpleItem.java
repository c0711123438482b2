package item;

import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Marker type. It adds no methods to Item but limits holders to FlexibleViewHolder.
 */
public interface SimpleItem<VH extends FlexibleViewHolder> extends Item<VH>, IHeader<VH> {
}
