/*
 * Binds the hourly chart widget layout, holding its RelativeLayout root, thirteen children found
 * by id, and viewRoot, which is the root again. inflate builds the tree detached, attaches it only
 * on request, and passes the root to bind. bind resolves the ids in declaration order and
 * constructs the binding only after all of them are found. The first absent id produces a
 * NullPointerException naming that id, and no binding is returned.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class WidgetHourlyChartBinding implements ViewBinding {
  /**
   * The same object as viewRoot; both are set from the single cast of the view given to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgChart;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final LinearLayout notificationLinear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMaxMinTemp;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeatherText;

  /**
   * Not looked up by id, because the child lookup searches only below the root; it is the root
   * itself, so changing it changes getRoot's view too.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  /**
   * Stores all fifteen references without checks; bind passes the same view as rootView and
   * viewRoot.
   */
  public WidgetHourlyChartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView imgBg, @NonNull ImageView imgChart, @NonNull ImageView imgLine,
      @NonNull ImageView imgWeatherIcon, @NonNull RelativeLayout lyHeader,
      @NonNull FrameLayout lyProgress, @NonNull LinearLayout notificationLinear,
      @NonNull ProgressBar progressBar, @NonNull TextView tvLocation,
      @NonNull TextView tvMaxMinTemp, @NonNull TextView tvTemp, @NonNull TextView tvWeatherText,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imgBg = imgBg;
    this.imgChart = imgChart;
    this.imgLine = imgLine;
    this.imgWeatherIcon = imgWeatherIcon;
    this.lyHeader = lyHeader;
    this.lyProgress = lyProgress;
    this.notificationLinear = notificationLinear;
    this.progressBar = progressBar;
    this.tvLocation = tvLocation;
    this.tvMaxMinTemp = tvMaxMinTemp;
    this.tvTemp = tvTemp;
    this.tvWeatherText = tvWeatherText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHourlyChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHourlyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; the parent, if
    // any, only provides layout parameters.
    View root = inflater.inflate(R.layout.widget_hourly_chart, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHourlyChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each result is cast to the declared type on assignment, so a view of another class under one
    // of these ids throws a ClassCastException instead of reaching the break.
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_chart;
      ImageView imgChart = ViewBindings.findChildViewById(rootView, id);
      if (imgChart == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.notification_linear;
      LinearLayout notificationLinear = ViewBindings.findChildViewById(rootView, id);
      if (notificationLinear == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Taken by cast rather than by lookup; id is left unchanged because nothing after this can
      // fail a lookup.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      // Reached only after all thirteen lookups succeeded; the first argument casts the root a
      // second time, yielding the same object as viewRoot.
      return new WidgetHourlyChartBinding((RelativeLayout) rootView, btnRefresh, imgBg, imgChart,
          imgLine, imgWeatherIcon, lyHeader, lyProgress, notificationLinear, progressBar,
          tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText, viewRoot);
    }
    // id holds the value set just before the failing lookup; if only tv_temp is absent, for
    // example, the message names tv_temp.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
