/*
 * Gives typed access to the views of the for_item_hourly_forecast layout, whose root must be a
 * LinearLayout. The inflate methods build the tree, optionally attach it to a parent and pass the
 * root to bind. bind looks up seven child views by id and passes them, with the root, to the
 * constructor. If any view is missing, bind throws with the name of the first missing id, so a
 * returned instance always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class HourlyForecastItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept as plain View, so a view of any class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgSimpleIcon;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final AppCompatTextView tvTime;

  public HourlyForecastItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgSimpleIcon, @NonNull LinearLayout llTime,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvDesc,
      @NonNull TextView tvTemp, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgSimpleIcon = imgSimpleIcon;
    this.llTime = llTime;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. parent only supplies layout params, and addView below does
    // the attaching, so the inflated root rather than parent is bound.
    View root = inflater.inflate(R.layout.for_item_hourly_forecast, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyForecastItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to the view it was looking for; the error
    // below names that id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_simple_icon;
      ImageView imgSimpleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSimpleIcon == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another class passes every lookup
      // and then fails with ClassCastException.
      return new HourlyForecastItemBinding((LinearLayout) rootView, divider, imgSimpleIcon,
          llTime, recyclerView, tvDesc, tvTemp, tvTime);
    }
    // Converts the numeric id to its package:id/name form for the message, for example one ending
    // in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
