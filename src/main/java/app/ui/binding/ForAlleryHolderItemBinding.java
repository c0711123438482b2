/*
 * Binds the for_allery_holder_item layout, a RelativeLayout root holding a LinearLayout and three
 * TextViews, to one object with a final field for each. The inflate overloads create the view tree
 * and hand it to bind, which checks the four ids in order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class ForAlleryHolderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set from the view with id ll_date_time; date, percent and week likewise come from tv_date,
   * tv_percent and tv_week.
   */
  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView week;

  /**
   * Arguments are stored as given; the constructor does no checking, so only bind ensures that
   * every child exists.
   */
  public ForAlleryHolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDateTime, @NonNull TextView tvDate, @NonNull TextView tvPercent,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.dateTimeLayout = llDateTime;
    this.date = tvDate;
    this.percent = tvPercent;
    this.week = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForAlleryHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForAlleryHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_allery_holder_item, parent, false);
    // True with a null parent throws NullPointerException at addView; false returns the root
    // unattached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForAlleryHolderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at the cast.
      return new ForAlleryHolderItemBinding((RelativeLayout) rootView, llDateTime, tvDate,
          tvPercent, tvWeek);
    }
    // If tv_percent is missing, id holds R.id.tv_percent here and tv_week is never looked up, so
    // only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
