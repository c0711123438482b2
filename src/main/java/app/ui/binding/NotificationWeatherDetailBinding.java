/*
 * Binds the views of a large notification layout into a single object of typed, final references.
 * The inflate overloads inflate the layout, optionally add it to a parent, and pass the root to
 * bind. bind looks up eighteen required children by id in field order and only constructs the
 * binding when all of them are found. A missing child ends bind with a NullPointerException whose
 * message carries that child's resource name, so every field of a returned binding is non-null.
 * The root must be a LinearLayout, and unlike the children it is cast rather than looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

/**
 * A {@link ViewBinding} for {@code R.layout.notification_weather_detail_big}.
 */
public final class NotificationWeatherDetailBinding implements ViewBinding {
  /**
   * The root view that is returned by {@link #getRoot}.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * {@code R.id.img_day_weather}
   */
  @NonNull
  public final ImageView imgDayWeather;

  /**
   * {@code R.id.img_night_weather}
   */
  @NonNull
  public final ImageView imgNightWeather;

  /**
   * {@code R.id.ly_info_day}
   */
  @NonNull
  public final RelativeLayout lyInfoDay;

  /**
   * {@code R.id.ly_info_night}
   */
  @NonNull
  public final RelativeLayout lyInfoNight;

  /**
   * {@code R.id.ly_info_time}
   */
  @NonNull
  public final RelativeLayout lyInfoTime;

  /**
   * {@code R.id.tv_date}
   */
  @NonNull
  public final TextView tvDate;

  /**
   * {@code R.id.tv_day}
   */
  @NonNull
  public final TextView tvDay;

  /**
   * {@code R.id.tv_local}
   */
  @NonNull
  public final TextView tvLocal;

  /**
   * {@code R.id.tv_night}
   */
  @NonNull
  public final TextView tvNight;

  /**
   * {@code R.id.tv_temp_max}
   */
  @NonNull
  public final TextView tvTempMax;

  /**
   * {@code R.id.tv_temp_min}
   */
  @NonNull
  public final TextView tvTempMin;

  /**
   * {@code R.id.tv_weather_day_desc}
   */
  @NonNull
  public final TextView tvWeatherDayDesc;

  /**
   * {@code R.id.tv_weather_day_precip}
   */
  @NonNull
  public final TextView tvWeatherDayPrecip;

  /**
   * {@code R.id.tv_weather_day_wind}
   */
  @NonNull
  public final TextView tvWeatherDayWind;

  /**
   * {@code R.id.tv_weather_night_desc}
   */
  @NonNull
  public final TextView tvWeatherNightDesc;

  /**
   * {@code R.id.tv_weather_night_precip}
   */
  @NonNull
  public final TextView tvWeatherNightPrecip;

  /**
   * {@code R.id.tv_weather_night_wind}
   */
  @NonNull
  public final TextView tvWeatherNightWind;

  /**
   * {@code R.id.tv_week}
   */
  @NonNull
  public final TextView tvWeek;

  /**
   * Assigns each argument to its final field with no checks. Passing views from different inflated
   * trees would give a binding whose fields do not belong to getRoot(), so bind is the usual way
   * in.
   */
  public NotificationWeatherDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDayWeather, @NonNull ImageView imgNightWeather,
      @NonNull RelativeLayout lyInfoDay, @NonNull RelativeLayout lyInfoNight,
      @NonNull RelativeLayout lyInfoTime, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvLocal, @NonNull TextView tvNight, @NonNull TextView tvTempMax,
      @NonNull TextView tvTempMin, @NonNull TextView tvWeatherDayDesc,
      @NonNull TextView tvWeatherDayPrecip, @NonNull TextView tvWeatherDayWind,
      @NonNull TextView tvWeatherNightDesc, @NonNull TextView tvWeatherNightPrecip,
      @NonNull TextView tvWeatherNightWind, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.imgDayWeather = imgDayWeather;
    this.imgNightWeather = imgNightWeather;
    this.lyInfoDay = lyInfoDay;
    this.lyInfoNight = lyInfoNight;
    this.lyInfoTime = lyInfoTime;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvLocal = tvLocal;
    this.tvNight = tvNight;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvWeatherDayDesc = tvWeatherDayDesc;
    this.tvWeatherDayPrecip = tvWeatherDayPrecip;
    this.tvWeatherDayWind = tvWeatherDayWind;
    this.tvWeatherNightDesc = tvWeatherNightDesc;
    this.tvWeatherNightPrecip = tvWeatherNightPrecip;
    this.tvWeatherNightWind = tvWeatherNightWind;
    this.tvWeek = tvWeek;
  }

  /**
   * Returns the view given to bind, already typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root's layout attributes then have no parent
    // to be resolved against, which fits a view that other code places into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done separately below so the value
    // kept is the inflated layout itself; inflating with attach set to true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.notification_weather_detail_big, parent, false);
    // A true flag requires a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation runs on every inflate, so a layout variant lacking any required child fails here
    // rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static NotificationWeatherDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Every lookup stores its id first, so a break jumps past the return with id naming the first
    // missing child in the order below. If tv_date and tv_week were both absent, the message would
    // name tv_date, since it is checked sixth and tv_week last.
    missingId: {
      id = R.id.img_day_weather;
      // The search covers the children of rootView, not rootView itself, so the root cannot be
      // found this way; it is handled by the cast in the return.
      ImageView imgDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgDayWeather == null) {
        break missingId;
      }

      id = R.id.img_night_weather;
      ImageView imgNightWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgNightWeather == null) {
        break missingId;
      }

      id = R.id.ly_info_day;
      RelativeLayout lyInfoDay = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoDay == null) {
        break missingId;
      }

      id = R.id.ly_info_night;
      RelativeLayout lyInfoNight = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoNight == null) {
        break missingId;
      }

      id = R.id.ly_info_time;
      RelativeLayout lyInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (lyInfoTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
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

      id = R.id.tv_weather_day_desc;
      TextView tvWeatherDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_weather_day_precip;
      TextView tvWeatherDayPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDayPrecip == null) {
        break missingId;
      }

      id = R.id.tv_weather_day_wind;
      TextView tvWeatherDayWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDayWind == null) {
        break missingId;
      }

      id = R.id.tv_weather_night_desc;
      TextView tvWeatherNightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherNightDesc == null) {
        break missingId;
      }

      id = R.id.tv_weather_night_precip;
      TextView tvWeatherNightPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherNightPrecip == null) {
        break missingId;
      }

      id = R.id.tv_weather_night_wind;
      TextView tvWeatherNightWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherNightWind == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. If the root is a ViewGroup of another
      // type, this cast throws ClassCastException instead of the missing-view error.
      return new NotificationWeatherDetailBinding((LinearLayout) rootView, imgDayWeather,
          imgNightWeather, lyInfoDay, lyInfoNight, lyInfoTime, tvDate, tvDay, tvLocal, tvNight,
          tvTempMax, tvTempMin, tvWeatherDayDesc, tvWeatherDayPrecip, tvWeatherDayWind,
          tvWeatherNightDesc, tvWeatherNightPrecip, tvWeatherNightWind, tvWeek);
    }
    // Only the break path gets here; the numeric id is converted to its resource name, in the form
    // package:type/entry, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
