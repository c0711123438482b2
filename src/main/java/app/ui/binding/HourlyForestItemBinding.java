/*
 * Gives final, typed references to the views of an item layout holding an icon and five text
 * views. Both inflate overloads inflate the layout and pass its root to bind, which can also wrap
 * a root inflated elsewhere. bind looks each child up by id in a fixed order and builds the holder
 * only if all are found; otherwise it throws a NullPointerException naming the first missing id.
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

/**
 * @see #bind(android.view.View)
 */
public final class HourlyForestItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView timeDateText;

  @NonNull
  public final TextView infoTextA;

  @NonNull
  public final TextView rainText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView timeText;

  public HourlyForestItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView mtvTimeDate, @NonNull TextView tvA, @NonNull TextView tvRain,
      @NonNull TextView tvTemp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.timeDateText = mtvTimeDate;
    this.infoTextA = tvA;
    this.rainText = tvRain;
    this.tempText = tvTemp;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyForestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyForestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned while a non-null parent still
    // supplies layout params; attaching happens below, and attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.for_detail_hourly_forest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyForestItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id searched, which the code after the
    // block names; with both tv_a and tv_time missing, only tv_a is reported.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.mtv_time_date;
      TextView mtvTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (mtvTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_rain;
      TextView tvRain = ViewBindings.findChildViewById(rootView, id);
      if (tvRain == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new HourlyForestItemBinding((FrameLayout) rootView, imgIcon, mtvTimeDate, tvA, tvRain,
          tvTemp, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
