/*
 * Binds the hourly forecast screen layout, a RelativeLayout root with thirteen required children,
 * to typed fields. The children are two buttons, a chart view, three containers, an app bar, an
 * image, a loading spinner, two recycler views, a toolbar and a plain view. inflate builds the
 * layout and delegates to bind, which looks up every child by id. The binding is built only when
 * all of them exist. A single missing child makes bind throw a NullPointerException naming that
 * child, so a partly filled binding is never returned.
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
import com.calnomex.dimension.willow.rise.suns.views.WeatherHoursChartView;

import live.weather.vitality.local.channel.forecast.R;

public final class HourlyForecastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final MaterialButton btnUpgradeToVip;

  /**
   * The view under chart_view_filter_head must be this class or a subclass, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final WeatherHoursChartView chartViewFilterHead;

  @NonNull
  public final ConstraintLayout forUserChooseContainer;

  @NonNull
  public final FrameLayout frameFilterLayoutParent;

  @NonNull
  public final AppBarLayout idAppbarLayout;

  @NonNull
  public final ImageView ivMenButton;

  /**
   * A SpinKitView from the SpinKit library. Like every other field it is required, so the layout
   * must contain it at all times.
   */
  @NonNull
  public final SpinKitView loadingView;

  /**
   * recyclerView and rvFilterLineLayout are two distinct lists, each looked up under its own id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvFilterLineLayout;

  @NonNull
  public final FrameLayout stickyContainer;

  /**
   * This is the appcompat Toolbar type, not the platform android.widget.Toolbar, so the layout
   * must use the appcompat class for this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewThemeDark;

  /**
   * Each parameter is stored in the field of the same name. The parameter order matches the
   * alphabetical order in which bind finds the views, so the arguments line up one for one.
   */
  public HourlyForecastBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnRefresh,
      @NonNull MaterialButton btnUpgradeToVip, @NonNull WeatherHoursChartView chartViewFilterHead,
      @NonNull ConstraintLayout forUserChooseContainer, @NonNull FrameLayout frameFilterLayoutParent,
      @NonNull AppBarLayout idAppbarLayout, @NonNull ImageView ivMenButton,
      @NonNull SpinKitView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvFilterLineLayout, @NonNull FrameLayout stickyContainer,
      @NonNull Toolbar toolbar, @NonNull View viewThemeDark) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnUpgradeToVip = btnUpgradeToVip;
    this.chartViewFilterHead = chartViewFilterHead;
    this.forUserChooseContainer = forUserChooseContainer;
    this.frameFilterLayoutParent = frameFilterLayoutParent;
    this.idAppbarLayout = idAppbarLayout;
    this.ivMenButton = ivMenButton;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rvFilterLineLayout = rvFilterLineLayout;
    this.stickyContainer = stickyContainer;
    this.toolbar = toolbar;
    this.viewThemeDark = viewThemeDark;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout's own root rather than the parent;
    // addView below does the attaching. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.for_hourly_forecast_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyForecastBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Thirteen lookups run in alphabetical id order. For example, if loading_view and toolbar were
    // both absent, the break happens at loading_view and the toolbar lookup never runs.
    missingId: {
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

      id = R.id.chart_view_filter_head;
      WeatherHoursChartView chartViewFilterHead = ViewBindings.findChildViewById(rootView, id);
      if (chartViewFilterHead == null) {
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

      id = R.id.id_appbar_layout;
      AppBarLayout idAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarLayout == null) {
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

      id = R.id.rv_filter_line_layout;
      RecyclerView rvFilterLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterLineLayout == null) {
        break missingId;
      }

      id = R.id.sticky_container;
      FrameLayout stickyContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyContainer == null) {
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

      // Only reached with all thirteen views found. The root given to bind must be a
      // RelativeLayout for this cast to succeed.
      return new HourlyForecastBinding((RelativeLayout) rootView, btnRefresh, btnUpgradeToVip,
          chartViewFilterHead, forUserChooseContainer, frameFilterLayoutParent, idAppbarLayout,
          ivMenButton, loadingView, recyclerView, rvFilterLineLayout, stickyContainer, toolbar,
          viewThemeDark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
