/*
 * Binds the for_day_progress_holder_item layout, a LinearLayout row for one day with day and night
 * icons, their descriptions, precipitation values, min and max temperatures, a date, a weekday and
 * a TempVerticalLineView bar. inflate creates the tree and passes it to bind, which looks up all
 * eleven children in field order and builds the holder; getRoot returns the root. Lookup stops at
 * the first absent child and throws a NullPointerException naming it, so a holder is only ever
 * built with every field set.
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

import com.calnomex.dimension.willow.rise.suns.views.TempVerticalLineView;

import live.weather.vitality.local.channel.forecast.R;

public final class DayProgressHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDayIcon;

  @NonNull
  public final ImageView ivNightIcon;

  @NonNull
  public final TempVerticalLineView progressBarNew;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvDayIconDesc;

  @NonNull
  public final AppCompatTextView tvNightIconDesc;

  @NonNull
  public final TextView tvSimplePrecipValue;

  @NonNull
  public final TextView tvSimplePrecipValueNight;

  @NonNull
  public final TextView tvTempMaxProgress;

  @NonNull
  public final TextView tvTempMinProgress;

  @NonNull
  public final TextView tvWeek;

  /**
   * Takes views that are already found; it stores them as they are, and the only null checks
   * happen in bind.
   */
  public DayProgressHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDayIcon, @NonNull ImageView ivNightIcon,
      @NonNull TempVerticalLineView progressBarNew, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvDayIconDesc, @NonNull AppCompatTextView tvNightIconDesc,
      @NonNull TextView tvSimplePrecipValue, @NonNull TextView tvSimplePrecipValueNight,
      @NonNull TextView tvTempMaxProgress, @NonNull TextView tvTempMinProgress,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivDayIcon = ivDayIcon;
    this.ivNightIcon = ivNightIcon;
    this.progressBarNew = progressBarNew;
    this.tvDate = tvDate;
    this.tvDayIconDesc = tvDayIconDesc;
    this.tvNightIconDesc = tvNightIconDesc;
    this.tvSimplePrecipValue = tvSimplePrecipValue;
    this.tvSimplePrecipValueNight = tvSimplePrecipValueNight;
    this.tvTempMaxProgress = tvTempMaxProgress;
    this.tvTempMinProgress = tvTempMinProgress;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayProgressHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayProgressHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides how the root's layout attributes are read; attaching happens by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.for_day_progress_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayProgressHolderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each step first stores the ID in id so that, on a null result, the error after the labeled
      // block can name the view that was missing.
      id = R.id.iv_day_icon;
      ImageView ivDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDayIcon == null) {
        break missingId;
      }

      id = R.id.iv_night_icon;
      ImageView ivNightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNightIcon == null) {
        break missingId;
      }

      id = R.id.progressBar_new;
      // The assignment casts the found view to TempVerticalLineView, so a view of another class
      // under this ID throws ClassCastException rather than the missing-view error.
      TempVerticalLineView progressBarNew = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNew == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_icon_desc;
      // Both icon descriptions are typed as AppCompatTextView, so the layout must supply that
      // class or a subclass under these IDs.
      AppCompatTextView tvDayIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayIconDesc == null) {
        break missingId;
      }

      id = R.id.tv_night_icon_desc;
      AppCompatTextView tvNightIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNightIconDesc == null) {
        break missingId;
      }

      id = R.id.tv_simple_precip_value;
      TextView tvSimplePrecipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplePrecipValue == null) {
        break missingId;
      }

      id = R.id.tv_simple_precip_value_night;
      TextView tvSimplePrecipValueNight = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplePrecipValueNight == null) {
        break missingId;
      }

      id = R.id.tv_temp_max_progress;
      TextView tvTempMaxProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMaxProgress == null) {
        break missingId;
      }

      id = R.id.tv_temp_min_progress;
      TextView tvTempMinProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMinProgress == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast to LinearLayout comes
      // last, after every child check.
      return new DayProgressHolderBinding((LinearLayout) rootView, ivDayIcon, ivNightIcon,
          progressBarNew, tvDate, tvDayIconDesc, tvNightIconDesc, tvSimplePrecipValue,
          tvSimplePrecipValueNight, tvTempMaxProgress, tvTempMinProgress, tvWeek);
    }
    // For example, if the first ten views are found and tv_week is not, id still equals
    // R.id.tv_week and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
