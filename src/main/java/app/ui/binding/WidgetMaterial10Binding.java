/*
 * Binds the material home-screen widget layout: a LinearLayout root with the city name, a
 * condition icon, the current temperature and the maximum and minimum temperature texts. Inflate
 * and bind follow the same path as the other bindings: inflate detached, attach on request, then
 * look up each child by id. The last field, contentRoot, is filled from the root view itself
 * rather than by lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class WidgetMaterial10Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView maxTemp;

  @NonNull
  public final TextView minTemp;

  @NonNull
  public final TextView temp;

  /**
   * Same object as rootView; bind assigns it from the root cast instead of searching for an id.
   */
  @NonNull
  public final LinearLayout contentRoot;

  /**
   * Maps ivResDrawable to iconImage, maxMinMax to maxTemp, maxMinMin to minTemp and viewRoot to
   * contentRoot. The order must match the call in bind.
   */
  public WidgetMaterial10Binding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull ImageView ivResDrawable, @NonNull TextView maxMinMax, @NonNull TextView maxMinMin,
      @NonNull TextView temp, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.city = city;
    this.iconImage = ivResDrawable;
    this.maxTemp = maxMinMax;
    this.minTemp = maxMinMin;
    this.temp = temp;
    this.contentRoot = viewRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WidgetMaterial10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMaterial10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true a non-null parent is needed, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_widget_material_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMaterial10Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order city, iv_res_drawable, max_min_max, max_min_min, temp. The first
    // one that returns null leaves its id in id and skips the rest.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.max_min_max;
      TextView maxTemp = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp == null) {
        break missingId;
      }

      id = R.id.max_min_min;
      TextView minTemp = ViewBindings.findChildViewById(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail as missing; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout contentRoot = (LinearLayout) rootView;

      return new WidgetMaterial10Binding((LinearLayout) rootView, city, iconImage, maxTemp, minTemp,
          temp, contentRoot);
    }
    // Example: if max_min_min is absent, id holds R.id.max_min_min. The thrown message is "Missing
    // required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
