/*
 * Binds the fragment_weather_radar layout: a ConstraintLayout root holding one required
 * FrameLayout container. inflate loads the layout and passes its root to bind. bind throws a
 * NullPointerException naming frame_layout_container if that view is absent, and otherwise returns
 * a holder of both views that never changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import live.weather.vitality.local.channel.forecast.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for the fragment_weather_radar.xml layout.
 */
public final class WeatherRadarBinding implements ViewBinding {
    /**
     * The typed root, produced by the cast in bind; a root that is not a ConstraintLayout fails
     * there with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout frameLayoutContainer;

    public WeatherRadarBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
                               @androidx.annotation.NonNull FrameLayout frameLayoutContainer) {
        this.rootView = rootView;
        this.frameLayoutContainer = frameLayoutContainer;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WeatherRadarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WeatherRadarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent gives the root its layout parameters; attaching waits for the addView below,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_weather_radar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WeatherRadarBinding bind(@androidx.annotation.NonNull View rootView) {
        // There is only one required view, so a single null check is enough instead of a labeled
        // block.
        int id = R.id.frame_layout_container;
        FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the child lookup succeeds, so a missing child is reported
        // before a wrong root type.
        return new WeatherRadarBinding((ConstraintLayout) rootView, frameLayoutContainer);
    }

    /**
     * Returns the same ConstraintLayout as getRootView, typed as a plain View for the ViewBinding
     * interface.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
