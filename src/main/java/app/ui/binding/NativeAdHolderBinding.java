/*
 * Gives typed access to the views of the layout_view_holder_item_hao_native layout, which holds a
 * NativeAdView and MediaView from the Google Mobile Ads SDK alongside text, icon and container
 * views. inflate builds the tree and passes its root to bind. bind looks up each child by id,
 * reuses the root for rlHoldBg, and hands everything to the constructor. It throws on the first
 * missing id, so a partly filled instance is never returned.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import live.weather.vitality.local.channel.forecast.R;

public final class NativeAdHolderBinding implements ViewBinding {
  /**
   * When built by bind this is the same object as rlHoldBg, because the root is cast and stored in
   * both.
   */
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
  public final MediaView amMediaview;

  @NonNull
  public final AppCompatTextView amTitle;

  @NonNull
  public final NativeAdView amUnifiednativeadview;

  @NonNull
  public final RelativeLayout rlHoldBg;

  @NonNull
  public final RelativeLayout rlRemoveContainer;

  @NonNull
  public final UnderlineTextView tvRemoveAd;

  /**
   * bind calls this only after every lookup has produced a non-null view.
   */
  public NativeAdHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amAction, @NonNull FrameLayout amAdContainer,
      @NonNull AppCompatTextView amContent, @NonNull ImageView amIcon,
      @NonNull MediaView amMediaview, @NonNull AppCompatTextView amTitle,
      @NonNull NativeAdView amUnifiednativeadview, @NonNull RelativeLayout rlHoldBg,
      @NonNull RelativeLayout rlRemoveContainer, @NonNull UnderlineTextView tvRemoveAd) {
    this.rootView = rootView;
    this.amAction = amAction;
    this.amAdContainer = amAdContainer;
    this.amContent = amContent;
    this.amIcon = amIcon;
    this.amMediaview = amMediaview;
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
  public static NativeAdHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. parent, if any, only gives layout params, and addView below
    // attaches, so the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.layout_view_holder_item_hao_native, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves the missing id in id, and
    // the code after the block reports it.
    missingId: {
      // Lookups run in this order, starting with am_action. When several ids are missing, only the
      // first one is named.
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

      id = R.id.am_mediaview;
      MediaView amMediaview = ViewBindings.findChildViewById(rootView, id);
      if (amMediaview == null) {
        break missingId;
      }

      id = R.id.am_title;
      AppCompatTextView amTitle = ViewBindings.findChildViewById(rootView, id);
      if (amTitle == null) {
        break missingId;
      }

      id = R.id.am_unifiednativeadview;
      // A view with this id that is not a NativeAdView fails on this assignment with
      // ClassCastException rather than the missing-view error.
      NativeAdView amUnifiednativeadview = ViewBindings.findChildViewById(rootView, id);
      if (amUnifiednativeadview == null) {
        break missingId;
      }

      // The root view itself carries the rl_hold_bg id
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

      // A root that is not a RelativeLayout has already failed at the earlier cast with
      // ClassCastException, so this point is reached only with a RelativeLayout root and all views
      // present.
      return new NativeAdHolderBinding((RelativeLayout) rootView, amAction, amAdContainer,
          amContent, amIcon, amMediaview, amTitle, amUnifiednativeadview, rlHoldBg,
          rlRemoveContainer, tvRemoveAd);
    }
    // getResourceName gives the package:id/name form of the missing id, for example one ending in
    // id/am_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
