/*
 * Wraps a layout whose root LinearLayout is itself the only view referenced, so rootView and
 * lyRoot are the same object. inflate builds the view and hands it to bind, which needs no child
 * lookups and so never fails on a missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import live.weather.vitality.local.channel.forecast.R;

public final class DrawerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout lyRoot;

    public DrawerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyRoot) {
        this.rootView = rootView;
        this.lyRoot = lyRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.for_set_drawer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerLayoutBinding bind(@NonNull View rootView) {
        // Without this guard a null root would pass the casts below and be stored, because casting
        // null does not throw.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // lyRoot is the root itself. A root that is not a LinearLayout throws ClassCastException
        // here.
        LinearLayout lyRoot = (LinearLayout) rootView;

        return new DrawerLayoutBinding((LinearLayout) rootView, lyRoot);
    }
}
