/*
 * Wraps the for_houly_detail_info_item layout: a LinearLayout holding a line view, an icon, and
 * title, value and unit texts, each exposed as a typed final field. Inflation goes through bind,
 * which resolves each child by id in declaration order and throws on the first one absent. Calling
 * bind directly wraps an existing view without inflating it again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class HourlyDetailInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View idViewLine;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  public HourlyDetailInfoItemBinding(@NonNull LinearLayout rootView, @NonNull View idViewLine,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUnit, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.idViewLine = idViewLine;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.for_houly_detail_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyDetailInfoItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup. On failure it holds the id of the first missing view, in the
    // order id_view_line, iv_icon, tv_title, tv_unit, tv_value.
    int id;
    missingId: {
      id = R.id.id_view_line;
      View idViewLine = ViewBindings.findChildViewById(rootView, id);
      if (idViewLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HourlyDetailInfoItemBinding((LinearLayout) rootView, idViewLine, ivIcon, tvTitle,
          tvUnit, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
