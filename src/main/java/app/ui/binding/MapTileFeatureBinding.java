/*
 * Wraps the for_map_tile_feature_fragment layout in a holder of typed view references that never
 * changes. It holds a slider, a toggle button, a fragment container, a timestamp text, several
 * LinearLayout rows and the RelativeLayout root. inflate loads the layout and hands its root to
 * bind, which looks up twelve descendants in a fixed order and throws a NullPointerException
 * naming the first one that is missing. One field, mapContainer, is not looked up at all: bind
 * takes it from the root itself, so after bind mapContainer and rootView are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.slider.Slider;

import live.weather.vitality.local.channel.forecast.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for the for_map_tile_feature_fragment.xml layout.
 */
public final class MapTileFeatureBinding implements ViewBinding {
    /**
     * The root of the layout, typed as RelativeLayout by the cast in bind.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final Slider animationSeekbar;

    @androidx.annotation.NonNull
    public final LinearLayout forUserChooseContainer;

    /**
     * Found like the other views; this binding only holds the container view and does nothing with
     * any fragment placed in it.
     */
    @androidx.annotation.NonNull
    public final FragmentContainerView fragmentSupportMapFragment;

    @androidx.annotation.NonNull
    public final LinearLayout llDewPoint;

    @androidx.annotation.NonNull
    public final LinearLayout llGust;

    @androidx.annotation.NonNull
    public final LinearLayout llRadar;

    @androidx.annotation.NonNull
    public final LinearLayout llTemperature;

    @androidx.annotation.NonNull
    public final LinearLayout llUvIndex;

    @androidx.annotation.NonNull
    public final LinearLayout llWindSpeed;

    /**
     * After bind, this holds the root view itself, not a child, so changes made through it affect
     * the whole layout root.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout mapContainer;

    @androidx.annotation.NonNull
    public final AppCompatToggleButton playButton;

    @androidx.annotation.NonNull
    public final LinearLayout radarToolbar;

    @androidx.annotation.NonNull
    public final TextView timestampText;

    /**
     * Stores the references as supplied; when this is called directly rather than through bind,
     * mapContainer and rootView need not be the same object.
     */
    public MapTileFeatureBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                 @androidx.annotation.NonNull Slider animationSeekbar,
                                 @androidx.annotation.NonNull LinearLayout forUserChooseContainer,
                                 @androidx.annotation.NonNull FragmentContainerView fragmentSupportMapFragment,
                                 @androidx.annotation.NonNull LinearLayout llDewPoint,
                                 @androidx.annotation.NonNull LinearLayout llGust,
                                 @androidx.annotation.NonNull LinearLayout llRadar,
                                 @androidx.annotation.NonNull LinearLayout llTemperature,
                                 @androidx.annotation.NonNull LinearLayout llUvIndex,
                                 @androidx.annotation.NonNull LinearLayout llWindSpeed,
                                 @androidx.annotation.NonNull RelativeLayout mapContainer,
                                 @androidx.annotation.NonNull AppCompatToggleButton playButton,
                                 @androidx.annotation.NonNull LinearLayout radarToolbar,
                                 @androidx.annotation.NonNull TextView timestampText) {
        this.rootView = rootView;
        this.animationSeekbar = animationSeekbar;
        this.forUserChooseContainer = forUserChooseContainer;
        this.fragmentSupportMapFragment = fragmentSupportMapFragment;
        this.llDewPoint = llDewPoint;
        this.llGust = llGust;
        this.llRadar = llRadar;
        this.llTemperature = llTemperature;
        this.llUvIndex = llUvIndex;
        this.llWindSpeed = llWindSpeed;
        this.mapContainer = mapContainer;
        this.playButton = playButton;
        this.radarToolbar = radarToolbar;
        this.timestampText = timestampText;
    }

    /**
     * Returns the root as a plain View for callers that only know the ViewBinding interface.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MapTileFeatureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MapTileFeatureBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout parameters; attaching is left
        // to the addView below.
        View root = inflater.inflate(R.layout.for_map_tile_feature_fragment, parent, false);
        // With attachToParent true, parent must not be null, or addView is called on null and
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MapTileFeatureBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Any failed lookup breaks out of this block to the throw, with its id left in id.
        missingId: {
            // Lookups run in this order, so the first missing view in this sequence is the one
            // reported.
            id = R.id.animation_seekbar;
            Slider animationSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (animationSeekbar == null) {
                break missingId;
            }

            id = R.id.for_user_choose_container;
            LinearLayout forUserChooseContainer = ViewBindings.findChildViewById(rootView, id);
            if (forUserChooseContainer == null) {
                break missingId;
            }

            id = R.id.fragment_support_map_fragment;
            FragmentContainerView fragmentSupportMapFragment = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSupportMapFragment == null) {
                break missingId;
            }

            id = R.id.ll_dew_point;
            LinearLayout llDewPoint = ViewBindings.findChildViewById(rootView, id);
            if (llDewPoint == null) {
                break missingId;
            }

            id = R.id.ll_gust;
            LinearLayout llGust = ViewBindings.findChildViewById(rootView, id);
            if (llGust == null) {
                break missingId;
            }

            id = R.id.ll_radar;
            LinearLayout llRadar = ViewBindings.findChildViewById(rootView, id);
            if (llRadar == null) {
                break missingId;
            }

            id = R.id.ll_temperature;
            LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
            if (llTemperature == null) {
                break missingId;
            }

            id = R.id.ll_uv_index;
            LinearLayout llUvIndex = ViewBindings.findChildViewById(rootView, id);
            if (llUvIndex == null) {
                break missingId;
            }

            id = R.id.ll_wind_speed;
            LinearLayout llWindSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llWindSpeed == null) {
                break missingId;
            }

            // Set from the root by a cast rather than a lookup, so it can never be missing and id
            // is not updated here; if play_button then fails, the message still names play_button.
            RelativeLayout mapContainer = (RelativeLayout) rootView;

            id = R.id.play_button;
            AppCompatToggleButton playButton = ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.radar_toolbar;
            LinearLayout radarToolbar = ViewBindings.findChildViewById(rootView, id);
            if (radarToolbar == null) {
                break missingId;
            }

            id = R.id.timestamp_text;
            TextView timestampText = ViewBindings.findChildViewById(rootView, id);
            if (timestampText == null) {
                break missingId;
            }

            // rootView is cast twice, once for mapContainer and once here, so both fields receive
            // the same object.
            return new MapTileFeatureBinding((RelativeLayout) rootView, animationSeekbar,
                    forUserChooseContainer, fragmentSupportMapFragment, llDewPoint, llGust,
                    llRadar, llTemperature, llUvIndex, llWindSpeed, mapContainer, playButton,
                    radarToolbar, timestampText);
        }
        // Turns the failing id into a readable resource name for the message; for example, if
        // radar_toolbar is absent, the name ends in id/radar_toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot, and after bind the same object as mapContainer, typed as
     * RelativeLayout.
     */
    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
