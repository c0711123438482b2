package viewholder;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * This class listens for menu item clicks in the context of the PrecipitationHolder.
 * When a menu item is selected, it delegates the event handling to the PrecipitationHolder's onMenuItemSelected method.
 */
public final class PrecipitationMenuClickListener implements PopupMenu.OnMenuItemClickListener {

  /**
   * The owner instance of the PrecipitationHolder.
   */
  public final PrecipitationHolder owner;

  /**
   * Constructs a PrecipitationMenuClickListener with the specified owner instance.
   *
   * @param owner the owner instance of the PrecipitationHolder
   */
  public PrecipitationMenuClickListener(PrecipitationHolder owner) {
    // The owner is stored without a null check; the static handler receives it explicitly, because
    // the listener itself holds no other state.
    this.owner = owner;
  }

  /**
   * Called when a menu item is selected.
   *
   * @param menuItem the selected menu item
   * @return always true
   */
  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    PrecipitationHolder.onMenuItemSelected(owner, menuItem);
    // Returning true reports the click as consumed to the popup, even if the handler ignored this
    // particular item.
    return true;
  }
}
