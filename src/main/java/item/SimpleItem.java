package item;

import holder.ViewHolderBase;

/**
 * Marker type. It adds no methods to Item but limits holders to ViewHolderBase.
 */
public interface SimpleItem<VH extends ViewHolderBase> extends Item<VH> {
}
