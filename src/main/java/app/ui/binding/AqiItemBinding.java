/*
 * Gives typed access to the title text, value text and color bar inside one item layout. inflate
 * builds the layout and passes its root to bind, which resolves each child by id. The binding is
 * constructed only if all three exist; a missing child makes bind throw instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class AqiItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View colorBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The color bar comes last among the parameters even though it is declared first among the
   * fields, so callers passing views by position must follow the parameter order.
   */
  public AqiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleItem,
      @NonNull TextView tvValueItem, @NonNull View viewItemColorBar) {
    this.rootView = rootView;
    this.titleText = tvTitleItem;
    this.valueText = tvValueItem;
    this.colorBar = viewItemColorBar;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AqiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AqiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachment off so that the item's own root comes back. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.for_item_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AqiItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Title, value, then color bar are looked up; a null result leaves its id set and jumps
    // straight to the throw.
    missingId: {
      id = R.id.tv_title_item;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_value_item;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view_item_color_bar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new AqiItemBinding((LinearLayout) rootView, titleText, valueText, colorBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
