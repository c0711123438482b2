/*
 * Collects six required views of a FrameLayout-rooted layout into final fields, either after
 * inflating the layout or from a view tree the caller already has. Both inflate paths funnel into
 * bind, which checks each id in turn and throws on the first one it cannot find. A binding
 * therefore exists only when every view was present, and it keeps no state beyond these
 * references.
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

public final class ColorWeatherNotificationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaxMinTemp;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherText;

  /**
   * Keeps the references as given, with no null checks; bind is the path that guarantees they are
   * non-null.
   */
  public ColorWeatherNotificationBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgLogo, @NonNull TextView tvLocation, @NonNull TextView tvMaxMinTemp,
      @NonNull TextView tvTemp, @NonNull TextView tvWeatherText) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgLogo = imgLogo;
    this.tvLocation = tvLocation;
    this.tvMaxMinTemp = tvMaxMinTemp;
    this.tvTemp = tvTemp;
    this.tvWeatherText = tvWeatherText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorWeatherNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorWeatherNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. When attachToParent is true, the view is added with
    // addView afterwards, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.notification_color_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorWeatherNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets every failed lookup share one exit: a break skips the remaining
    // lookups and the return, landing on the exception below.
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

      return new ColorWeatherNotificationBinding((FrameLayout) rootView, imgBg, imgLogo,
          tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate see it too, and a layout lacking any of
    // the six ids cannot produce a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
