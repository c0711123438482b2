/*
 * Inflates the splash fragment layout, whose root is a FrameLayout, and binds its continue button,
 * policy and description texts, images and guide view into final fields. Callers use an inflate
 * overload or call bind on an existing root. bind resolves each child in a fixed order and either
 * returns a complete binding or throws, naming the first view it could not find. getRoot returns
 * the bound FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import live.weather.vitality.local.channel.forecast.R;

public final class ForSplashFragmentBinding implements ViewBinding {
  /**
   * Bound by cast in bind, so the layout's top element has to be a FrameLayout or binding fails
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RelativeLayout lyFirstAllow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final View vGuide;

  public ForSplashFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull RelativeLayout container,
      @NonNull ImageView ivBg, @NonNull ImageView loadingImage,
      @NonNull RelativeLayout lyFirstAllow, @NonNull TextView tvDesc, @NonNull TextView tvPolicy,
      @NonNull View vGuide) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.container = container;
    this.ivBg = ivBg;
    this.loadingImage = loadingImage;
    this.lyFirstAllow = lyFirstAllow;
    this.tvDesc = tvDesc;
    this.tvPolicy = tvPolicy;
    this.vGuide = vGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForSplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForSplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent only supplying layout params. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.for_splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForSplashFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_continue is checked first, so when several views are missing, its absence is the one
      // reported.
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // This id comes from the Material components library's R class instead of the app's own R.
      // The lookup still searches the inflated tree for a view carrying that id, and its absence
      // is reported like any other.
      id = com.google.android.material.R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.ly_first_allow;
      RelativeLayout lyFirstAllow = ViewBindings.findChildViewById(rootView, id);
      if (lyFirstAllow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.v_guide;
      View vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      return new ForSplashFragmentBinding((FrameLayout) rootView, btnContinue, container, ivBg,
          loadingImage, lyFirstAllow, tvDesc, tvPolicy, vGuide);
    }
    // Converts the id left by the break into a resource name ending in :id/tv_policy or similar,
    // then throws, so a partially bound splash screen is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
