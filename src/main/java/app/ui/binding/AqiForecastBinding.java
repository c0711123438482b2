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
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * ViewBinding implementation for the for_aqi_forecast_fragment.xml layout.
 */
public final class AqiForecastBinding implements ViewBinding {
    @annotation.NonNull
    public final RelativeLayout rootView;

    @annotation.NonNull
    public final MaterialButton btnRefresh;

    @annotation.NonNull
    public final AppBarLayout idAppbarLayout;

    @annotation.NonNull
    public final LinearLayout llAqiTitle;

    @annotation.NonNull
    public final SpinKitView loadingView;

    @annotation.NonNull
    public final RecyclerView recyclerView;

    @annotation.NonNull
    public final RecyclerView recyclerViewCurrent;

    @annotation.NonNull
    public final RelativeLayout rlAqiContent;

    @annotation.NonNull
    public final FrameLayout stickyContainer;

    @annotation.NonNull
    public final Toolbar toolbar;

    @annotation.NonNull
    public final AppCompatTextView tvAqi;

    @annotation.NonNull
    public final AppCompatTextView tvDes;

    @annotation.NonNull
    public final AppCompatTextView tvDesLong;

    @annotation.NonNull
    public final UnderlineTextView tvShowMore;

    @annotation.NonNull
    public final MaterialTextView tvToday;

    @annotation.NonNull
    public final View viewThemeDark;

    public AqiForecastBinding(@annotation.NonNull RelativeLayout rootView,
                               @annotation.NonNull MaterialButton btnRefresh,
                               @annotation.NonNull AppBarLayout idAppbarLayout,
                               @annotation.NonNull LinearLayout llAqiTitle,
                               @annotation.NonNull SpinKitView loadingView,
                               @annotation.NonNull RecyclerView recyclerView,
                               @annotation.NonNull RecyclerView recyclerViewCurrent,
                               @annotation.NonNull RelativeLayout rlAqiContent,
                               @annotation.NonNull FrameLayout stickyContainer,
                               @annotation.NonNull Toolbar toolbar,
                               @annotation.NonNull AppCompatTextView tvAqi,
                               @annotation.NonNull AppCompatTextView tvDes,
                               @annotation.NonNull AppCompatTextView tvDesLong,
                               @annotation.NonNull UnderlineTextView tvShowMore,
                               @annotation.NonNull MaterialTextView tvToday,
                               @annotation.NonNull View viewThemeDark) {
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

    @Override
    @annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static AqiForecastBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static AqiForecastBinding inflate(@annotation.NonNull LayoutInflater inflater,
                                             @annotation.Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.for_aqi_forecast_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static AqiForecastBinding bind(@annotation.NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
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

            return new AqiForecastBinding((RelativeLayout) rootView, btnRefresh, idAppbarLayout,
                    llAqiTitle, loadingView, recyclerView, recyclerViewCurrent, rlAqiContent,
                    stickyContainer, toolbar, tvAqi, tvDes, tvDesLong, tvShowMore, tvToday,
                    viewThemeDark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
