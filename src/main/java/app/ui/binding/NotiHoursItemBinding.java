/*
 * Gives typed access to the three child views of the item_nociyifation2 layout and its
 * LinearLayout root. Inflating passes the root to bind, which finds the icon, time and
 * precipitation views before constructing the binding. If any of them is missing, bind throws
 * instead of returning a binding.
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

import live.weather.vitality.local.channel.forecast.R;

public final class NotiHoursItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView notiHoursIcon;

  @NonNull
  public final TextView notiHoursTimeText;

  @NonNull
  public final TextView precipText;

  public NotiHoursItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNotiHoursIcon,
      @NonNull TextView tvNotiHoursTime, @NonNull TextView tvPrecip) {
    this.rootView = rootView;
    this.notiHoursIcon = imgNotiHoursIcon;
    this.notiHoursTimeText = tvNotiHoursTime;
    this.precipText = tvPrecip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiHoursItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here, so a given parent only resolves layout params; attaching is done below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_nociyifation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiHoursItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves id on the child that failed; e.g. a missing tv_precip leaves id as
    // R.id.tv_precip.
    missingId: {
      id = R.id.img_noti_hours_icon;
      ImageView imgNotiHoursIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNotiHoursIcon == null) {
        break missingId;
      }

      id = R.id.tv_noti_hours_time;
      TextView tvNotiHoursTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiHoursTime == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NotiHoursItemBinding((LinearLayout) rootView, imgNotiHoursIcon, tvNotiHoursTime,
          tvPrecip);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
