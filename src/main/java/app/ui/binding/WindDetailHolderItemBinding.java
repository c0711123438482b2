/*
 * Binds the item_winddetail_holder_item layout, a RelativeLayout row with a type icon, a date-time
 * group holding date and weekday texts, and a percent text. inflate creates the tree and calls
 * bind, which looks up the five children in field order and wraps them with the root; getRoot
 * returns that root. A missing child stops bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class WindDetailHolderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTypeIcon;

  /**
   * A container child found by its own ID; it is kept as a separate field from tvDate and tvWeek,
   * which bind finds under the same root.
   */
  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvWeek;

  public WindDetailHolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTypeIcon, @NonNull LinearLayout llDateTime, @NonNull TextView tvDate,
      @NonNull TextView tvPercent, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.llDateTime = llDateTime;
    this.tvDate = tvDate;
    this.tvPercent = tvPercent;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindDetailHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindDetailHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the optional addView below does, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_winddetail_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindDetailHolderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, and the first null leaves the labeled block with id set to
      // that view's ID.
      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      // The assignment casts to LinearLayout, so a view of another class under ll_date_time throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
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

      // The root is cast to RelativeLayout only after all five children are found, so missing
      // views are reported before a wrong root type would show.
      return new WindDetailHolderItemBinding((RelativeLayout) rootView, ivTypeIcon, llDateTime,
          tvDate, tvPercent, tvWeek);
    }
    // If the first four views are found and tv_week is not, id still equals R.id.tv_week, and
    // getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
