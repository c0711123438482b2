/*
 * Binds a layout whose FrameLayout root holds one required FrameLayout child, container. inflate
 * creates the layout and passes it to bind, which finds container or else throws a
 * NullPointerException naming the missing entry. Both references are final and set only through
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class RadarActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public RadarActivityBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }



    @NonNull
    public static RadarActivityBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the labeled block can exit from a single place, and id still holds
        // R.id.container when the exception message is built.
        missingId: {
            id = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root is cast only after container is found; a root of another type throws
            // ClassCastException here.
            return new RadarActivityBinding((FrameLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RadarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadarActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent lends its layout params to the new root, but attachment happens only through the
        // addView below. That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(live.weather.vitality.local.channel.forecast.R.layout.for_weather_radar_activity,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
