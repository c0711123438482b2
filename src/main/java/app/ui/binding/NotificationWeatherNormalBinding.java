/*
 * Holds typed references to the root FrameLayout and eight child views of the
 * notification_weather_normal layout. inflate creates the layout, bind resolves each id once
 * beneath the root, and the constructor stores the results in final fields. A missing id stops
 * bind at the first gap and raises an exception naming it.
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

public final class NotificationWeatherNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final TextView imgWeatherLogo;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final TextView tvWeatherLocation;

  /**
   * Stores the nine views without checks, relying on bind to have found each one.
   */
  public NotificationWeatherNormalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ImageView imgWeatherIcon,
      @NonNull TextView imgWeatherLogo, @NonNull TextView tvTemp, @NonNull TextView tvTempMax,
      @NonNull TextView tvTempMin, @NonNull TextView tvWeatherDesc,
      @NonNull TextView tvWeatherLocation) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgWeatherIcon = imgWeatherIcon;
    this.imgWeatherLogo = imgWeatherLogo;
    this.tvTemp = tvTemp;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvWeatherLocation = tvWeatherLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWeatherNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only shapes the root's layout params, and any
    // attaching happens below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.notification_weather_normal, parent, false);
    // attachToParent set to true needs a non-null parent for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root, since lookups search beneath it and it is cast to
   * FrameLayout once all eight are found.
   */
  @NonNull
  public static NotificationWeatherNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the exception below names.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.img_weather_logo;
      // The view with this id must be a TextView or subclass, or the assignment throws
      // ClassCastException.
      TextView imgWeatherLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherLogo == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_max;
      TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = R.id.tv_temp_min;
      TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // Example: if only tv_weather_location is missing, seven lookups succeed, id holds
      // R.id.tv_weather_location at the break, and that name is reported.
      id = R.id.tv_weather_location;
      TextView tvWeatherLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherLocation == null) {
        break missingId;
      }

      return new NotificationWeatherNormalBinding((FrameLayout) rootView, imgLogo, imgWeatherIcon,
          imgWeatherLogo, tvTemp, tvTempMax, tvTempMin, tvWeatherDesc, tvWeatherLocation);
    }
    // getResourceName gives the package:type/entry name of the failing id, or throws
    // Resources.NotFoundException if none exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
