/*
 * Holds typed references to the views of the for_item_holder_detail layout, filled either by
 * inflating that layout or by binding a view that is already inflated. Both inflate methods end in
 * bind, which looks up ten child views by ID and throws, naming the first one that is absent.
 * rlHoldBg is not looked up: bind takes it from the root itself, so after bind rootView and
 * rlHoldBg refer to the same RelativeLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class ForItemHolderDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPrecipitation;

  @NonNull
  public final LinearLayout llUvIndexMore;

  @NonNull
  public final LinearLayout llVisibleMore;

  /**
   * Set by bind to the root view rather than to a child, so when built through bind it is the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout rlHoldBg;

  /**
   * Typed as AppCompatTextView, as is tvUvValue, so the layout must use that class or a subclass
   * at these IDs. Otherwise bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final AppCompatTextView tvCloudCoverValue;

  @NonNull
  public final TextView tvDewpointValue;

  @NonNull
  public final TextView tvHumidityValue;

  @NonNull
  public final TextView tvPrecipitationValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUvValue;

  @NonNull
  public final TextView tvVisibilityValue;

  public ForItemHolderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPrecipitation, @NonNull LinearLayout llUvIndexMore,
      @NonNull LinearLayout llVisibleMore, @NonNull RelativeLayout rlHoldBg,
      @NonNull AppCompatTextView tvCloudCoverValue, @NonNull TextView tvDewpointValue,
      @NonNull TextView tvHumidityValue, @NonNull TextView tvPrecipitationValue,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvUvValue,
      @NonNull TextView tvVisibilityValue) {
    this.rootView = rootView;
    this.imgPrecipitation = imgPrecipitation;
    this.llUvIndexMore = llUvIndexMore;
    this.llVisibleMore = llVisibleMore;
    this.rlHoldBg = rlHoldBg;
    this.tvCloudCoverValue = tvCloudCoverValue;
    this.tvDewpointValue = tvDewpointValue;
    this.tvHumidityValue = tvHumidityValue;
    this.tvPrecipitationValue = tvPrecipitationValue;
    this.tvTitle = tvTitle;
    this.tvUvValue = tvUvValue;
    this.tvVisibilityValue = tvVisibilityValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForItemHolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root itself only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static ForItemHolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_item_holder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * IDs are checked in the order listed. With img_precipitation present and ll_uv_index_more
   * absent, id holds R.id.ll_uv_index_more at the break, and the message names only that view even
   * if later views are also missing.
   */
  @NonNull
  public static ForItemHolderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.img_precipitation;
      ImageView imgPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (imgPrecipitation == null) {
        break missingId;
      }

      id = R.id.ll_uv_index_more;
      LinearLayout llUvIndexMore = ViewBindings.findChildViewById(rootView, id);
      if (llUvIndexMore == null) {
        break missingId;
      }

      id = R.id.ll_visible_more;
      LinearLayout llVisibleMore = ViewBindings.findChildViewById(rootView, id);
      if (llVisibleMore == null) {
        break missingId;
      }

      // The root layout itself is the rl_hold_bg view.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.tv_cloud_cover_value;
      AppCompatTextView tvCloudCoverValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudCoverValue == null) {
        break missingId;
      }

      id = R.id.tv_dewpoint_value;
      TextView tvDewpointValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDewpointValue == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the snake-case IDs around it, so the layout must
      // declare it exactly as tvHumidityValue.
      id = R.id.tvHumidityValue;
      TextView tvHumidityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityValue == null) {
        break missingId;
      }

      id = R.id.tv_precipitation_value;
      TextView tvPrecipitationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_uv_value;
      AppCompatTextView tvUvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUvValue == null) {
        break missingId;
      }

      id = R.id.tv_visibility_value;
      TextView tvVisibilityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityValue == null) {
        break missingId;
      }

      // The root is cast here as well as for rlHoldBg, so both fields receive the same view.
      return new ForItemHolderDetailBinding((RelativeLayout) rootView, imgPrecipitation,
          llUvIndexMore, llVisibleMore, rlHoldBg, tvCloudCoverValue, tvDewpointValue,
          tvHumidityValue, tvPrecipitationValue, tvTitle, tvUvValue, tvVisibilityValue);
    }
    // The name comes from the ID left in id by the failed lookup, so the message names exactly one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
