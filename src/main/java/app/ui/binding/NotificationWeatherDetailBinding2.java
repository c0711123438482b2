/*
 * Gives typed access to the views of the notification_weather_detail layout. inflate loads the
 * layout and hands its RelativeLayout root to bind. bind looks up eleven children by id in a fixed
 * order and only then builds the binding, so every field is non-null on a returned instance.
 * Unlike the other bindings here, each field keeps the parameter's name, which follows the id, so
 * tvDate is the view with id tv_date. A missing child makes bind throw with that child's id.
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

public final class NotificationWeatherDetailBinding2 implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; the other fields are views found
   * under it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final RelativeLayout lyInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayOrNight;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvPrecip;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final TextView tvWeek;

  /**
   * Arguments are matched by position, so bind must pass them in the same order as these
   * parameters; swapping two TextViews would compile but fill the wrong fields.
   */
  public NotificationWeatherDetailBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ImageView imgWeather, @NonNull RelativeLayout lyInfo,
      @NonNull TextView tvDate, @NonNull TextView tvDayOrNight, @NonNull TextView tvLocal,
      @NonNull TextView tvPrecip, @NonNull TextView tvTempMax, @NonNull TextView tvTempMin,
      @NonNull TextView tvWeatherDesc, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgWeather = imgWeather;
    this.lyInfo = lyInfo;
    this.tvDate = tvDate;
    this.tvDayOrNight = tvDayOrNight;
    this.tvLocal = tvLocal;
    this.tvPrecip = tvPrecip;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvWeatherDesc = tvWeatherDesc;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWeatherDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so it only helps resolve the root's layout params;
    // attaching is done on the next lines when requested.
    View root = inflater.inflate(R.layout.notification_weather_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWeatherDetailBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first child in this order
    // that was absent; e.g. if tv_temp_min is missing, id is R.id.tv_temp_min at the throw.
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.ly_info;
      RelativeLayout lyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_or_night;
      TextView tvDayOrNight = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOrNight == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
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

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is
      // another type; this runs only after all eleven lookups pass.
      return new NotificationWeatherDetailBinding2((RelativeLayout) rootView, imgLogo, imgWeather,
          lyInfo, tvDate, tvDayOrNight, tvLocal, tvPrecip, tvTempMax, tvTempMin, tvWeatherDesc,
          tvWeek);
    }
    // Turns the numeric id into its full resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
