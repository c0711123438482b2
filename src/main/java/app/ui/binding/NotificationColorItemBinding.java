/*
 * Binds the notification_color_item layout: a LinearLayout root with an ImageView and three
 * TextViews. The inflate overloads build the tree and call bind, which fetches the four children
 * by id in order, returns a binding once all exist and otherwise throws for the first one that is
 * absent.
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

public final class NotificationColorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the view with id img_weekly_icon; precip, weekDay and weekTemp come from tv_precip,
   * tv_week_day and tv_week_temp.
   */
  @NonNull
  public final ImageView weeklyIcon;

  @NonNull
  public final TextView precip;

  @NonNull
  public final TextView weekDay;

  @NonNull
  public final TextView weekTemp;

  public NotificationColorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWeeklyIcon, @NonNull TextView tvPrecip, @NonNull TextView tvWeekDay,
      @NonNull TextView tvWeekTemp) {
    this.rootView = rootView;
    this.weeklyIcon = imgWeeklyIcon;
    this.precip = tvPrecip;
    this.weekDay = tvWeekDay;
    this.weekTemp = tvWeekTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent, so bind always receives
    // the inflated root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.notification_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationColorItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_weekly_icon;
      ImageView imgWeeklyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeeklyIcon == null) {
        break missingId;
      }

      id = R.id.tv_precip;
      TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecip == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_week_temp;
      TextView tvWeekTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTemp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new NotificationColorItemBinding((LinearLayout) rootView, imgWeeklyIcon, tvPrecip,
          tvWeekDay, tvWeekTemp);
    }
    // With tv_week_day missing, the message carries that name and tv_week_temp is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
