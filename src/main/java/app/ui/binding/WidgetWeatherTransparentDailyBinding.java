/*
 * Gives typed access to the views of a transparent daily-weather widget layout with a
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind looks up eleven
 * child views by id, in a fixed order, and passes them with the root to the constructor. The root
 * itself fills two parameters, rootView and lyContent. The first missing child stops binding with
 * an exception that names its id. The instance only holds these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class WidgetWeatherTransparentDailyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final LinearLayout gridDailyWeather;

  @NonNull
  public final ImageView imgWeatherIcon;

  /**
   * The same object as rootView. bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final RelativeLayout lyContent;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView tempMaxMinText;

  @NonNull
  public final TextView tempValueText;

  @NonNull
  public final TextView weatherDescText;

  /**
   * widgetClock and widgetWeek are TextClock views. Their lookups also require that type, so a
   * plain TextView under either id would not satisfy these fields.
   */
  @NonNull
  public final TextClock widgetClock;

  @NonNull
  public final TextClock widgetWeek;

  /**
   * Takes thirteen views by position, and several share a type, such as the four TextViews.
   * Swapping two of them still compiles but binds the wrong view. The constructor does no checks.
   */
  public WidgetWeatherTransparentDailyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull LinearLayout gridDailyWeather,
      @NonNull ImageView imgWeatherIcon, @NonNull RelativeLayout lyContent,
      @NonNull FrameLayout lyProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView cityText, @NonNull TextView tempMaxMinText, @NonNull TextView tempValueText,
      @NonNull TextView weatherDescText, @NonNull TextClock widgetClock,
      @NonNull TextClock widgetWeek) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.gridDailyWeather = gridDailyWeather;
    this.imgWeatherIcon = imgWeatherIcon;
    this.lyContent = lyContent;
    this.lyProgress = lyProgress;
    this.progressBar = progressBar;
    this.cityText = cityText;
    this.tempMaxMinText = tempMaxMinText;
    this.tempValueText = tempValueText;
    this.weatherDescText = weatherDescText;
    this.widgetClock = widgetClock;
    this.widgetWeek = widgetWeek;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWeatherTransparentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherTransparentDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns this layout's root, which bind
    // needs, rather than the parent. When asked, it then attaches the root manually. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_weather_transparent_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherTransparentDailyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Every lookup first stores its id, so a break leaves id on the view that was missing. For
      // example, if btn_refresh is found but grid_daily_weather_touming is not, the error names
      // grid_daily_weather_touming.
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.grid_daily_weather_touming;
      LinearLayout gridDailyWeather = ViewBindings.findChildViewById(rootView, id);
      if (gridDailyWeather == null) {
        break missingId;
      }

      id = R.id.img_weather_icon_touming;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      // No id is set or checked here, so id still holds img_weather_icon_touming's value. If the
      // root is not a RelativeLayout, this cast throws ClassCastException before the remaining
      // eight lookups run.
      RelativeLayout lyContent = (RelativeLayout) rootView;

      // Lookups resume after the cast. ly_progress and progress_bar are checked separately, and
      // both must exist.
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

      id = R.id.tv_city_touming;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_temp_max_min_touming;
      TextView tempMaxMinText = ViewBindings.findChildViewById(rootView, id);
      if (tempMaxMinText == null) {
        break missingId;
      }

      id = R.id.tv_temp_value_touming;
      TextView tempValueText = ViewBindings.findChildViewById(rootView, id);
      if (tempValueText == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc_touming;
      TextView weatherDescText = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescText == null) {
        break missingId;
      }

      id = R.id.widget_clock;
      TextClock widgetClock = ViewBindings.findChildViewById(rootView, id);
      if (widgetClock == null) {
        break missingId;
      }

      id = R.id.widget_week_touming;
      TextClock widgetWeek = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeek == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with lyContent in fifth place. Adding
      // a view means changing the field, the parameter, the assignment and this call together.
      return new WidgetWeatherTransparentDailyBinding((RelativeLayout) rootView, btnRefresh,
          gridDailyWeather, imgWeatherIcon, lyContent, lyProgress, progressBar, cityText,
          tempMaxMinText, tempValueText, weatherDescText, widgetClock, widgetWeek);
    }
    // Reached only by a break. id names the lookup that failed, and getResourceName expands it for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
