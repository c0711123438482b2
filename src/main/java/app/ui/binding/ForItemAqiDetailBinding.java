/*
 * Binds the for_item_aqi_detail layout: a LinearLayout root with two TextViews and one plain view.
 * Either inflate overload builds the tree and passes it to bind, which finds the three children by
 * id and returns the binding or throws for the first one absent.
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

public final class ForItemAqiDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleItem;

  @NonNull
  public final TextView valueItem;

  /**
   * Set from the view with id view_item_color_bar; it is typed only as View, so any view class
   * under that id fits.
   */
  @NonNull
  public final View colorBar;

  public ForItemAqiDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleItem,
      @NonNull TextView tvValueItem, @NonNull View viewItemColorBar) {
    this.rootView = rootView;
    this.titleItem = tvTitleItem;
    this.valueItem = tvValueItem;
    this.colorBar = viewItemColorBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForItemAqiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForItemAqiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_item_aqi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForItemAqiDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup so that, after a break, it names the child that was not
    // found.
    missingId: {
      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      id = R.id.tv_value_item;
      TextView tvValueItem = ViewBindings.findChildViewById(rootView, id);
      if (tvValueItem == null) {
        break missingId;
      }

      id = R.id.view_item_color_bar;
      View viewItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (viewItemColorBar == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; another root type throws ClassCastException.
      return new ForItemAqiDetailBinding((LinearLayout) rootView, tvTitleItem, tvValueItem,
          viewItemColorBar);
    }
    // For a layout lacking tv_value_item, the message names that id and view_item_color_bar is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
