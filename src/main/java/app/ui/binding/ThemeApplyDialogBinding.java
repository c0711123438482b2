/*
 * Gives typed access to the for_theme_apply_dialog layout: an apply button, a close image, a
 * preview image and the RelativeLayout root. inflate builds the tree and hands the root to bind.
 * bind finds the three child views by id, reuses the root as lyRoot and passes them all to the
 * constructor, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import live.weather.vitality.local.channel.forecast.R;

public final class ThemeApplyDialogBinding implements ViewBinding {
  /**
   * When created through bind this holds the same object as lyRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final RelativeLayout lyRoot;

  public ThemeApplyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull ImageView btnClose, @NonNull ImageView imgPreview,
      @NonNull RelativeLayout lyRoot) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.imgPreview = imgPreview;
    this.lyRoot = lyRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; parent only lends layout params, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.for_theme_apply_dialog, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeApplyDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the view that was missing, and that id is
    // reported below. Lookups run in order: btn_apply, btn_close, img_preview.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // The root view itself carries the ly_root id
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      // Reached only when all three lookups succeed; rootView fills both the root field and
      // lyRoot.
      return new ThemeApplyDialogBinding((RelativeLayout) rootView, btnApply, btnClose, imgPreview,
          lyRoot);
    }
    // Converts the id to its package:id/name form, for example one ending in id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
