/*
 * Wraps the dialog_dowload_and_apply layout, exposing its apply button, close icon and preview
 * image as typed fields. The inflate overloads build the layout and pass its root to bind, which
 * resolves the three children by id and throws for the first one absent. The lyRoot field is the
 * root itself, so rootView and lyRoot are the same RelativeLayout.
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

public final class DownloadApplyDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgPreview;

  /**
   * Same object as rootView; bind assigns it from the root instead of from a child lookup.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  public DownloadApplyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull ImageView btnClose,
      @NonNull ImageView imgPreview, @NonNull RelativeLayout lyRoot) {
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
  public static DownloadApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dowload_and_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadApplyDialogBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is cast directly because ViewBindings.findChildViewById searches only the root's
      // descendants, not the root itself. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      return new DownloadApplyDialogBinding((RelativeLayout) rootView, btnApply, btnClose,
          imgPreview, lyRoot);
    }
    // If btn_close is missing, id still holds R.id.btn_close when the block breaks, so that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
