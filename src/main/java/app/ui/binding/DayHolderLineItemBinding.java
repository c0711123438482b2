/*
 * Wraps one inflated day-row layout and holds direct references to its LinearLayout root and
 * eleven child views, so callers can fill them without repeated id lookups. Control runs from
 * inflate to bind to the constructor. The one-argument inflate delegates with no parent. The
 * three-argument inflate builds the tree detached, attaches it only on request, and hands the root
 * to bind. bind resolves each child id in a fixed order and constructs the binding only when all
 * of them are found; a missing id ends in an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class DayHolderLineItemBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind casts the view it receives to LinearLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDayIcon;

  @NonNull
  public final ImageView ivNightIcon;

  @NonNull
  public final ProgressBar progressBar;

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

  public DayHolderLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDayIcon,
      @NonNull ImageView ivNightIcon, @NonNull ProgressBar progressBar, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvDayIconDesc, @NonNull AppCompatTextView tvNightIconDesc,
      @NonNull TextView tvSimplePrecipValue, @NonNull TextView tvSimplePrecipValueNight,
      @NonNull TextView tvTempMaxProgress, @NonNull TextView tvTempMinProgress,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivDayIcon = ivDayIcon;
    this.ivNightIcon = ivNightIcon;
    this.progressBar = progressBar;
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
  public static DayHolderLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; without a parent the inflater has no
    // container to build layout parameters from, so the root's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayHolderLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.for_day_holder_line_item, parent, false);
    // Attachment is done separately so bind still receives the layout root. parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayHolderLineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is left by break on the first null lookup, and the code after it turns the
    // last assigned id into a name. Lookups run in declaration order, so if both icons are absent
    // only iv_day_icon is reported.
    missingId: {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_icon_desc;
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

      // Reached only when all eleven lookups found a view.
      return new DayHolderLineItemBinding((LinearLayout) rootView, ivDayIcon, ivNightIcon,
          progressBar, tvDate, tvDayIconDesc, tvNightIconDesc, tvSimplePrecipValue,
          tvSimplePrecipValueNight, tvTempMaxProgress, tvTempMinProgress, tvWeek);
    }
    // getResourceName returns the full package:type/entry form of the id, which makes the message
    // identify the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
