/*
 * Binds one hourly forecast item: a FrameLayout root that holds an icon and three text views, with
 * the root serving as the item view. Inflate builds the layout and passes it to bind. Bind checks
 * img_icon, tv_a, tv_rain and tv_time in that order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class ItemHourlyForecastTwoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textRain;

  @NonNull
  public final TextView textTime;

  /**
   * The parameter names differ from the field names they fill (tvA goes to textA, tvRain to
   * textRain, tvTime to textTime). Keep the argument order in line with bind's call if fields are
   * added.
   */
  public ItemHourlyForecastTwoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView tvA, @NonNull TextView tvRain, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.textA = tvA;
    this.textRain = tvRain;
    this.textTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyForecastTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourlyForecastTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent only shapes the layout
    // parameters and bind always receives the item's own root.
    View root = inflater.inflate(R.layout.for_item_hourly_forecast_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourlyForecastTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If img_icon is found but tv_a is not, the break leaves R.id.tv_a in id. The message then
    // ends with that id's full resource name, and tv_rain and tv_time are never searched.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = R.id.tv_rain;
      TextView textRain = ViewBindings.findChildViewById(rootView, id);
      if (textRain == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // FrameLayout throws ClassCastException here.
      return new ItemHourlyForecastTwoBinding((FrameLayout) rootView, imgIcon, textA, textRain,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
