/*
 * Holds typed references to the views of the for_precipitation_holder_item layout, whose root must
 * be a LinearLayout. The two inflate methods inflate that layout and pass its root to bind; bind
 * can also be called on a view inflated elsewhere. bind looks up seven child views by ID in a
 * fixed order. It throws a NullPointerException naming the first missing one, and otherwise builds
 * the binding from the root and those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.PrecipVerticalLineView;

import live.weather.vitality.local.channel.forecast.R;

public final class ForPrecipitationHolderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDateTime;

  /**
   * Typed as PrecipVerticalLineView, so the view at progress_bar_day must be that class, or bind
   * fails with ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final PrecipVerticalLineView progressBarDay;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvWeek;

  public ForPrecipitationHolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDateTime, @NonNull PrecipVerticalLineView progressBarDay,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountType, @NonNull TextView tvDate,
      @NonNull TextView tvPercent, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llDateTime = llDateTime;
    this.progressBarDay = progressBarDay;
    this.tvAmount = tvAmount;
    this.tvAmountType = tvAmountType;
    this.tvDate = tvDate;
    this.tvPercent = tvPercent;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForPrecipitationHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
   * from it without adding the root; the root is added only if attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static ForPrecipitationHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_precipitation_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With ll_date_time through tv_amount_type found and tv_date absent, id equals R.id.tv_date at
   * the break, so the message names tv_date and not any later missing view.
   */
  @NonNull
  public static ForPrecipitationHolderItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.progress_bar_day;
      PrecipVerticalLineView progressBarDay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDay == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_type;
      TextView tvAmountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ForPrecipitationHolderItemBinding((LinearLayout) rootView, llDateTime,
          progressBarDay, tvAmount, tvAmountType, tvDate, tvPercent, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
