/*
 * Binds the weather-sense widget layout: a FrameLayout root with a refresh button, a weather icon,
 * a progress overlay, four TextClock views for hour, minute, AM/PM and weekday, and the city and
 * temperature texts. Inflate builds the layout detached, attaches it only on request, and always
 * hands it to bind. Bind looks up fourteen children in a fixed order and returns a binding only
 * when all of them are found; the first missing id is reported in a NullPointerException.
 * widgetRoot is not looked up but taken from the root itself.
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

public final class WidgetWeatherSenseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextClock minuteClock;

  @NonNull
  public final TextClock amPmClock;

  @NonNull
  public final TextClock weekClock;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextClock hourClock;

  @NonNull
  public final TextView tempRangeText;

  @NonNull
  public final TextView tempValueText;

  /**
   * Same object as rootView: bind fills it from the root cast, not by id.
   */
  @NonNull
  public final FrameLayout widgetRoot;

  @NonNull
  public final TextView widgetTempText;

  @NonNull
  public final RelativeLayout timeLayout;

  /**
   * Parameter names do not match the field names: tcMunite fills minuteClock, tcTimeAp fills
   * amPmClock, tvHour fills hourClock, viewWidgetRootSense fills widgetRoot and
   * widgetSenseTemValue fills widgetTempText. The positional order here must stay in step with the
   * call in bind.
   */
  public WidgetWeatherSenseBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull ImageView imgWeatherIconSense,
      @NonNull FrameLayout lyProgress, @NonNull ProgressBar progressBar,
      @NonNull TextClock tcMunite, @NonNull TextClock tcTimeAp, @NonNull TextClock tcWeek,
      @NonNull TextView tvCitySense, @NonNull TextClock tvHour,
      @NonNull TextView tvTempMaxMinSense, @NonNull TextView tvTempValueSense,
      @NonNull FrameLayout viewWidgetRootSense, @NonNull TextView widgetSenseTemValue,
      @NonNull RelativeLayout widgetTime) {
    this.rootView = rootView;
    this.refreshButton = btnRefresh;
    this.weatherIcon = imgWeatherIconSense;
    this.progressLayout = lyProgress;
    this.progressBar = progressBar;
    this.minuteClock = tcMunite;
    this.amPmClock = tcTimeAp;
    this.weekClock = tcWeek;
    this.cityText = tvCitySense;
    this.hourClock = tvHour;
    this.tempRangeText = tvTempMaxMinSense;
    this.tempValueText = tvTempValueSense;
    this.widgetRoot = viewWidgetRootSense;
    this.widgetTempText = widgetSenseTemValue;
    this.timeLayout = widgetTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WidgetWeatherSenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWeatherSenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout parameters during inflation. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_weather_sense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWeatherSenseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block, it names the view
    // that was not found. Views later in the list are not searched.
    missingId: {
      id = R.id.btn_refresh;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.img_weather_icon_sense;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id spelling tc_munite must match the layout's id as it stands; the field it fills is
      // minuteClock.
      id = R.id.tc_munite;
      TextClock minuteClock = ViewBindings.findChildViewById(rootView, id);
      if (minuteClock == null) {
        break missingId;
      }

      id = R.id.tc_time_ap;
      TextClock amPmClock = ViewBindings.findChildViewById(rootView, id);
      if (amPmClock == null) {
        break missingId;
      }

      id = R.id.tc_week;
      TextClock weekClock = ViewBindings.findChildViewById(rootView, id);
      if (weekClock == null) {
        break missingId;
      }

      id = R.id.tv_city_sense;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      // Found under tv_hour but typed as TextClock, so the view in the layout must be a TextClock
      // or this assignment throws ClassCastException.
      id = R.id.tv_hour;
      TextClock hourClock = ViewBindings.findChildViewById(rootView, id);
      if (hourClock == null) {
        break missingId;
      }

      id = R.id.tv_temp_max_min_sense;
      TextView tempRangeText = ViewBindings.findChildViewById(rootView, id);
      if (tempRangeText == null) {
        break missingId;
      }

      id = R.id.tv_temp_value_sense;
      TextView tempValueText = ViewBindings.findChildViewById(rootView, id);
      if (tempValueText == null) {
        break missingId;
      }

      // This cast changes nothing in id, so a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view error.
      FrameLayout widgetRoot = (FrameLayout) rootView;

      id = R.id.widget_sense_tem_value;
      TextView widgetTempText = ViewBindings.findChildViewById(rootView, id);
      if (widgetTempText == null) {
        break missingId;
      }

      id = R.id.widget_time;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root is cast again for the rootView
      // field.
      return new WidgetWeatherSenseBinding((FrameLayout) rootView, refreshButton, weatherIcon,
          progressLayout, progressBar, minuteClock, amPmClock, weekClock, cityText, hourClock,
          tempRangeText, tempValueText, widgetRoot, widgetTempText, timeLayout);
    }
    // Example: if every view through tv_temp_value_sense is found but widget_time is absent, id
    // holds R.id.widget_time. getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
