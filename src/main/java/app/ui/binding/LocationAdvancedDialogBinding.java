/*
 * Wraps the dialog_location_advanced layout, whose root is a MaterialCardView, and exposes its
 * btnCancle and btnOk text views, summary text and title as typed fields. Both inflate overloads
 * funnel into bind, which checks the four children in order and throws for the first one missing.
 * A returned binding therefore always has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import live.weather.vitality.local.channel.forecast.R;

public final class LocationAdvancedDialogBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView dialogBackgroundLocationSummary;

  @NonNull
  public final TextView tvTitle;

  public LocationAdvancedDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnCancle, @NonNull TextView btnOk,
      @NonNull TextView dialogBackgroundLocationSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnOk = btnOk;
    this.dialogBackgroundLocationSummary = dialogBackgroundLocationSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationAdvancedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAdvancedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater always gets false. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_location_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationAdvancedDialogBinding bind(@NonNull View rootView) {
    // Holds the last id tried. If dialog_background_location_summary is missing, break leaves that
    // id here and the exception message names it.
    int id;
    missingId: {
      id = R.id.btn_cancle;
      TextView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dialog_background_location_summary;
      TextView dialogBackgroundLocationSummary = ViewBindings.findChildViewById(rootView, id);
      if (dialogBackgroundLocationSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout root is a MaterialCardView.
      return new LocationAdvancedDialogBinding((MaterialCardView) rootView, btnCancle, btnOk,
          dialogBackgroundLocationSummary, tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
