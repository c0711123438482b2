/*
 * Holds typed references to the views of the allergy detail fragment layout so callers reach them
 * without repeated id lookups. Either inflate overload builds the layout and hands the root to
 * bind. bind looks up each required child by id and passes them all to the constructor. An
 * instance exists only once all nine children are found; otherwise bind throws and nothing is
 * built. The root FrameLayout is returned by both getRoot and getRootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.AllergyDetailChartView;

import live.weather.vitality.local.channel.forecast.R;

public final class AllergyDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout dayCardContainer;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final RecyclerView dailyRecyclerView;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final TextView allergyTitleText;

  @NonNull
  public final TextView allergyTitleIndexText;

  @NonNull
  public final AllergyDetailChartView dailyChartView;

  /**
   * Each view is stored under a field name that differs from its parameter; for example,
   * cardViewDay becomes dayCardContainer and viewDailyChart becomes dailyChartView. No argument is
   * checked here, so code that calls this directly instead of bind must pass real views itself.
   */
  public AllergyDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardViewDay, @NonNull FrameLayout frameChart,
      @NonNull RecyclerView recyclerViewDaily, @NonNull RecyclerView recyclerViewDay,
      @NonNull NestedScrollView scrollView, @NonNull View toolbarShadow,
      @NonNull TextView tvAllergyTitle, @NonNull TextView tvAllergyTitleIndex,
      @NonNull AllergyDetailChartView viewDailyChart) {
    this.rootView = rootView;
    this.dayCardContainer = cardViewDay;
    this.chartContainer = frameChart;
    this.dailyRecyclerView = recyclerViewDaily;
    this.dayRecyclerView = recyclerViewDay;
    this.scrollView = scrollView;
    this.toolbarShadow = toolbarShadow;
    this.allergyTitleText = tvAllergyTitle;
    this.allergyTitleIndexText = tvAllergyTitleIndex;
    this.dailyChartView = viewDailyChart;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout so callers need no cast for
   * layout-specific calls.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AllergyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachment off, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllergyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation and is done by hand below. Inflating with attachment
    // on would return the parent rather than the new layout, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.for_allergy_detail_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergyDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in alphabetical order of the id names. The first null breaks out of this block
    // to the throw, so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.card_view_day;
      FrameLayout dayCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayCardContainer == null) {
        break missingId;
      }

      id = R.id.frame_chart;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily;
      RecyclerView dailyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dailyRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_day;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.tv_allergy_title;
      TextView allergyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (allergyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_allergy_title_index;
      TextView allergyTitleIndexText = ViewBindings.findChildViewById(rootView, id);
      if (allergyTitleIndexText == null) {
        break missingId;
      }

      id = R.id.view_daily_chart;
      AllergyDetailChartView dailyChartView = ViewBindings.findChildViewById(rootView, id);
      if (dailyChartView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast needs the given root to be a
      // FrameLayout itself, otherwise a ClassCastException is thrown.
      return new AllergyDetailFragmentBinding((FrameLayout) rootView, dayCardContainer,
          chartContainer, dailyRecyclerView, dayRecyclerView, scrollView, toolbarShadow,
          allergyTitleText, allergyTitleIndexText, dailyChartView);
    }
    // Example: if frame_chart is absent, the break happens with id still set to R.id.frame_chart,
    // so the message names that view and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
