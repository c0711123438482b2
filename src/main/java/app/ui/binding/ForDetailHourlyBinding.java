/*
 * Inflates the hourly detail screen layout and collects its twelve required child views, plus the
 * root, into final public fields so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, and bind can also be called directly on a root that is already inflated.
 * bind resolves every child in a fixed order and builds the object only once all of them are
 * found. The first missing child aborts binding with an exception that names it. After
 * construction the fields never change, and getRoot hands back the same root that was bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.calnomex.dimension.willow.rise.suns.views.WeatherHoursChartView;

import live.weather.vitality.local.channel.forecast.R;

public final class ForDetailHourlyBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts it to RelativeLayout, so a layout whose top
   * element has a different type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnUpgradeToVip;

  @NonNull
  public final WeatherHoursChartView chartViewFilterHead;

  @NonNull
  public final ConstraintLayout forUserChooseContainer;

  @NonNull
  public final FrameLayout frameFilterLayoutParent;

  @NonNull
  public final AppBarLayout idAppbarLayout;

  @NonNull
  public final TabLayout idTablayout;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivMenButton;

  @NonNull
  public final RecyclerView rvFilterLineLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewThemeDark;

  /**
   * Stores the given views exactly as passed and does no lookups or checks, so a caller other than
   * bind has to supply views from one consistent hierarchy itself.
   */
  public ForDetailHourlyBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnUpgradeToVip, @NonNull WeatherHoursChartView chartViewFilterHead,
      @NonNull ConstraintLayout forUserChooseContainer, @NonNull FrameLayout frameFilterLayoutParent,
      @NonNull AppBarLayout idAppbarLayout, @NonNull TabLayout idTablayout,
      @NonNull ImageView imgBg, @NonNull ImageView ivMenButton,
      @NonNull RecyclerView rvFilterLineLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager, @NonNull View viewThemeDark) {
    this.rootView = rootView;
    this.btnUpgradeToVip = btnUpgradeToVip;
    this.chartViewFilterHead = chartViewFilterHead;
    this.forUserChooseContainer = forUserChooseContainer;
    this.frameFilterLayoutParent = frameFilterLayoutParent;
    this.idAppbarLayout = idAppbarLayout;
    this.idTablayout = idTablayout;
    this.imgBg = imgBg;
    this.ivMenButton = ivMenButton;
    this.rvFilterLineLayout = rvFilterLineLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewThemeDark = viewThemeDark;
  }

  /**
   * Returns the same root that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ForDetailHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForDetailHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attachment stays false here and is done by hand below, so bind always receives the inflated
    // root itself.
    View root = inflater.inflate(R.layout.for_detail_hourly_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForDetailHourlyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and stop at the first null. If both toolbar and viewPager
    // were absent, id would hold R.id.toolbar and only that view would be reported.
    missingId: {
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

      id = R.id.id_tablayout;
      TabLayout idTablayout = ViewBindings.findChildViewById(rootView, id);
      if (idTablayout == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.iv_men_button;
      ImageView ivMenButton = ViewBindings.findChildViewById(rootView, id);
      if (ivMenButton == null) {
        break missingId;
      }

      id = R.id.rv_filter_line_layout;
      RecyclerView rvFilterLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterLineLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_theme_dark;
      View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeDark == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast here assumes the layout's top
      // element is a RelativeLayout.
      return new ForDetailHourlyBinding((RelativeLayout) rootView, btnUpgradeToVip,
          chartViewFilterHead, forUserChooseContainer, frameFilterLayoutParent, idAppbarLayout,
          idTablayout, imgBg, ivMenButton, rvFilterLineLayout, toolbar, viewPager, viewThemeDark);
    }
    // Turns the numeric id into its full resource name, ending in :id/view_pager when viewPager
    // was the first absent view, and reports it through a NullPointerException instead of
    // returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
