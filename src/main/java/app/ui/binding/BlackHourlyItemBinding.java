/*
 * Wraps the notification_black_hourly_item layout so callers reach its icon and four text views
 * through typed fields. Both inflate overloads build the layout and pass the root to bind, which
 * looks up each child by id in a fixed order and either constructs the binding or throws for the
 * first absent view. bind can also be called on an already inflated view.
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

public final class BlackHourlyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgHourlyIcon;

  @NonNull
  public final TextView tvHourlyAm;

  @NonNull
  public final TextView tvHourlyTemp;

  @NonNull
  public final TextView tvHourlyTime;

  @NonNull
  public final TextView tvPrecip;

  public BlackHourlyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHourlyIcon, @NonNull TextView tvHourlyAm,
      @NonNull TextView tvHourlyTemp, @NonNull TextView tvHourlyTime,
      @NonNull TextView tvPrecip) {
    this.rootView = rootView;
    this.imgHourlyIcon = imgHourlyIcon;
    this.tvHourlyAm = tvHourlyAm;
    this.tvHourlyTemp = tvHourlyTemp;
    this.tvHourlyTime = tvHourlyTime;
    this.tvPrecip = tvPrecip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackHourlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackHourlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. With attachToParent
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.notification_black_hourly_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackHourlyItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break names the first missing view.
    int id;
    missingId: {
      id = R.id.img_hourly_icon;
      ImageView imgHourlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHourlyIcon == null) {
        break missingId;
      }

      id = R.id.tv_hourly_am;
      TextView tvHourlyAm = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyAm == null) {
        break missingId;
      }

      id = R.id.tv_hourly_temp;
      TextView tvHourlyTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTemp == null) {
        break missingId;
      }

      id = R.id.tv_hourly_time;
      TextView tvHourlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTime == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new BlackHourlyItemBinding((LinearLayout) rootView, imgHourlyIcon, tvHourlyAm,
          tvHourlyTemp, tvHourlyTime, tvPrecip);
    }
    // Reached only by break. If tv_hourly_am is missing, id still holds R.id.tv_hourly_am and the
    // message ends with its resource name, such as "<package>:id/tv_hourly_am".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
