/*
 * Holds references to the views of the layout_view_holder_item_hao_banner layout: a RelativeLayout
 * root containing a Mobile Ads NativeAdView and further children such as rl_remove_container.
 * inflate builds the tree and calls bind. bind collects the required children by id in order and
 * hands them to the constructor, or throws NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import live.weather.vitality.local.channel.forecast.R;

public final class HaoBannerItemHolderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amAction;

  @NonNull
  public final FrameLayout amAdContainer;

  @NonNull
  public final AppCompatTextView amContent;

  @NonNull
  public final ImageView amIcon;

  @NonNull
  public final AppCompatTextView amTitle;

  /**
   * The NativeAdView from the Mobile Ads SDK; it is found by id like the other children, not
   * assumed to be the root.
   */
  @NonNull
  public final NativeAdView amUnifiednativeadview;

  /**
   * Refers to the same object as rootView, because bind does not search for it but reuses the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rlHoldBg;

  @NonNull
  public final RelativeLayout rlRemoveContainer;

  @NonNull
  public final UnderlineTextView tvRemoveAd;

  public HaoBannerItemHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amAction, @NonNull FrameLayout amAdContainer,
      @NonNull AppCompatTextView amContent, @NonNull ImageView amIcon,
      @NonNull AppCompatTextView amTitle, @NonNull NativeAdView amUnifiednativeadview,
      @NonNull RelativeLayout rlHoldBg, @NonNull RelativeLayout rlRemoveContainer,
      @NonNull UnderlineTextView tvRemoveAd) {
    this.rootView = rootView;
    this.amAction = amAction;
    this.amAdContainer = amAdContainer;
    this.amContent = amContent;
    this.amIcon = amIcon;
    this.amTitle = amTitle;
    this.amUnifiednativeadview = amUnifiednativeadview;
    this.rlHoldBg = rlHoldBg;
    this.rlRemoveContainer = rlRemoveContainer;
    this.tvRemoveAd = tvRemoveAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaoBannerItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaoBannerItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the layout's own
    // RelativeLayout, which bind expects; parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_view_holder_item_hao_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches children in declaration order and stops at the first absent one. For instance, a
   * missing am_icon leaves id at R.id.am_icon, and am_title onward are not searched.
   */
  @NonNull
  public static HaoBannerItemHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.am_action;
      AppCompatTextView amAction = ViewBindings.findChildViewById(rootView, id);
      if (amAction == null) {
        break missingId;
      }

      id = R.id.am_ad_container;
      FrameLayout amAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (amAdContainer == null) {
        break missingId;
      }

      id = R.id.am_content;
      AppCompatTextView amContent = ViewBindings.findChildViewById(rootView, id);
      if (amContent == null) {
        break missingId;
      }

      id = R.id.am_icon;
      ImageView amIcon = ViewBindings.findChildViewById(rootView, id);
      if (amIcon == null) {
        break missingId;
      }

      id = R.id.am_title;
      AppCompatTextView amTitle = ViewBindings.findChildViewById(rootView, id);
      if (amTitle == null) {
        break missingId;
      }

      id = R.id.am_unifiednativeadview;
      NativeAdView amUnifiednativeadview = ViewBindings.findChildViewById(rootView, id);
      if (amUnifiednativeadview == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is used as rlHoldBg, and a root that is
      // not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.rl_remove_container;
      RelativeLayout rlRemoveContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveContainer == null) {
        break missingId;
      }

      id = R.id.tv_remove_ad;
      UnderlineTextView tvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAd == null) {
        break missingId;
      }

      return new HaoBannerItemHolderBinding((RelativeLayout) rootView, amAction, amAdContainer,
          amContent, amIcon, amTitle, amUnifiednativeadview, rlHoldBg, rlRemoveContainer, tvRemoveAd
          );
    }
    // Reached only by a break from the block above. id still holds the last one tried, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
