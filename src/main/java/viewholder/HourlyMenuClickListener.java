package viewholder;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * This class listens for click events on menu items and delegates them to the onMenuItemClicked method.
 */
public final class HourlyMenuClickListener implements PopupMenu.OnMenuItemClickListener {

  /**
   * The owner instance of the HourlyWeatherHolder.
   */
  public final HourlyWeatherHolder owner;

  /**
   * Constructs a HourlyMenuClickListener with the specified owner instance.
   *
   * @param owner the owner instance of the HourlyWeatherHolder
   */
  public HourlyMenuClickListener(HourlyWeatherHolder owner) {
    // The owner is stored without a null check and is passed to the handler on every click.
    this.owner = owner;
  }

  /**
   * Called when a menu item is clicked.
   *
   * @param menuItem the clicked menu item
   * @return always true
   */
  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    HourlyWeatherHolder.onMenuItemClicked(owner, menuItem);
    // Returning true marks the click as consumed, so the popup does not treat it as unhandled.
    return true;
  }
}
