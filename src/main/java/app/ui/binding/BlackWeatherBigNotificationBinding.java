/*
 * Binds the big notification layout's seven child views to typed fields: two images, an inner
 * LinearLayout and four text views. Callers either inflate the layout, which then runs through
 * bind, or pass an already inflated root to bind directly. bind checks each child in a fixed order
 * and builds the binding only when none is missing. Otherwise it throws with the missing view's
 * resource name.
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

public final class BlackWeatherBigNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView weatherIconImage;

  /**
   * Found by id beneath the root, so it is a different view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView maxMinTempText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView weatherText;

  /**
   * Parameter names map to differently named fields, for example notificationLinear to
   * notificationLayout and tvWeatherText to weatherText. Nothing is validated here.
   */
  public BlackWeatherBigNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLogo, @NonNull ImageView imgWeatherIcon,
      @NonNull LinearLayout notificationLinear, @NonNull TextView tvLocation,
      @NonNull TextView tvMaxMinTemp, @NonNull TextView tvTemp,
      @NonNull TextView tvWeatherText) {
    this.rootView = rootView;
    this.logoImage = imgLogo;
    this.weatherIconImage = imgWeatherIcon;
    this.notificationLayout = notificationLinear;
    this.locationText = tvLocation;
    this.maxMinTempText = tvMaxMinTemp;
    this.tempText = tvTemp;
    this.weatherText = tvWeatherText;
  }

  /**
   * Same object as getRoot, but typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackWeatherBigNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackWeatherBigNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so the method returns the inflated layout rather than
    // the parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_black_weather_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackWeatherBigNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Ids are checked alphabetically from img_logo to tv_weather_text. If, say, both tv_location
    // and tv_temp are missing, the break happens at tv_location and only that name reaches the
    // message.
    missingId: {
      id = R.id.img_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView weatherIconImage = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconImage == null) {
        break missingId;
      }

      id = R.id.notification_linear;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_max_min_temp;
      TextView maxMinTempText = ViewBindings.findChildViewById(rootView, id);
      if (maxMinTempText == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.tv_weather_text;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      // The root given to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new BlackWeatherBigNotificationBinding((LinearLayout) rootView, logoImage,
          weatherIconImage, notificationLayout, locationText, maxMinTempText, tempText, weatherText
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
