package viewholder;

import android.view.View;

/**
 * A click listener that delegates click events to the VipFeatureDialog.
 */
public final class VipDismissClickListener implements View.OnClickListener {

  public VipDismissClickListener() {}

  /**
   * Delegates the click event to the VipFeatureDialog.
   *
   * @param view the view that was clicked
   */
  @Override
  public final void onClick(View view) {
    // Keeps no state; the clicked view is the only thing passed on.
    VipFeatureDialog.onDismissClick(view);
  }

  /**
   * The int is never read; this behaves like the no-argument constructor.
   */
  public VipDismissClickListener(int unused) {}
}
