/*
 * Binds a dialog layout whose root is a MaterialCardView to typed fields for its five children: a
 * close image, two LinearLayouts, a title text and a description text. inflate produces the layout
 * and hands it to bind, which finds each child by id. The binding is created only when all five
 * are present; otherwise bind throws with the missing child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import live.weather.vitality.local.channel.forecast.R;

public final class LocationConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnOkLayout;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters lyBtnOk, lyNo, tvDesc and tvTitle are stored as btnOkLayout, noLayout,
   * descriptionText and titleText, while btnClose keeps its name.
   */
  public LocationConfirmDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout lyBtnOk,
      @NonNull LinearLayout lyNo, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOkLayout = lyBtnOk;
    this.noLayout = lyNo;
    this.descriptionText = tvDesc;
    this.titleText = tvTitle;
  }

  /**
   * Returns rootView typed as MaterialCardView, the same object that getRoot returns as a plain
   * View.
   */
  @NonNull
  public MaterialCardView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the card itself is returned. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.for_location_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationConfirmDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is btn_close, ly_btn_ok, ly_no, tv_desc, tv_title, and the first null stops the
    // search. So a layout missing both ly_no and tv_title reports ly_no.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ly_btn_ok;
      LinearLayout btnOkLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnOkLayout == null) {
        break missingId;
      }

      id = R.id.ly_no;
      LinearLayout noLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView, so bind must be given the card itself, not a view that
      // wraps it.
      return new LocationConfirmDialogBinding((MaterialCardView) rootView, btnClose, btnOkLayout,
          noLayout, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
