/*
 * Binds the views of a list-item layout into one object of typed, final references, so callers do
 * not repeat id lookups. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up each required child by id in a fixed order and then calls the constructor; it can
 * also be called directly on a view inflated elsewhere. A missing child makes bind throw a
 * NullPointerException naming that child's resource, so a binding that exists always holds every
 * view. The root must be a RelativeLayout, and it is stored twice, as rootView and as rlHoldBg.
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

import com.calnomex.dimension.willow.rise.suns.views.TempMaxChartView;
import com.calnomex.dimension.willow.rise.suns.views.TempMinChartView;
import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import live.weather.vitality.local.channel.forecast.R;

/**
 * A {@link ViewBinding} for {@code R.layout.item_holder_daily}.
 */
public final class HolderDailyBinding implements ViewBinding {
  /**
   * The root view that is returned by {@link #getRoot}.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * {@code R.id.btn_more}
   */
  @NonNull
  public final UnderlineTextView btnMore;

  /**
   * {@code R.id.fl_zhexian}
   */
  @NonNull
  public final RelativeLayout flZhexian;

  /**
   * {@code R.id.iv_start}
   */
  @NonNull
  public final ImageView ivStart;

  /**
   * {@code R.id.recycler_view}
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * {@code R.id.recycler_view_daily}
   */
  @NonNull
  public final RecyclerView recyclerViewDaily;

  /**
   * {@code R.id.recycler_view_daily_zhuzhuang}
   */
  @NonNull
  public final RecyclerView recyclerViewDailyZhuzhuang;

  /**
   * {@code R.id.rl_hold_bg}
   */
  @NonNull
  public final RelativeLayout rlHoldBg;

  /**
   * {@code R.id.tv_future_forecast}
   */
  @NonNull
  public final TextView tvFutureForecast;

  /**
   * {@code R.id.tv_title}
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * {@code R.id.tv_type_style}
   */
  @NonNull
  public final ImageView tvTypeStyle;

  /**
   * {@code R.id.view_daily_chart_temp_max}
   */
  @NonNull
  public final TempMaxChartView viewDailyChartTempMax;

  /**
   * {@code R.id.view_daily_chart_temp_min}
   */
  @NonNull
  public final TempMinChartView viewDailyChartTempMin;

  /**
   * Only stores the references it is given and checks nothing; bind is the path that finds and
   * validates them, so direct callers must supply views taken from the same inflated tree.
   */
  public HolderDailyBinding(@NonNull RelativeLayout rootView, @NonNull UnderlineTextView btnMore,
      @NonNull RelativeLayout flZhexian, @NonNull ImageView ivStart,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewDaily,
      @NonNull RecyclerView recyclerViewDailyZhuzhuang, @NonNull RelativeLayout rlHoldBg,
      @NonNull TextView tvFutureForecast, @NonNull TextView tvTitle,
      @NonNull ImageView tvTypeStyle, @NonNull TempMaxChartView viewDailyChartTempMax,
      @NonNull TempMinChartView viewDailyChartTempMin) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.flZhexian = flZhexian;
    this.ivStart = ivStart;
    this.recyclerView = recyclerView;
    this.recyclerViewDaily = recyclerViewDaily;
    this.recyclerViewDailyZhuzhuang = recyclerViewDailyZhuzhuang;
    this.rlHoldBg = rlHoldBg;
    this.tvFutureForecast = tvFutureForecast;
    this.tvTitle = tvTitle;
    this.tvTypeStyle = tvTypeStyle;
    this.viewDailyChartTempMax = viewDailyChartTempMax;
    this.viewDailyChartTempMin = viewDailyChartTempMin;
  }

  /**
   * Returns the exact view passed to bind, typed as RelativeLayout, which is also the object held
   * in rlHoldBg.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no parent to resolve its layout attributes against,
    // so this overload suits a view that other code adds to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; adding afterwards with addView keeps the layout parameters
    // generated from parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_holder_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root so any missing child fails at once, before the caller touches
    // the binding.
    return bind(root);
  }

  @NonNull
  public static HolderDailyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that was not found. If tv_title and tv_type_style were both missing, the message would
    // name tv_title, because it is checked first.
    missingId: {
      id = R.id.btn_more;
      UnderlineTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.fl_zhexian;
      RelativeLayout flZhexian = ViewBindings.findChildViewById(rootView, id);
      if (flZhexian == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily_zhuzhuang;
      RecyclerView recyclerViewDailyZhuzhuang = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDailyZhuzhuang == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root view itself, cast the same way as in
      // the constructor call below.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.tv_future_forecast;
      TextView tvFutureForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvFutureForecast == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_style;
      ImageView tvTypeStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStyle == null) {
        break missingId;
      }

      id = R.id.view_daily_chart_temp_max;
      TempMaxChartView viewDailyChartTempMax = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyChartTempMax == null) {
        break missingId;
      }

      id = R.id.view_daily_chart_temp_min;
      TempMinChartView viewDailyChartTempMin = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyChartTempMin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups above returned non-null views.
      return new HolderDailyBinding((RelativeLayout) rootView, btnMore, flZhexian, ivStart,
          recyclerView, recyclerViewDaily, recyclerViewDailyZhuzhuang, rlHoldBg, tvFutureForecast,
          tvTitle, tvTypeStyle, viewDailyChartTempMax, viewDailyChartTempMin);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
