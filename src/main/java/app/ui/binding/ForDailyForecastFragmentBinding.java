/*
 * Holds typed references to the views of the for_daily_forecast_fragment layout, so callers use
 * fields instead of repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated view straight to bind.
 * bind looks up fourteen child views by ID in a fixed order. If one is absent it throws a
 * NullPointerException naming the first absent ID; otherwise it hands the root and every found
 * view to the constructor. The fields are final and set once, so they keep the views found at bind
 * time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.calnomex.dimension.willow.rise.suns.views.TempMaxChartView;
import com.calnomex.dimension.willow.rise.suns.views.TempMinChartView;

import live.weather.vitality.local.channel.forecast.R;

public final class ForDailyForecastFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it is given to RelativeLayout, so the
   * layout's root must be that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnUpgradeToVip;

  @NonNull
  public final ConstraintLayout forUserChooseContainer;

  @NonNull
  public final FrameLayout frameFilterLayoutParent;

  @NonNull
  public final ImageView ivMenButton;

  @NonNull
  public final SpinKitView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDayFilterLineLayout;

  @NonNull
  public final RecyclerView rvDayFilterRecyclerView;

  @NonNull
  public final TempMaxChartView tmcDayFilterTempM;

  @NonNull
  public final TempMinChartView tmcDayFilterTempS;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewThemeDark;

  /**
   * Stores the views as given without checking them; only bind guarantees each argument was
   * actually found, so direct callers must supply matching non-null views themselves.
   */
  public ForDailyForecastFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnRefresh,
      @NonNull MaterialButton btnUpgradeToVip, @NonNull ConstraintLayout forUserChooseContainer,
      @NonNull FrameLayout frameFilterLayoutParent, @NonNull ImageView ivMenButton,
      @NonNull SpinKitView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDayFilterLineLayout, @NonNull RecyclerView rvDayFilterRecyclerView,
      @NonNull TempMaxChartView tmcDayFilterTempM, @NonNull TempMinChartView tmcDayFilterTempS,
      @NonNull Toolbar toolbar, @NonNull View viewThemeDark) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnRefresh = btnRefresh;
    this.btnUpgradeToVip = btnUpgradeToVip;
    this.forUserChooseContainer = forUserChooseContainer;
    this.frameFilterLayoutParent = frameFilterLayoutParent;
    this.ivMenButton = ivMenButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlDayFilterLineLayout = rlDayFilterLineLayout;
    this.rvDayFilterRecyclerView = rvDayFilterRecyclerView;
    this.tmcDayFilterTempM = tmcDayFilterTempM;
    this.tmcDayFilterTempS = tmcDayFilterTempS;
    this.toolbar = toolbar;
    this.viewThemeDark = viewThemeDark;
  }

  /**
   * Returns the narrower RelativeLayout type allowed by ViewBinding, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflated root gets no layout parameters from a container.
   */
  @NonNull
  public static ForDailyForecastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root with addView afterwards only when
   * asked; passing the parent still lets the inflater build layout parameters for the root. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ForDailyForecastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.for_daily_forecast_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so when a view is missing the exception is thrown after the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, so when the labelled block is left, id
   * still holds the lookup that failed. For example, if every view up to
   * frame_filter_layout_parent is found but iv_men_button is not, id equals R.id.iv_men_button at
   * the break and the message names that entry. ViewBindings.findChildViewById searches the views
   * inside rootView, not rootView itself.
   */
  @NonNull
  public static ForDailyForecastFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_to_vip;
      MaterialButton btnUpgradeToVip = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeToVip == null) {
        break missingId;
      }

      id = R.id.for_user_choose_container;
      ConstraintLayout forUserChooseContainer = ViewBindings.findChildViewById(rootView, id);
      if (forUserChooseContainer == null) {
        break missingId;
      }

      id = R.id.frame_filter_layout_parent;
      FrameLayout frameFilterLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (frameFilterLayoutParent == null) {
        break missingId;
      }

      id = R.id.iv_men_button;
      ImageView ivMenButton = ViewBindings.findChildViewById(rootView, id);
      if (ivMenButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_day_filter_line_layout;
      RelativeLayout rlDayFilterLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDayFilterLineLayout == null) {
        break missingId;
      }

      id = R.id.rv_day_filter_recycler_view;
      RecyclerView rvDayFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvDayFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.tmc_day_filter_temp_m;
      TempMaxChartView tmcDayFilterTempM = ViewBindings.findChildViewById(rootView, id);
      if (tmcDayFilterTempM == null) {
        break missingId;
      }

      id = R.id.tmc_day_filter_temp_s;
      TempMinChartView tmcDayFilterTempS = ViewBindings.findChildViewById(rootView, id);
      if (tmcDayFilterTempS == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_theme_dark;
      View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDark == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is another type.
      return new ForDailyForecastFragmentBinding((RelativeLayout) rootView, appBarLayout, btnRefresh,
          btnUpgradeToVip, forUserChooseContainer, frameFilterLayoutParent, ivMenButton, loadingView,
          recyclerView, rlDayFilterLineLayout, rvDayFilterRecyclerView, tmcDayFilterTempM,
          tmcDayFilterTempS, toolbar, viewThemeDark);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
