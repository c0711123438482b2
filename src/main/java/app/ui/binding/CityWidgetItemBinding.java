/*
 * Wraps the item_widget_city layout in a typed holder: inflate builds the view tree, bind finds
 * tv_admin and tv_location under the root, and getRoot returns the top RelativeLayout. lyLocation
 * is the root itself, so it and rootView name the same view. A missing child ends bind with a
 * NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class CityWidgetItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lyLocation;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvLocation;

  public CityWidgetItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lyLocation,
      @NonNull TextView tvAdmin, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.lyLocation = lyLocation;
    this.tvAdmin = tvAdmin;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_widget_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityWidgetItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      RelativeLayout lyLocation = (RelativeLayout) rootView;

      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new CityWidgetItemBinding((RelativeLayout) rootView, lyLocation, tvAdmin,
          tvLocation);
    }
    // id still holds the last ID tried: if tv_admin is found but tv_location is not, the message
    // names tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
