package viewholder;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Forwards popup menu item clicks to the owning {@link ItemHolder}.
 */
public final class ItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {

  /**
   * The owner instance of the ItemHolder class.
   */
  public final ItemHolder owner;

  /**
   * @param owner The owner instance of the ItemHolder class.
   */
  public ItemMenuClickListener(ItemHolder owner) {
    this.owner = owner;
  }

  /**
   * Handle menu item click events.
   *
   * @param menuItem The clicked menu item.
   * @return always `true`.
   */
  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    // The owner is passed to the static handler as is, without any null check.
    ItemHolder.onPopupMenuItemClick(owner, menuItem);
    // Returning true marks the click as consumed, whatever the handler did.
    return true;
  }
}
