/*
 * Gives typed access to the views of the widget_weather_daily layout, so callers skip repeated id
 * lookups. An instance comes from inflate, which inflates the layout and hands its root to bind,
 * or from bind on a view the caller already holds. bind finds twelve required children by id in a
 * fixed order and throws on the first one absent, so an instance built by bind has every field
 * non-null. The root is exposed twice, as rootView and viewWidgetRoot, and both fields refer to
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class WidgetWeatherDailyBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; the same object as viewWidgetRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final LinearLayout gridDailyWeather;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView imgWeatherBg;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvTempMaxMin;

  @NonNull
  public final TextView tvTempValue;

  @NonNull
  public final TextView tvWeatherDesc;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always identical to rootView.
   */
  @NonNull
  public final FrameLayout viewWidgetRoot;

  @NonNull
  public final TextClock widgetDate;

  /**
   * Stores the views as given without checking them; only the path through bind guarantees they
   * were all found under one root.
   */
  public WidgetWeatherDailyBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull LinearLayout gridDailyWeather, @NonNull ImageView imgBlur,
      @NonNull ImageView imgWeatherBg, @NonNull ImageView imgWeatherIcon,
      @NonNull FrameLayout lyProgress, @NonNull ProgressBar progressBar, @NonNull TextView tvCity,
      @NonNull TextView tvTempMaxMin, @NonNull TextView tvTempValue, @NonNull TextView tvWeatherDesc,
      @NonNull FrameLayout viewWidgetRoot, @NonNull TextClock widgetDate) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.gridDailyWeather = gridDailyWeather;
    this.imgBlur = imgBlur;
    this.imgWeatherBg = imgWeatherBg;
    this.imgWeatherIcon = imgWeatherIcon;
    this.lyProgress = lyProgress;
    this.progressBar = progressBar;
    this.tvCity = tvCity;
    this.tvTempMaxMin = tvTempMaxMin;
    this.tvTempValue = tvTempValue;
    this.tvWeatherDesc = tvWeatherDesc;
    this.viewWidgetRoot = viewWidgetRoot;
    this.widgetDate = widgetDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static WidgetWeatherDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand lets the inflater use parent only to build layout
    // params; parent must be non-null whenever attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.widget_weather_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView, keeping the id of the current lookup in id so the failure
   * path can name the view that was missing.
   */
  @NonNull
  public static WidgetWeatherDailyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the id that failed is reported below.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.grid_daily_weather;
      LinearLayout gridDailyWeather = ViewBindings.findChildViewById(rootView, id);
      if (gridDailyWeather == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.img_weather_bg;
      ImageView imgWeatherBg = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherBg == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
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

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_temp_max_min;
      TextView tvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMaxMin == null) {
        break missingId;
      }

      id = R.id.tv_temp_value;
      TextView tvTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTempValue == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // The root itself serves as viewWidgetRoot; the cast throws ClassCastException if the view
      // passed in is not a FrameLayout, after the first eleven lookups have already succeeded.
      FrameLayout viewWidgetRoot = (FrameLayout) rootView;

      // Last lookup in the chain; a missing widget_date is reported only after every other child
      // has been found.
      id = R.id.widget_date;
      TextClock widgetDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetDate == null) {
        break missingId;
      }

      // Reached only when all twelve id lookups succeeded; rootView is cast again here for the
      // root field.
      return new WidgetWeatherDailyBinding((FrameLayout) rootView, btnRefresh, gridDailyWeather,
          imgBlur, imgWeatherBg, imgWeatherIcon, lyProgress, progressBar, tvCity, tvTempMaxMin,
          tvTempValue, tvWeatherDesc, viewWidgetRoot, widgetDate);
    }
    // id still holds the lookup that broke out: if img_blur is absent, btn_refresh and
    // grid_daily_weather were already found and the message names img_blur by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
