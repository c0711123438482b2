/*
 * Inflates the sun-and-moon item layout and binds its moon phase image, sun rise and set view, two
 * text views and the root, which is exposed twice as rootView and rlHoldBg. The inflate overloads
 * funnel into bind, which looks up each required child in order and throws on the first one
 * missing.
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

import com.calnomex.dimension.willow.rise.suns.views.SunRiseSetView;

import live.weather.vitality.local.channel.forecast.R;

public final class ForItemHolderSunAndMoonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMoonPhase;

  @NonNull
  public final RelativeLayout rlHoldBg;

  @NonNull
  public final SunRiseSetView sunMoonView;

  @NonNull
  public final TextView tvMoonPhase;

  @NonNull
  public final TextView tvTitle;

  public ForItemHolderSunAndMoonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMoonPhase, @NonNull RelativeLayout rlHoldBg,
      @NonNull SunRiseSetView sunMoonView, @NonNull TextView tvMoonPhase,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgMoonPhase = imgMoonPhase;
    this.rlHoldBg = rlHoldBg;
    this.sunMoonView = sunMoonView;
    this.tvMoonPhase = tvMoonPhase;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForItemHolderSunAndMoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForItemHolderSunAndMoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the item's own root. With attachToParent
    // true the parent must be non-null, because the root is added to it directly.
    View root = inflater.inflate(R.layout.for_item_holder_sun_and_moon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForItemHolderSunAndMoonBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_moon_phase;
      ImageView imgMoonPhase = ViewBindings.findChildViewById(rootView, id);
      if (imgMoonPhase == null) {
        break missingId;
      }

      // rlHoldBg is the root itself, taken by cast rather than lookup because findChildViewById
      // searches only beneath the root. Both fields therefore refer to one object, and a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.sun_moon_view;
      SunRiseSetView sunMoonView = ViewBindings.findChildViewById(rootView, id);
      if (sunMoonView == null) {
        break missingId;
      }

      id = R.id.tv_moon_phase;
      TextView tvMoonPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonPhase == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ForItemHolderSunAndMoonBinding((RelativeLayout) rootView, imgMoonPhase, rlHoldBg,
          sunMoonView, tvMoonPhase, tvTitle);
    }
    // Reached only by a break. The message carries the resource name of the first absent view,
    // ending in :id/tv_title if only the title was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
