/*
 * Holds typed references to the root and fifteen named descendant views of the
 * for_aqi_forecast_fragment layout, so callers reach each view through a final field instead of
 * repeated id lookups. An instance comes from one of the two inflate methods, which load the
 * layout and pass its root to bind, or from calling bind directly on a tree that is already
 * inflated. bind looks each view up in a fixed order and builds the instance only when all of them
 * are present. The first absent view stops it with a NullPointerException that names that view's
 * resource. Once built, the instance never changes, and every field points into the same view tree
 * as the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import live.weather.vitality.local.channel.forecast.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for the for_aqi_forecast_fragment.xml layout.
 */
public final class AqiForecastBinding implements ViewBinding {
    /**
     * The root of the inflated layout, typed as RelativeLayout because bind casts the root to that
     * type; getRoot and getRootView both return this object.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final MaterialButton btnRefresh;

    @androidx.annotation.NonNull
    public final AppBarLayout idAppbarLayout;

    @androidx.annotation.NonNull
    public final LinearLayout llAqiTitle;

    @androidx.annotation.NonNull
    public final SpinKitView loadingView;

    /**
     * recycler_view and recycler_view_current are distinct ids, so this field and
     * recyclerViewCurrent hold two different lists even though they share a type.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerViewCurrent;

    @androidx.annotation.NonNull
    public final RelativeLayout rlAqiContent;

    @androidx.annotation.NonNull
    public final FrameLayout stickyContainer;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvAqi;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvDes;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvDesLong;

    @androidx.annotation.NonNull
    public final UnderlineTextView tvShowMore;

    @androidx.annotation.NonNull
    public final MaterialTextView tvToday;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final View viewThemeDark;

    /**
     * Stores the references without checking them, since NonNull annotations are not enforced at
     * runtime; a caller constructing this directly must supply non-null views from one tree, which
     * bind guarantees by finding them all under one root.
     */
    public AqiForecastBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                               @androidx.annotation.NonNull MaterialButton btnRefresh,
                               @androidx.annotation.NonNull AppBarLayout idAppbarLayout,
                               @androidx.annotation.NonNull LinearLayout llAqiTitle,
                               @androidx.annotation.NonNull SpinKitView loadingView,
                               @androidx.annotation.NonNull RecyclerView recyclerView,
                               @androidx.annotation.NonNull RecyclerView recyclerViewCurrent,
                               @androidx.annotation.NonNull RelativeLayout rlAqiContent,
                               @androidx.annotation.NonNull FrameLayout stickyContainer,
                               @androidx.annotation.NonNull Toolbar toolbar,
                               @androidx.annotation.NonNull AppCompatTextView tvAqi,
                               @androidx.annotation.NonNull AppCompatTextView tvDes,
                               @androidx.annotation.NonNull AppCompatTextView tvDesLong,
                               @androidx.annotation.NonNull UnderlineTextView tvShowMore,
                               @androidx.annotation.NonNull MaterialTextView tvToday,
                               @androidx.annotation.NonNull View viewThemeDark) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.idAppbarLayout = idAppbarLayout;
        this.llAqiTitle = llAqiTitle;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.recyclerViewCurrent = recyclerViewCurrent;
        this.rlAqiContent = rlAqiContent;
        this.stickyContainer = stickyContainer;
        this.toolbar = toolbar;
        this.tvAqi = tvAqi;
        this.tvDes = tvDes;
        this.tvDesLong = tvDesLong;
        this.tvShowMore = tvShowMore;
        this.tvToday = tvToday;
        this.viewThemeDark = viewThemeDark;
    }

    /**
     * Satisfies the ViewBinding contract by returning the root as a plain View, for callers that
     * only know the interface.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AqiForecastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not resolved against any
        // container and nothing is attached; the caller adds the view itself later.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AqiForecastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                             @androidx.annotation.Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent while inflating with attach set to false lets the inflater build layout
        // parameters for the root from that parent, while the attach decision is left to the lines
        // below.
        View root = inflater.inflate(R.layout.for_aqi_forecast_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws. The root is added before bind runs, so it stays attached even if bind then
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only if all fifteen lookups under rootView succeed; rootView must also be
     * a RelativeLayout, or the cast at the end throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public static AqiForecastBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Any lookup that returns null breaks out of this labeled block early; the success path
        // returns from inside it, so reaching the code after the block always means a view was
        // missing.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing the message names
            // the first one; for example, if btn_refresh is found but id_appbar_layout is not, id
            // is left at R.id.id_appbar_layout.
            id = R.id.btn_refresh;
            MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.id_appbar_layout;
            AppBarLayout idAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (idAppbarLayout == null) {
                break missingId;
            }

            id = R.id.ll_aqi_title;
            LinearLayout llAqiTitle = ViewBindings.findChildViewById(rootView, id);
            if (llAqiTitle == null) {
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

            id = R.id.recycler_view_current;
            RecyclerView recyclerViewCurrent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewCurrent == null) {
                break missingId;
            }

            id = R.id.rl_aqi_content;
            RelativeLayout rlAqiContent = ViewBindings.findChildViewById(rootView, id);
            if (rlAqiContent == null) {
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

            id = R.id.tv_aqi;
            AppCompatTextView tvAqi = ViewBindings.findChildViewById(rootView, id);
            if (tvAqi == null) {
                break missingId;
            }

            id = R.id.tv_des;
            AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_des_long;
            AppCompatTextView tvDesLong = ViewBindings.findChildViewById(rootView, id);
            if (tvDesLong == null) {
                break missingId;
            }

            id = R.id.tv_show_more;
            UnderlineTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
            if (tvShowMore == null) {
                break missingId;
            }

            id = R.id.tv_today;
            MaterialTextView tvToday = ViewBindings.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.view_theme_dark;
            View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
            if (viewThemeDark == null) {
                break missingId;
            }

            // Reached only when every lookup is non-null; the root's type is checked only here, by
            // the cast, after all children have been found.
            return new AqiForecastBinding((RelativeLayout) rootView, btnRefresh, idAppbarLayout,
                    llAqiTitle, loadingView, recyclerView, recyclerViewCurrent, rlAqiContent,
                    stickyContainer, toolbar, tvAqi, tvDes, tvDesLong, tvShowMore, tvToday,
                    viewThemeDark);
        }
        // id still holds the id of the lookup that failed, and getResourceName turns it into a
        // readable name of the form package:id/entry, for example ending in id/tv_des when tv_des
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException reports that the layout lacks a view this binding requires, not
        // that a null argument was passed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers can use
     * layout-specific methods without a cast.
     */
    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
