/*
 * Binds the widget_daily_transparent_item layout, rooted in a RelativeLayout, to an icon and two
 * text views. The layout IDs and constructor parameters carry a touming suffix and the fields do
 * not. So imgWeatherItemIcon, tvItemTemp and tvWeekDay map to img_weather_item_icon_touming,
 * tv_item_temp_touming and tv_week_day_touming. inflate always ends in bind, which throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class WidgetDailyTransparentItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWeatherItemIcon;

  @NonNull
  public final TextView tvItemTemp;

  @NonNull
  public final TextView tvWeekDay;

  /**
   * Arguments are positional: the icon, temperature and week-day views must come in that order.
   * Nothing in the types tells the two TextViews apart, so swapping them still compiles.
   */
  public WidgetDailyTransparentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWeatherItemIconTouming, @NonNull TextView tvItemTempTouming,
      @NonNull TextView tvWeekDayTouming) {
    this.rootView = rootView;
    this.imgWeatherItemIcon = imgWeatherItemIconTouming;
    this.tvItemTemp = tvItemTempTouming;
    this.tvWeekDay = tvWeekDayTouming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDailyTransparentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDailyTransparentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.widget_daily_transparent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDailyTransparentItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Checked in icon, temperature, week-day order, so if the icon is present and both text views
    // are absent, the message names tv_item_temp_touming.
    missingId: {
      id = R.id.img_weather_item_icon_touming;
      ImageView imgWeatherItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_temp_touming;
      TextView tvItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTemp == null) {
        break missingId;
      }

      id = R.id.tv_week_day_touming;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new WidgetDailyTransparentItemBinding((RelativeLayout) rootView, imgWeatherItemIcon,
          tvItemTemp, tvWeekDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
