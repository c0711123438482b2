/*
 * Binds the for_map_feature_parent_fragment layout. inflate or inflateAndAttach produces the root,
 * and bind finds the 13 required descendants in a fixed order before building the binding. The
 * views are an AppBarLayout and MaterialToolbar, six LinearLayouts with IDs ll_dew_point through
 * ll_wind_speed, a further LinearLayout, a FrameLayout, an ImageView and two TextViews. A missing
 * descendant stops bind with a NullPointerException naming its ID, so no field of a built binding
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import live.weather.vitality.local.channel.forecast.R;

public final class MapFeatureParentFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * toolbar is bound from appbar_toolbar. VisibleDetailFragmentBinding looks up R.id.toolbar
     * instead, so the two layouts do not share this ID.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * userChooseContainer is for_user_choose_container and mapFeatureParent is
     * frame_layout_map_feature_parent. The ll_ IDs map to the fields ending in Layout; for
     * example, ll_uv_index becomes uvIndexLayout.
     */
    @NonNull
    public final LinearLayout userChooseContainer;

    @NonNull
    public final FrameLayout mapFeatureParent;

    @NonNull
    public final LinearLayout dewPointLayout;

    @NonNull
    public final LinearLayout gustLayout;

    @NonNull
    public final LinearLayout radarLayout;

    @NonNull
    public final LinearLayout temperatureLayout;

    @NonNull
    public final LinearLayout uvIndexLayout;

    @NonNull
    public final LinearLayout windSpeedLayout;

    @NonNull
    public final ImageView switchTypeMenu;

    /**
     * mapFeatureChildOne and mapFeatureChildTwo come from tv_map_feature_child_one and
     * tv_map_feature_child_two and are bound as TextViews.
     */
    @NonNull
    public final TextView mapFeatureChildOne;

    @NonNull
    public final TextView mapFeatureChildTwo;

    /**
     * Parameter order matches the lookup order in bind. Values are stored unchecked, so a direct
     * caller must supply every view itself.
     */
    public MapFeatureParentFragmentBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull MaterialToolbar appbarToolbar, @NonNull LinearLayout forUserChooseContainer,
            @NonNull FrameLayout frameLayoutMapFeatureParent,
            @NonNull LinearLayout llDewPoint,
            @NonNull LinearLayout llGust,
            @NonNull LinearLayout llRadar,
            @NonNull LinearLayout llTemperature,
            @NonNull LinearLayout llUvIndex,
            @NonNull LinearLayout llWindSpeed,
            @NonNull ImageView switchTypeMenu,
            @NonNull TextView tvMapFeatureChildOne,
            @NonNull TextView tvMapFeatureChildTwo) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = appbarToolbar;
        this.userChooseContainer = forUserChooseContainer;
        this.mapFeatureParent = frameLayoutMapFeatureParent;
        this.dewPointLayout = llDewPoint;
        this.gustLayout = llGust;
        this.radarLayout = llRadar;
        this.temperatureLayout = llTemperature;
        this.uvIndexLayout = llUvIndex;
        this.windSpeedLayout = llWindSpeed;
        this.switchTypeMenu = switchTypeMenu;
        this.mapFeatureChildOne = tvMapFeatureChildOne;
        this.mapFeatureChildTwo = tvMapFeatureChildTwo;

    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same RelativeLayout as getRootView, widened to View for the ViewBinding
     * interface.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container-derived layout params until it is
     * added to one.
     */
    @NonNull
    public static MapFeatureParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static MapFeatureParentFragmentBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate returning the layout root rather than the parent, and
        // bind casts that root to RelativeLayout.
        View root = inflater.inflate(R.layout.for_map_feature_parent_fragment, parent, false);
        // attachToParent true with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapFeatureParentFragmentBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id first, so the exception after the chain names the lookup that
        // returned null. If app_bar_layout is missing, id is still R.id.app_bar_layout.
        int id;
        id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.appbar_toolbar;
            MaterialToolbar appbarToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appbarToolbar != null) {
                id = R.id.for_user_choose_container;
                LinearLayout forUserChooseContainer = ViewBindings.findChildViewById(rootView, id);
                if (forUserChooseContainer != null) {
                    id = R.id.frame_layout_map_feature_parent;
                    FrameLayout frameLayoutMapFeatureParent = ViewBindings.findChildViewById(rootView, id);
                    if (frameLayoutMapFeatureParent != null) {
                        id = R.id.ll_dew_point;
                        LinearLayout llDewPoint = ViewBindings.findChildViewById(rootView, id);
                        if (llDewPoint != null) {
                            id = R.id.ll_gust;
                            LinearLayout llGust = ViewBindings.findChildViewById(rootView, id);
                            if (llGust != null) {
                                id = R.id.ll_radar;
                                LinearLayout llRadar = ViewBindings.findChildViewById(rootView, id);
                                if (llRadar != null) {
                                    id = R.id.ll_temperature;
                                    LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
                                    if (llTemperature != null) {
                                        id = R.id.ll_uv_index;
                                        LinearLayout llUvIndex = ViewBindings.findChildViewById(rootView, id);
                                        if (llUvIndex != null) {
                                            id = R.id.ll_wind_speed;
                                            LinearLayout llWindSpeed = ViewBindings.findChildViewById(rootView, id);
                                            if (llWindSpeed != null) {
                                                id = R.id.switch_type_menu;
                                                // switch_type_menu is bound as an ImageView. The
                                                // inflated view under that ID must be one, or the
                                                // cast on assignment throws ClassCastException.
                                                ImageView switchTypeMenu = ViewBindings.findChildViewById(rootView, id);
                                                if (switchTypeMenu != null) {
                                                    id = R.id.tv_map_feature_child_one;
                                                    TextView tvMapFeatureChildOne = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvMapFeatureChildOne != null) {
                                                        id = R.id.tv_map_feature_child_two;
                                                        TextView tvMapFeatureChildTwo = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvMapFeatureChildTwo != null) {
                                                            // Only reached when all 13 lookups succeed. The root
                                                            // must itself be a RelativeLayout or this cast
                                                            // throws.
                                                            return new MapFeatureParentFragmentBinding((RelativeLayout) rootView,
                                                                    appBarLayout, appbarToolbar, forUserChooseContainer,
                                                                    frameLayoutMapFeatureParent, llDewPoint, llGust, llRadar,
                                                                    llTemperature, llUvIndex, llWindSpeed, switchTypeMenu,
                                                                    tvMapFeatureChildOne, tvMapFeatureChildTwo);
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
        // getResourceName expands the int ID to its full resource name. For example, the name ends
        // in id/ll_radar when ll_radar is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
