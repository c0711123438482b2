/*
 * Wraps the for_item_theme_notification layout, a MaterialCardView root with a RatioImageView
 * preview, a selection flag image and a text label. The inflate overloads produce the root and
 * hand it to bind, which resolves the three children in order and throws naming the first absent
 * id. Otherwise each final field refers to a view inside the root for the binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calnomex.dimension.willow.rise.suns.views.RatioImageView;

import live.weather.vitality.local.channel.forecast.R;

public final class ThemeNotificationItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RatioImageView imgPreview;

  @NonNull
  public final ImageView imgSelectedFlag;

  @NonNull
  public final TextView tvBgType;

  public ThemeNotificationItemBinding(@NonNull MaterialCardView rootView,
      @NonNull RatioImageView imgPreview, @NonNull ImageView imgSelectedFlag,
      @NonNull TextView tvBgType) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.imgSelectedFlag = imgSelectedFlag;
    this.tvBgType = tvBgType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.for_item_theme_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeNotificationItemBinding bind(@NonNull View rootView) {
    // If img_selected_flag is missing, id holds R.id.img_selected_flag at the break and tv_bg_type
    // is never looked up.
    int id;
    missingId: {
      id = R.id.img_preview;
      RatioImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_selected_flag;
      ImageView imgSelectedFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectedFlag == null) {
        break missingId;
      }

      id = R.id.tv_bg_type;
      TextView tvBgType = ViewBindings.findChildViewById(rootView, id);
      if (tvBgType == null) {
        break missingId;
      }

      // Throws ClassCastException here unless the root is a MaterialCardView.
      return new ThemeNotificationItemBinding((MaterialCardView) rootView, imgPreview,
          imgSelectedFlag, tvBgType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
