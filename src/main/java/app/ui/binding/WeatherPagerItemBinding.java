/*
 * Binds the layout of a pager page: an app bar with toolbar and buttons, location and time views,
 * background images, a swipe-to-refresh list and two plain views, all under a RelativeLayout root.
 * inflate creates the page and passes it to bind, which resolves fourteen children in a fixed
 * order and then calls the constructor with them and the root. If any lookup finds nothing, bind
 * stops at that point and throws a NullPointerException naming the entry it was looking for. The
 * root is stored twice, as rootView and as lyRoot, so both fields refer to the same object. Every
 * field is final, so a binding belongs to one view tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calnomex.dimension.willow.rise.suns.views.ForceTextView;

import live.weather.vitality.local.channel.forecast.R;

public final class WeatherPagerItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView btnAddCity;

    @NonNull
    public final ImageView btnLocationConfirm;

    @NonNull
    public final ImageView btnMenu;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgBlur;

    @NonNull
    public final LinearLayout lyLocationTime;

    /**
     * Holds the same RelativeLayout as rootView; bind passes the root for both arguments.
     */
    @NonNull
    public final RelativeLayout lyRoot;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A TextClock updates its own text from the system clock, so this field needs no timer code to
     * keep it current.
     */
    @NonNull
    public final TextClock tcTime;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ForceTextView tvLocation;

    @NonNull
    public final View viewThemeDark;

    @NonNull
    public final View viewThemeDarkMatchParent;

    /**
     * The arguments must follow this exact order; bind passes them in the same sequence, with the
     * root first and again as lyRoot.
     */
    public WeatherPagerItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView btnAddCity,
            @NonNull ImageView btnLocationConfirm,
            @NonNull ImageView btnMenu,
            @NonNull ImageView imgBg,
            @NonNull ImageView imgBlur,
            @NonNull LinearLayout lyLocationTime,
            @NonNull RelativeLayout lyRoot,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextClock tcTime,
            @NonNull Toolbar toolbar,
            @NonNull ForceTextView tvLocation,
            @NonNull View viewThemeDark,
            @NonNull View viewThemeDarkMatchParent) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnAddCity = btnAddCity;
        this.btnLocationConfirm = btnLocationConfirm;
        this.btnMenu = btnMenu;
        this.imgBg = imgBg;
        this.imgBlur = imgBlur;
        this.lyLocationTime = lyLocationTime;
        this.lyRoot = lyRoot;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tcTime = tcTime;
        this.toolbar = toolbar;
        this.tvLocation = tvLocation;
        this.viewThemeDark = viewThemeDark;
        this.viewThemeDarkMatchParent = viewThemeDarkMatchParent;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Returns rootView as a View for the ViewBinding interface, the same object held in lyRoot.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }



    @NonNull
    public static WeatherPagerItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the entry of the current lookup, so breaking out of this block lets the
        // code below name the failed view. For example, if app_bar_layout through img_blur resolve
        // but ly_location_time does not, the message names ly_location_time and nothing after it
        // is looked up.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_add_city;
            ImageView btnAddCity = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCity == null) {
                break missingId;
            }

            id = R.id.btn_location_confirm;
            ImageView btnLocationConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnLocationConfirm == null) {
                break missingId;
            }

            id = R.id.btn_menu;
            ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
            if (btnMenu == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_blur;
            ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
            if (imgBlur == null) {
                break missingId;
            }

            id = R.id.ly_location_time;
            LinearLayout lyLocationTime = ViewBindings.findChildViewById(rootView, id);
            if (lyLocationTime == null) {
                break missingId;
            }

            // lyRoot is taken from rootView instead of being looked up, because the child lookups
            // search beneath the root and would not return the root itself. This cast runs before
            // recycler_view and the later lookups, so a root that is not a RelativeLayout throws
            // ClassCastException here, ahead of any missing-view report for those entries.
            RelativeLayout lyRoot = (RelativeLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tc_time;
            TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
            if (tcTime == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_location;
            ForceTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.view_theme_dark;
            // viewThemeDark and viewThemeDarkMatchParent are typed only as View, so any view class
            // in the layout is accepted for these two entries.
            View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
            if (viewThemeDark == null) {
                break missingId;
            }

            id = R.id.view_theme_dark_match_parent;
            View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
            if (viewThemeDarkMatchParent == null) {
                break missingId;
            }

            // The root is cast again here; the cast at lyRoot has already checked its type, so it
            // cannot fail at this point.
            return new WeatherPagerItemBinding((RelativeLayout) rootView, appBarLayout, btnAddCity,
                    btnLocationConfirm, btnMenu, imgBg, imgBlur, lyLocationTime, lyRoot,
                    recyclerView, swipeRefreshLayout, tcTime, toolbar, tvLocation,
                    viewThemeDark, viewThemeDarkMatchParent);
        }
        // Reached only through a break, with id set to the first entry whose lookup returned null.
        // getResourceName turns that id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WeatherPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller is responsible for placing the
        // page in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeatherPagerItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params during inflation, and attachment is done by the
        // addView below. A true attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.for_vp_item_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
