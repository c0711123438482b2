/*
 * Binds a list item layout with a LinearLayout root and five child views, either by inflating it
 * or by wrapping an existing view through bind. bind checks ll_date_time, mtv_time_date, tv_a,
 * tv_percent and tv_time in that order and throws on the first one that is absent.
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

import live.weather.vitality.local.channel.forecast.R;

public final class VisibleHolderItemBinding implements ViewBinding {
  /**
   * Obtained by casting the view given to bind, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llDateTime;

  @NonNull
  public final TextView mtvTimeDate;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTime;

  public VisibleHolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llDateTime, @NonNull TextView mtvTimeDate, @NonNull TextView tvA,
      @NonNull TextView tvPercent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llDateTime = llDateTime;
    this.mtvTimeDate = mtvTimeDate;
    this.tvA = tvA;
    this.tvPercent = tvPercent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisibleHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisibleHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attachment, if requested, is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_visible_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisibleHolderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the constructor; the code after it reports whichever id
    // was assigned last.
    missingId: {
      id = R.id.ll_date_time;
      RelativeLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.mtv_time_date;
      TextView mtvTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (mtvTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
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

      // Reached only when all five lookups succeeded.
      return new VisibleHolderItemBinding((LinearLayout) rootView, llDateTime, mtvTimeDate, tvA,
          tvPercent, tvTime);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
