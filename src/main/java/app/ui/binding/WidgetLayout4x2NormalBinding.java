/*
 * Inflates the 4x2 widget layout and binds its refresh button, background and weather icon,
 * progress overlay, three text clocks and four text views into final fields. The root FrameLayout
 * is reachable as both rootView and widgetRoot, since bind casts the root once for each. Callers
 * go through an inflate overload or bind. bind checks each required child in declaration order and
 * either returns a full binding or throws, naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class WidgetLayout4x2NormalBinding implements ViewBinding {
  /**
   * Same object as widgetRoot. bind requires the root to be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout lyProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextClock tcDate;

  @NonNull
  public final TextClock tcTime;

  @NonNull
  public final TextClock tcTimeAp;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempMaxMin;

  @NonNull
  public final TextView tvWeatherDesc;

  /**
   * The root again, held under a second name. It is not a separate child view.
   */
  @NonNull
  public final FrameLayout widgetRoot;

  /**
   * Takes the root twice, once as rootView and once as widgetRoot, and bind passes the same view
   * for both.
   */
  public WidgetLayout4x2NormalBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView imgBg, @NonNull ImageView imgIcon, @NonNull FrameLayout lyProgress,
      @NonNull ProgressBar progressBar, @NonNull TextClock tcDate, @NonNull TextClock tcTime,
      @NonNull TextClock tcTimeAp, @NonNull TextView tvLocation, @NonNull TextView tvTemp,
      @NonNull TextView tvTempMaxMin, @NonNull TextView tvWeatherDesc,
      @NonNull FrameLayout widgetRoot) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.lyProgress = lyProgress;
    this.progressBar = progressBar;
    this.tcDate = tcDate;
    this.tcTime = tcTime;
    this.tcTimeAp = tcTimeAp;
    this.tvLocation = tvLocation;
    this.tvTemp = tvTemp;
    this.tvTempMaxMin = tvTempMaxMin;
    this.tvWeatherDesc = tvWeatherDesc;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayout4x2NormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayout4x2NormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent used only for layout params and never attached here, so bind always
    // sees this layout's own root. Attachment follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_layout_4x2_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayout4x2NormalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order follows field declaration order, so with btn_refresh and tv_temp both
      // missing, only btn_refresh is reported.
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

      id = R.id.tv_temp_max_min;
      TextView tvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMaxMin == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only beneath the root and the root's own
      // id would never match. The root is cast instead, and a root that is not a FrameLayout
      // throws ClassCastException.
      FrameLayout widgetRoot = (FrameLayout) rootView;

      // Reached only after all twelve child lookups succeed. rootView and widgetRoot both receive
      // the same FrameLayout.
      return new WidgetLayout4x2NormalBinding((FrameLayout) rootView, btnRefresh, imgBg, imgIcon,
          lyProgress, progressBar, tcDate, tcTime, tcTimeAp, tvLocation, tvTemp, tvTempMaxMin,
          tvWeatherDesc, widgetRoot);
    }
    // Maps the id held at the break to a name ending in :id/tv_weather_desc or similar and throws,
    // so a partial widget binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
