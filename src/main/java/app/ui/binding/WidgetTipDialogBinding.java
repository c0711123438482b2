/*
 * Wraps the for_widget_tip_dialog layout, a RelativeLayout root with an OK button, a title, two
 * RelativeLayout sections and two ImageViews, each held in a final typed field. Inflation passes
 * the new root to bind, which resolves the six children by id in a fixed order and throws for the
 * first missing one, so any returned binding has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class WidgetTipDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout lyDesc1Pro;

  @NonNull
  public final RelativeLayout lyProDesc2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView widgetTips1Pro;

  @NonNull
  public final ImageView widgetTips2Pro;

  public WidgetTipDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull RelativeLayout lyDesc1Pro, @NonNull RelativeLayout lyProDesc2,
      @NonNull TextView tvTitle, @NonNull ImageView widgetTips1Pro,
      @NonNull ImageView widgetTips2Pro) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lyDesc1Pro = lyDesc1Pro;
    this.lyProDesc2 = lyProDesc2;
    this.tvTitle = tvTitle;
    this.widgetTips1Pro = widgetTips1Pro;
    this.widgetTips2Pro = widgetTips2Pro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. With attachToParent true it is then added to parent,
    // which must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.for_widget_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTipDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that failed.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ly_desc1_pro;
      RelativeLayout lyDesc1Pro = ViewBindings.findChildViewById(rootView, id);
      if (lyDesc1Pro == null) {
        break missingId;
      }

      id = R.id.ly_pro_desc2;
      RelativeLayout lyProDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (lyProDesc2 == null) {
        break missingId;
      }

      // tv_title is searched only under this root, so views with the same id in other layouts do
      // not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.widget_tips1_pro;
      ImageView widgetTips1Pro = ViewBindings.findChildViewById(rootView, id);
      if (widgetTips1Pro == null) {
        break missingId;
      }

      id = R.id.widget_tips2_pro;
      ImageView widgetTips2Pro = ViewBindings.findChildViewById(rootView, id);
      if (widgetTips2Pro == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout or this cast throws ClassCastException.
      return new WidgetTipDialogBinding((RelativeLayout) rootView, btnOk, lyDesc1Pro, lyProDesc2,
          tvTitle, widgetTips1Pro, widgetTips2Pro);
    }
    // Trace: with btn_ok and ly_desc1_pro present but ly_pro_desc2 absent, the break leaves id at
    // R.id.ly_pro_desc2 and the message ends with that resource name. tv_title and the two image
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
