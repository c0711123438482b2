/*
 * Binds the for_minute_item layout, whose RelativeLayout root must contain one required view,
 * progressBar. inflate loads the layout, and bind wraps the root and that view, throwing a
 * NullPointerException that names progressBar if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calnomex.dimension.willow.rise.suns.detail.view.MShaderRectLineView;

import live.weather.vitality.local.channel.forecast.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for the for_minute_item.xml layout.
 */
public final class MinuteItemBinding implements ViewBinding {
    /**
     * The typed root; bind casts it to RelativeLayout, so a root of another type fails with
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final MShaderRectLineView progressBar;

    public MinuteItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                             @androidx.annotation.NonNull MShaderRectLineView progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MinuteItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MinuteItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                            @androidx.annotation.Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent only shapes the root's layout parameters here; attaching happens separately
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.for_minute_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MinuteItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // With a single required view, a plain null check takes the place of the labeled block the
        // other bindings here use.
        int id = R.id.progressBar;
        MShaderRectLineView progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            // Resolved only on failure, giving a resource name of the form package:id/progressBar.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the child is found, so a missing progressBar is reported
        // before a wrong root type.
        return new MinuteItemBinding((RelativeLayout) rootView, progressBar);
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout.
     */
    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
