package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import live.weather.vitality.local.channel.forecast.R;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * ViewBinding implementation for the fragment_weather_radar.xml layout.
 */
public final class WeatherRadarBinding implements ViewBinding {
    @annotation.NonNull
    public final ConstraintLayout rootView;

    @annotation.NonNull
    public final FrameLayout frameLayoutContainer;

    public WeatherRadarBinding(@annotation.NonNull ConstraintLayout rootView,
                               @annotation.NonNull FrameLayout frameLayoutContainer) {
        this.rootView = rootView;
        this.frameLayoutContainer = frameLayoutContainer;
    }

    @annotation.NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @annotation.NonNull
    public static WeatherRadarBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static WeatherRadarBinding inflate(@annotation.NonNull LayoutInflater inflater,
                                               @annotation.Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_weather_radar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static WeatherRadarBinding bind(@annotation.NonNull View rootView) {
        int id = R.id.frame_layout_container;
        FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new WeatherRadarBinding((ConstraintLayout) rootView, frameLayoutContainer);
    }

    @Override
    @annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
