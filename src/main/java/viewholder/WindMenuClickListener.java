package viewholder;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Forwards popup menu item clicks to the owning WindDetailHolder.
 */
public final class WindMenuClickListener implements PopupMenu.OnMenuItemClickListener {

  /**
   * The owner of the menu click.
   */
  public final WindDetailHolder owner;

  /**
   * Constructor for the WindMenuClickListener class.
   *
   * @param owner The owner of the menu click.
   */
  public WindMenuClickListener(WindDetailHolder owner) {
    // The owner is stored without a null check and its handleMenuSelection gets each click.
    this.owner = owner;
  }

  /**
   * Called when a menu item is clicked.
   *
   * @param menuItem The menu item that was clicked.
   * @return always true.
   */
  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    owner.handleMenuSelection(menuItem);
    // Returning true marks the click as consumed, whatever the handler did.
    return true;
  }
}
