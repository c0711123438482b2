/*
 * Holds direct references to the views of one allergy item layout: a RelativeLayout root and seven
 * views inside it, stored in final fields. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child by resource id and either builds the binding or throws, naming
 * the first id it could not find. The fields are set once in the constructor, so a binding stays
 * tied to the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.AllergyDetailChartView;
import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import live.weather.vitality.local.channel.forecast.R;

public final class AllergyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dailyList;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout holdBg;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView title;

  @NonNull
  public final UnderlineTextView typeMore;

  @NonNull
  public final UnderlineTextView typePrecipitation;

  @NonNull
  public final AllergyDetailChartView dailyChart;

  public AllergyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewDaily, @NonNull RelativeLayout rlHoldBg,
      @NonNull ImageView tvStart, @NonNull TextView tvTitle,
      @NonNull UnderlineTextView tvTypeMore,
      @NonNull UnderlineTextView tvTypePrecipitation,
      @NonNull AllergyDetailChartView viewDailyChart) {
    this.rootView = rootView;
    this.dailyList = recyclerViewDaily;
    this.holdBg = rlHoldBg;
    this.start = tvStart;
    this.title = tvTitle;
    this.typeMore = tvTypeMore;
    this.typePrecipitation = tvTypePrecipitation;
    this.dailyChart = viewDailyChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllergyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's layout_ attributes into layout params,
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllergyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that fit that
    // parent while still returning the layout's own root. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.for_item_holder_allergy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      // The root stands in for holdBg because findChildViewById searches only below the root. A
      // root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout ly_hold_bg = (RelativeLayout) rootView;

      id = R.id.tv_start;
      ImageView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_more;
      UnderlineTextView tvTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMore == null) {
        break missingId;
      }

      id = R.id.tv_type_precipitation;
      UnderlineTextView tvTypePrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePrecipitation == null) {
        break missingId;
      }

      id = R.id.view_daily_chart;
      AllergyDetailChartView viewDailyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyChart == null) {
        break missingId;
      }

      return new AllergyItemBinding((RelativeLayout) rootView, recyclerViewDaily, ly_hold_bg,
          tvStart, tvTitle, tvTypeMore, tvTypePrecipitation, viewDailyChart);
    }
    // Only the first failure is reported. If tv_start and tv_title were both absent, the break at
    // tv_start fires first, so the message names tv_start alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
