/*
 * Binds the hourly wind detail holder layout to typed fields: a RelativeLayout root with an icon,
 * an inner RelativeLayout and three text views. Both inflate overloads end in bind. bind requires
 * every child to be found by id before building the binding, and throws naming the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class WindDetailHourlyHolderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  /**
   * An inner RelativeLayout found by id under the root, separate from rootView although it has the
   * same type.
   */
  @NonNull
  public final RelativeLayout dateTimeLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView timeText;

  /**
   * ivTypeIcon, llDateTime, tvA, tvPercent and tvTime go to typeIcon, dateTimeLayout, labelText,
   * percentText and timeText, in that order.
   */
  public WindDetailHourlyHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTypeIcon, @NonNull RelativeLayout llDateTime,
      @NonNull TextView tvA, @NonNull TextView tvPercent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.typeIcon = ivTypeIcon;
    this.dateTimeLayout = llDateTime;
    this.labelText = tvA;
    this.percentText = tvPercent;
    this.timeText = tvTime;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WindDetailHourlyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindDetailHourlyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView afterwards keeps the return value the holder's own root. The parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.for_winddetail_holder_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindDetailHourlyHolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go iv_type_icon, ll_date_time, tv_a, tv_percent, tv_time. If tv_a is missing, id
    // keeps R.id.tv_a and the last two views are never searched.
    missingId: {
      id = R.id.iv_type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      RelativeLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root handed to bind must itself be a RelativeLayout for this cast to succeed.
      return new WindDetailHourlyHolderBinding((RelativeLayout) rootView, typeIcon,
          dateTimeLayout, labelText, percentText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
