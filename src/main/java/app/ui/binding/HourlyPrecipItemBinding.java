/*
 * Gives typed access to the views of the for_precipitation_holder_hourly layout, a LinearLayout
 * row. Each inflate overload loads the layout and passes the root to bind. bind finds the seven
 * children in a fixed order and constructs the binding only after all of them are found, so each
 * field is non-null afterwards. A missing child ends binding with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.PrecipVerticalLineView;

import live.weather.vitality.local.channel.forecast.R;

public final class HourlyPrecipItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dateTimeLayout;

  /**
   * Filled from the child with id progress_bar_hour, which is a PrecipVerticalLineView, not a
   * progress bar widget.
   */
  @NonNull
  public final PrecipVerticalLineView precipLineView;

  @NonNull
  public final TextView aText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountTypeText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView timeText;

  /**
   * Arguments are matched by position; bind passes llDateTime, a RelativeLayout despite its
   * prefix, into dateTimeLayout and progressBarHour into precipLineView.
   */
  public HourlyPrecipItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llDateTime, @NonNull PrecipVerticalLineView progressBarHour,
      @NonNull TextView tvA, @NonNull TextView tvAmount, @NonNull TextView tvAmountType,
      @NonNull TextView tvPercent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dateTimeLayout = llDateTime;
    this.precipLineView = progressBarHour;
    this.aText = tvA;
    this.amountText = tvAmount;
    this.amountTypeText = tvAmountType;
    this.percentText = tvPercent;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyPrecipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyPrecipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only resolves the root's layout params because false is passed; the
    // code below attaches the row when asked.
    View root = inflater.inflate(R.layout.for_precipitation_holder_hourly, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyPrecipItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Since id is set before each lookup, a break leaves it on the failing child; e.g. a missing
    // tv_percent after four found views leaves id as R.id.tv_percent.
    missingId: {
      id = R.id.ll_date_time;
      RelativeLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.progress_bar_hour;
      PrecipVerticalLineView progressBarHour = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHour == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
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

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new HourlyPrecipItemBinding((LinearLayout) rootView, llDateTime, progressBarHour, tvA,
          tvAmount, tvAmountType, tvPercent, tvTime);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
