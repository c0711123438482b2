/*
 * Binds nine required views of a RelativeLayout-rooted layout into final fields. They include an
 * AppBarLayout with a MaterialToolbar, two RecyclerViews, a NestedScrollView, two FrameLayouts and
 * an AllergyDetailChartView. Callers inflate through either overload, which ends in bind, or call
 * bind on an existing tree. bind resolves each id in a fixed order and throws on the first one
 * absent, so every field of a returned binding is set. The binding keeps no other state, and its
 * views stay owned by the tree they came from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.calnomex.dimension.willow.rise.suns.views.AllergyDetailChartView;

import live.weather.vitality.local.channel.forecast.R;

public final class UvDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout cardViewDay;

  @NonNull
  public final FrameLayout frameChart;

  @NonNull
  public final RecyclerView recyclerViewDaily;

  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AllergyDetailChartView viewDailyChart;

  @NonNull
  public final View viewThemeDarkMatchParent;

  /**
   * Stores the references unchecked; only bind verifies that each lookup succeeded, so direct
   * callers of this constructor must supply real views.
   */
  public UvDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout cardViewDay, @NonNull FrameLayout frameChart,
      @NonNull RecyclerView recyclerViewDaily, @NonNull RecyclerView recyclerViewDay,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull AllergyDetailChartView viewDailyChart, @NonNull View viewThemeDarkMatchParent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardViewDay = cardViewDay;
    this.frameChart = frameChart;
    this.recyclerViewDaily = recyclerViewDaily;
    this.recyclerViewDay = recyclerViewDay;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.viewDailyChart = viewDailyChart;
    this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, since attachToRoot is false. Attaching is done
    // afterwards with addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_uv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UvDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Each lookup runs findViewById on every child of the root, so views nested deep inside the
      // scroll view or app bar are found as readily as direct children. The root itself is never
      // matched.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.card_view_day;
      FrameLayout cardViewDay = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDay == null) {
        break missingId;
      }

      id = R.id.frame_chart;
      FrameLayout frameChart = ViewBindings.findChildViewById(rootView, id);
      if (frameChart == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.recycler_view_day;
      RecyclerView recyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // If the layout reuses an id, the first match in traversal order is the one bound, and later
      // duplicates are never reached.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_daily_chart;
      AllergyDetailChartView viewDailyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyChart == null) {
        break missingId;
      }

      id = R.id.view_theme_dark_match_parent;
      View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDarkMatchParent == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups; a root of another class fails with a
      // ClassCastException here rather than with the missing-id message.
      return new UvDetailBinding((RelativeLayout) rootView, appBarLayout, cardViewDay, frameChart,
          recyclerViewDaily, recyclerViewDay, scrollView, toolbar, viewDailyChart,
          viewThemeDarkMatchParent);
    }
    // For example, if the first six ids resolve and R.id.toolbar does not, view_daily_chart and
    // view_theme_dark_match_parent are never searched. The message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
