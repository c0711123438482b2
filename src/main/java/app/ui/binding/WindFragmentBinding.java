/*
 * Binds the wind layout, with a LinearLayout root, to its app bar, toolbar, two lists and two
 * chart views. inflate builds the tree from the layout resource and passes its root to bind. bind
 * locates each child by id in a fixed order and creates the holder only when all six exist.
 * Otherwise it throws a NullPointerException naming the first missing id. The daily and hourly
 * pairs share view classes, so only their ids tell them apart.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calnomex.dimension.willow.rise.suns.views.WindDetailChartView;

import live.weather.vitality.local.channel.forecast.R;

public final class WindFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView recyclerViewDaily;

    @NonNull
    public final RecyclerView recyclerViewHourly;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Both charts use the same view class, so view_daily_chart and view_hourly_chart are the only
     * thing that distinguishes them. Exchanging those ids in the layout would swap the fields
     * without any error.
     */
    @NonNull
    public final WindDetailChartView viewDailyChart;

    @NonNull
    public final WindDetailChartView viewHourlyChart;

    /**
     * The two RecyclerView arguments and the two chart arguments are each of one type. Passing
     * daily and hourly in the wrong order compiles but crosses the fields.
     */
    public WindFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull RecyclerView recyclerViewDaily, @NonNull RecyclerView recyclerViewHourly,
            @NonNull Toolbar toolbar, @NonNull WindDetailChartView viewDailyChart,
            @NonNull WindDetailChartView viewHourlyChart) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerViewDaily = recyclerViewDaily;
        this.recyclerViewHourly = recyclerViewHourly;
        this.toolbar = toolbar;
        this.viewDailyChart = viewDailyChart;
        this.viewHourlyChart = viewHourlyChart;
    }

    /**
     * Returns the root typed as LinearLayout, the same object getRoot returns.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching is done separately, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.for_wind_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindFragmentBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // The lookup order decides which id is reported. For example, a layout missing both
        // recycler_view_hourly and view_daily_chart fails naming recycler_view_hourly.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view_daily;
            RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDaily == null) {
                break missingId;
            }

            id = R.id.recycler_view_hourly;
            RecyclerView recyclerViewHourly = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHourly == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_daily_chart;
            WindDetailChartView viewDailyChart = ViewBindings.findChildViewById(rootView, id);
            if (viewDailyChart == null) {
                break missingId;
            }

            id = R.id.view_hourly_chart;
            WindDetailChartView viewHourlyChart = ViewBindings.findChildViewById(rootView, id);
            if (viewHourlyChart == null) {
                break missingId;
            }

            // The root cast runs only after all six children are found. A root that is not a
            // LinearLayout raises ClassCastException here instead of the missing-view message.
            return new WindFragmentBinding((LinearLayout) rootView, appBarLayout, recyclerViewDaily,
                    recyclerViewHourly, toolbar, viewDailyChart, viewHourlyChart);
        }
        // Turns the id left by the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
