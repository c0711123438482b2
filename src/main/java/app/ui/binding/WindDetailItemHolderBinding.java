/*
 * Holds references to the views of the for_item_holder_wind_detail layout: two RecyclerViews, two
 * WindDetailChartView charts, a title and other children under a RelativeLayout root. inflate
 * builds the tree and passes its root to bind. bind looks up each required child by id in a fixed
 * order, reuses the root for rlHoldBg and constructs the binding. A missing child makes bind throw
 * NullPointerException naming its id.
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

import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;
import com.calnomex.dimension.willow.rise.suns.views.WindDetailChartView;

import live.weather.vitality.local.channel.forecast.R;

public final class WindDetailItemHolderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDaily;

  @NonNull
  public final RecyclerView recyclerViewHourly;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlHoldBg;

  /**
   * Typed as ImageView, as is tvTypeStyle, so code that treats either as a TextView will not
   * compile against these fields.
   */
  @NonNull
  public final ImageView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UnderlineTextView tvTypeMore;

  @NonNull
  public final ImageView tvTypeStyle;

  @NonNull
  public final WindDetailChartView viewDailyChart;

  @NonNull
  public final WindDetailChartView viewHourlyChart;

  public WindDetailItemHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewDaily, @NonNull RecyclerView recyclerViewHourly,
      @NonNull RelativeLayout rlHoldBg, @NonNull ImageView tvStart, @NonNull TextView tvTitle,
      @NonNull UnderlineTextView tvTypeMore, @NonNull ImageView tvTypeStyle,
      @NonNull WindDetailChartView viewDailyChart, @NonNull WindDetailChartView viewHourlyChart) {
    this.rootView = rootView;
    this.recyclerViewDaily = recyclerViewDaily;
    this.recyclerViewHourly = recyclerViewHourly;
    this.rlHoldBg = rlHoldBg;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.tvTypeMore = tvTypeMore;
    this.tvTypeStyle = tvTypeStyle;
    this.viewDailyChart = viewDailyChart;
    this.viewHourlyChart = viewHourlyChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindDetailItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindDetailItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind casts to
    // RelativeLayout. Attachment, when asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.for_item_holder_wind_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched in the order recycler_view_daily, recycler_view_hourly, tv_start,
   * tv_title, tv_type_more, tv_type_style, view_daily_chart, view_hourly_chart. If only
   * view_hourly_chart is missing, every earlier lookup succeeds and the error names
   * view_hourly_chart.
   */
  @NonNull
  public static WindDetailItemHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.recycler_view_hourly;
      RecyclerView recyclerViewHourly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHourly == null) {
        break missingId;
      }

      // Not searched and not null-checked. The cast fails with ClassCastException if the root is
      // not a RelativeLayout, before any later child is looked up.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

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

      id = R.id.tv_type_style;
      ImageView tvTypeStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStyle == null) {
        break missingId;
      }

      id = R.id.view_daily_chart;
      WindDetailChartView viewDailyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyChart == null) {
        break missingId;
      }

      id = R.id.view_hourly_chart;
      WindDetailChartView viewHourlyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewHourlyChart == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, so every constructor argument is
      // non-null.
      return new WindDetailItemHolderBinding((RelativeLayout) rootView, recyclerViewDaily,
          recyclerViewHourly, rlHoldBg, tvStart, tvTitle, tvTypeMore, tvTypeStyle, viewDailyChart,
          viewHourlyChart);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
