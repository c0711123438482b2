/*
 * Gives final, typed references to the views of a layout with a refresh image, an icon, a progress
 * frame and bar, three TextClocks and three text views. The inflate overloads inflate the layout
 * and pass the root to bind, which checks ten children by id in a fixed order. Only when all ten
 * are found does it cast the root and build the holder; otherwise it throws a NullPointerException
 * naming the first missing id. rootView and widgetRoot end up as the same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

/**
 * @see #bind(android.view.View)
 */
public final class WidgetLayout4x2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextClock dateClock;

  @NonNull
  public final TextClock timeClock;

  @NonNull
  public final TextClock timeApClock;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView weatherDescText;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout widgetRoot;

  /**
   * Twelve arguments mapped to fields by position; lyProgress and the tc and tv arguments are
   * stored under renamed fields such as progressLayout and dateClock. Nothing is checked here.
   */
  public WidgetLayout4x2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView imgIcon, @NonNull FrameLayout lyProgress, @NonNull ProgressBar progressBar,
      @NonNull TextClock tcDate, @NonNull TextClock tcTime, @NonNull TextClock tcTimeAp,
      @NonNull TextView tvLocation, @NonNull TextView tvTemp, @NonNull TextView tvWeatherDesc,
      @NonNull RelativeLayout widgetRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imgIcon = imgIcon;
    this.progressLayout = lyProgress;
    this.progressBar = progressBar;
    this.dateClock = tcDate;
    this.timeClock = tcTime;
    this.timeApClock = tcTimeAp;
    this.locationText = tvLocation;
    this.tempText = tvTemp;
    this.weatherDescText = tvWeatherDesc;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayout4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayout4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so this root is what bind gets; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_layout_4x2_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayout4x2Binding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the id that was just searched; e.g. if ly_progress is absent the
    // block exits after three lookups and the message names ly_progress.
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tc_date;
      TextClock tcDate = ViewBindings.findChildViewById(rootView, id);
      if (tcDate == null) {
        break missingId;
      }

      id = R.id.tc_time;
      TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
      if (tcTime == null) {
        break missingId;
      }

      id = R.id.tc_time_ap;
      TextClock tcTimeAp = ViewBindings.findChildViewById(rootView, id);
      if (tcTimeAp == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // Cast only after all ten lookups pass, so a root of the wrong type surfaces as
      // ClassCastException, never as a missing-id message.
      RelativeLayout widgetRoot = (RelativeLayout) rootView;

      return new WidgetLayout4x2Binding((RelativeLayout) rootView, btnRefresh, imgIcon, lyProgress,
          progressBar, tcDate, tcTime, tcTimeAp, tvLocation, tvTemp, tvWeatherDesc, widgetRoot);
    }
    // Runs only after a break out of the block, since a completed block always returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
