/*
 * Gives typed access to the views of the widget_item_daily layout, one row of a daily forecast
 * widget with an icon, a temperature and a weekday label. inflate creates the tree and hands it to
 * bind, which looks up the three children and wraps them with the root. getRoot returns that root
 * RelativeLayout.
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

public final class DailyWidgetItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWeatherItemIcon;

  @NonNull
  public final TextView tvItemTemp;

  @NonNull
  public final TextView tvWeekDay;

  public DailyWidgetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgWeatherItemIcon, @NonNull TextView tvItemTemp,
      @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.imgWeatherItemIcon = imgWeatherItemIcon;
    this.tvItemTemp = tvItemTemp;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_item_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyWidgetItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, and the first null leaves the labeled block with id set to
      // that view's ID.
      id = R.id.img_weather_item_icon;
      ImageView imgWeatherItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_temp;
      TextView tvItemTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTemp == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a root of the wrong type would surface as ClassCastException.
      return new DailyWidgetItemBinding((RelativeLayout) rootView, imgWeatherItemIcon,
          tvItemTemp, tvWeekDay);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
