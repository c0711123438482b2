/*
 * Adapts a popup menu's click callback to AllergyWeatherHolder: each click goes, together with the
 * stored owner, to the holder's static handleMenuItem.
 */
package viewholder;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Forwards popup menu item clicks to the owning AllergyWeatherHolder.
 */
public final class AllergyMenuClickListener implements PopupMenu.OnMenuItemClickListener {


  public final AllergyWeatherHolder owner;


  public AllergyMenuClickListener(AllergyWeatherHolder owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    AllergyWeatherHolder.handleMenuItem(owner, menuItem);
    // Returning true tells PopupMenu the click was consumed, whatever handleMenuItem did with it.
    return true;
  }
}
