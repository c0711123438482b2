/*
 * Binds eight required views of a LinearLayout-rooted layout, among them a TempHorizontalLineView
 * and an AppCompatTextView, into final fields. Callers either go through one of the two inflate
 * overloads, which both finish in bind, or call bind on a view they already have. bind checks the
 * ids in a fixed order and returns only when all eight are found; otherwise it throws, naming the
 * first absent one. The binding keeps no state beyond these references.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.TempHorizontalLineView;

import live.weather.vitality.local.channel.forecast.R;

/**
 * Implements ViewBinding, with getRoot narrowed to return the same LinearLayout that bind received
 * rather than a plain View.
 */
public final class DailyForecastItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgSimpleIcon;

  @NonNull
  public final TempHorizontalLineView progressBarNew;

  @NonNull
  public final TextView tvSimpleDate;

  @NonNull
  public final AppCompatTextView tvSimpleDesc;

  @NonNull
  public final TextView tvSimplePrecipValue;

  @NonNull
  public final TextView tvSimpleTempMax;

  @NonNull
  public final TextView tvSimpleTempMin;

  @NonNull
  public final TextView tvSimpleWeek;

  public DailyForecastItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSimpleIcon, @NonNull TempHorizontalLineView progressBarNew,
      @NonNull TextView tvSimpleDate, @NonNull AppCompatTextView tvSimpleDesc,
      @NonNull TextView tvSimplePrecipValue, @NonNull TextView tvSimpleTempMax,
      @NonNull TextView tvSimpleTempMin, @NonNull TextView tvSimpleWeek) {
    this.rootView = rootView;
    this.imgSimpleIcon = imgSimpleIcon;
    this.progressBarNew = progressBarNew;
    this.tvSimpleDate = tvSimpleDate;
    this.tvSimpleDesc = tvSimpleDesc;
    this.tvSimplePrecipValue = tvSimplePrecipValue;
    this.tvSimpleTempMax = tvSimpleTempMax;
    this.tvSimpleTempMin = tvSimpleTempMin;
    this.tvSimpleWeek = tvSimpleWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout
    // root rather than the parent. That way bind always receives the view whose children it must
    // find.
    View root = inflater.inflate(R.layout.for_item_daily_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyForecastItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.img_simple_icon;
      ImageView imgSimpleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSimpleIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_new;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id fails with a ClassCastException at the assignment instead of returning null.
      TempHorizontalLineView progressBarNew = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNew == null) {
        break missingId;
      }

      id = R.id.tv_simple_date;
      TextView tvSimpleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDate == null) {
        break missingId;
      }

      id = R.id.tv_simple_desc;
      AppCompatTextView tvSimpleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDesc == null) {
        break missingId;
      }

      id = R.id.tv_simple_precip_value;
      TextView tvSimplePrecipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplePrecipValue == null) {
        break missingId;
      }

      id = R.id.tv_simple_temp_max;
      TextView tvSimpleTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTempMax == null) {
        break missingId;
      }

      id = R.id.tv_simple_temp_min;
      TextView tvSimpleTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTempMin == null) {
        break missingId;
      }

      id = R.id.tv_simple_week;
      TextView tvSimpleWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleWeek == null) {
        break missingId;
      }

      // The root's class is not checked by any lookup, so a root that is not a LinearLayout fails
      // here, after all eight children were already found.
      return new DailyForecastItemBinding((LinearLayout) rootView, imgSimpleIcon, progressBarNew,
          tvSimpleDate, tvSimpleDesc, tvSimplePrecipValue, tvSimpleTempMax, tvSimpleTempMin,
          tvSimpleWeek);
    }
    // For example, with the first five found and tv_simple_temp_max absent, tv_simple_temp_min and
    // tv_simple_week are skipped. The message names tv_simple_temp_max even if those two are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
