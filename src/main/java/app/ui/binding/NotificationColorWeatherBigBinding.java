/*
 * Binds the notification_color_weather_big layout: a RelativeLayout root holding two ImageViews,
 * an inner RelativeLayout, a LinearLayout and four TextViews. The inflate overloads inflate the
 * layout unattached, add it to the parent only on request, and then call bind. bind checks the
 * eight ids in a fixed order and builds the binding only if all are present; the first missing id
 * ends the search and is reported in the exception.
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

public final class NotificationColorWeatherBigBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set from img_bg; logoImage comes from img_logo.
   */
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView logoImage;

  /**
   * Set from the view with id ly_re, a RelativeLayout found under the root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Set from the view with id notification_linear.
   */
  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView maxMinTemp;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView weatherText;

  /**
   * Nine views are stored unchecked; only bind guarantees each one was found.
   */
  public NotificationColorWeatherBigBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBg, @NonNull ImageView imgLogo, @NonNull RelativeLayout lyRe,
      @NonNull LinearLayout notificationLinear, @NonNull TextView tvLocation,
      @NonNull TextView tvMaxMinTemp, @NonNull TextView tvTemp, @NonNull TextView tvWeatherText) {
    this.rootView = rootView;
    this.bgImage = imgBg;
    this.logoImage = imgLogo;
    this.contentLayout = lyRe;
    this.notificationLayout = notificationLinear;
    this.location = tvLocation;
    this.maxMinTemp = tvMaxMinTemp;
    this.temp = tvTemp;
    this.weatherText = tvWeatherText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationColorWeatherBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationColorWeatherBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind needs; attaching is done by
    // addView below and fails with NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.notification_color_weather_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationColorWeatherBigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id changes before each of the eight lookups, so after a break it identifies the failed one.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ly_re;
      RelativeLayout lyRe = ViewBindings.findChildViewById(rootView, id);
      if (lyRe == null) {
        break missingId;
      }

      id = R.id.notification_linear;
      LinearLayout notificationLinear = ViewBindings.findChildViewById(rootView, id);
      if (notificationLinear == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_max_min_temp;
      TextView tvMaxMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_text;
      TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new NotificationColorWeatherBigBinding((RelativeLayout) rootView, imgBg, imgLogo,
          lyRe, notificationLinear, tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
    }
    // Example: if img_logo is missing, the block ends there, id holds R.id.img_logo and the six
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
