/*
 * Binds the views of the for_detail_day_activity layout to typed, final fields so callers can
 * reach each child without their own lookups. Both inflate overloads create the layout and pass
 * its root to bind. bind finds fourteen required children by ID, casts the root to RelativeLayout
 * and hands all fifteen views to the constructor. If any child is missing, binding stops with an
 * exception that names that child's ID. Once built, the binding holds no other state, and getRoot
 * and getRootLayout both return the same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.calnomex.dimension.willow.rise.suns.views.TempMaxChartView;
import com.calnomex.dimension.willow.rise.suns.views.TempMinChartView;

import live.weather.vitality.local.channel.forecast.R;

/**
 * Every field is final and annotated non-null. bind calls the constructor only after every lookup
 * has succeeded, so a binding built through bind never holds a null view.
 */
public final class DetailDayBinding implements ViewBinding {

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final FrameLayout filterLayoutParent;

    @NonNull
    public final RelativeLayout dayFilterLineLayout;

    @NonNull
    public final RecyclerView dayFilterRecyclerView;

    @NonNull
    public final TempMaxChartView dayFilterTempMaxChart;

    @NonNull
    public final TempMinChartView dayFilterTempMinChart;

    @NonNull
    public final ImageView menButton;

    /**
     * This is the view that was passed to bind, cast to RelativeLayout, not a view found beneath
     * it by ID. getRoot and getRootLayout both return this same object.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View themeDarkView;

    @NonNull
    public final MaterialButton upgradeToVipButton;

    @NonNull
    public final RelativeLayout userChooseContainer;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters follow the alphabetical order of the layout IDs rather than the field order, and
     * bind passes them in exactly that order. Nothing is checked here, so the non-null guarantee
     * comes only from bind.
     */
    public DetailDayBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnUpgradeToVip, @NonNull RelativeLayout forUserChooseContainer, @NonNull FrameLayout frameFilterLayoutParent, @NonNull AppBarLayout idAppbarLayout, @NonNull TabLayout idTablayout, @NonNull ImageView imgBg, @NonNull ImageView ivMenButton, @NonNull RelativeLayout rlDayFilterLineLayout, @NonNull RecyclerView rvDayFilterRecyclerView, @NonNull TempMaxChartView tmcDayFilterTempM, @NonNull TempMinChartView tmcDayFilterTempS, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager, @NonNull View viewThemeDark) {
        this.root = rootView;
        this.upgradeToVipButton = btnUpgradeToVip;
        this.userChooseContainer = forUserChooseContainer;
        this.filterLayoutParent = frameFilterLayoutParent;
        this.appbarLayout = idAppbarLayout;
        this.tabLayout = idTablayout;
        this.bgImage = imgBg;
        this.menButton = ivMenButton;
        this.dayFilterLineLayout = rlDayFilterLineLayout;
        this.dayFilterRecyclerView = rvDayFilterRecyclerView;
        // The view with ID tmc_day_filter_temp_m is stored in dayFilterTempMaxChart, and the one
        // with tmc_day_filter_temp_s in dayFilterTempMinChart.
        this.dayFilterTempMaxChart = tmcDayFilterTempM;
        this.dayFilterTempMinChart = tmcDayFilterTempS;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.themeDarkView = viewThemeDark;
    }

    /**
     * Looks up each required child in the same alphabetical order as the constructor. Each lookup
     * is nested inside the previous success, so the first null ends the search.
     * ViewBindings.findChildViewById searches the root's descendants and never matches the root
     * itself, which is why the root is used directly instead.
     */
    @NonNull
    public static DetailDayBinding bind(@NonNull View rootView) {
        // i is set to the ID about to be looked up, so when the chain falls through it still names
        // the view that came back null. For example, if every view before the toolbar exists but
        // R.id.toolbar is absent, i stays R.id.toolbar and the later IDs are never tried.
        int i = R.id.btn_upgrade_to_vip;
        // Each cast assumes the layout declares this ID with this view type. A view of another
        // type throws ClassCastException here rather than the missing-view exception.
        MaterialButton btnUpgradeToVip = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_upgrade_to_vip);
        if (btnUpgradeToVip != null) {
            i = R.id.for_user_choose_container;
            RelativeLayout forUserChooseContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.for_user_choose_container);
            if (forUserChooseContainer != null) {
                i = R.id.frame_filter_layout_parent;
                FrameLayout frameFilterLayoutParent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_filter_layout_parent);
                if (frameFilterLayoutParent != null) {
                    i = R.id.id_appbar_layout;
                    AppBarLayout idAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.id_appbar_layout);
                    if (idAppbarLayout != null) {
                        i = R.id.id_tablayout;
                        TabLayout idTablayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.id_tablayout);
                        if (idTablayout != null) {
                            i = R.id.img_bg;
                            ImageView imgBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_bg);
                            if (imgBg != null) {
                                i = R.id.iv_men_button;
                                ImageView ivMenButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_men_button);
                                if (ivMenButton != null) {
                                    i = R.id.rl_day_filter_line_layout;
                                    RelativeLayout rlDayFilterLineLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_day_filter_line_layout);
                                    if (rlDayFilterLineLayout != null) {
                                        i = R.id.rv_day_filter_recycler_view;
                                        RecyclerView rvDayFilterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_day_filter_recycler_view);
                                        if (rvDayFilterRecyclerView != null) {
                                            i = R.id.tmc_day_filter_temp_m;
                                            TempMaxChartView tmcDayFilterTempM = (TempMaxChartView) ViewBindings.findChildViewById(rootView, R.id.tmc_day_filter_temp_m);
                                            if (tmcDayFilterTempM != null) {
                                                i = R.id.tmc_day_filter_temp_s;
                                                TempMinChartView tmcDayFilterTempS = (TempMinChartView) ViewBindings.findChildViewById(rootView, R.id.tmc_day_filter_temp_s);
                                                if (tmcDayFilterTempS != null) {
                                                    i = R.id.toolbar;
                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        i = R.id.view_pager;
                                                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                                                        if (viewPager != null) {
                                                            i = R.id.view_theme_dark;
                                                            View viewThemeDark = ViewBindings.findChildViewById(rootView, R.id.view_theme_dark);
                                                            if (viewThemeDark != null) {
                                                                // The root cast runs only after all fourteen lookups
                                                                // succeed, so a root that is not a RelativeLayout
                                                                // fails with ClassCastException at this point.
                                                                return new DetailDayBinding((RelativeLayout) rootView, btnUpgradeToVip, forUserChooseContainer, frameFilterLayoutParent, idAppbarLayout, idTablayout, imgBg, ivMenButton, rlDayFilterLineLayout, rvDayFilterRecyclerView, tmcDayFilterTempM, tmcDayFilterTempS, toolbar, viewPager, viewThemeDark);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its full package:type/entry name, so the
        // message reads like "Missing required view with ID: <package>:id/toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DetailDayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the inflater applies no parent layout params, and the
        // returned root is not in any view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.root;
    }

    /**
     * When parent is given, it only supplies layout params to the inflater, because attaching is
     * always left to the explicit addView below.
     */
    @NonNull
    public static DetailDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns this layout's own root rather than
        // parent. bind needs that root.
        View view = inflater.inflate(R.layout.for_detail_day_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this throws
            // NullPointerException before any binding happens.
            parent.addView(view);
        }
        // Binding runs after attaching, so a missing child still throws even though the view has
        // already been added to parent.
        return bind(view);
    }

    /**
     * Returns the same object as getRootLayout, typed as View to meet the ViewBinding interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
