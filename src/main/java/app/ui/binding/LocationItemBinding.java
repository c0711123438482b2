/*
 * Binds one location list item, whose root is a MaterialCardView, to typed fields for a guideline,
 * six image views and two text views. inflate builds the card from the layout resource, optionally
 * attaches it to a parent, and passes its root to bind. bind looks up the children in a fixed
 * order and builds the holder only if all nine are present. Otherwise it throws with the resource
 * name of the first one missing. Each inflate call produces a fresh card and holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import live.weather.vitality.local.channel.forecast.R;

public final class LocationItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * Declared first among the fields, but it is the last constructor argument and the last lookup
     * in bind.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView defaultCityIcon;

    @NonNull
    public final ImageView dragIcon;

    @NonNull
    public final ImageView locationMarkIcon;

    @NonNull
    public final ImageView removeIcon;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final TextView locationName;

    @NonNull
    public final TextView tempText;

    /**
     * The argument order differs from the field order, with the guideline last. Six arguments are
     * ImageViews, so a misordered call compiles but binds the wrong icons.
     */
    public LocationItemBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView ivBg, @NonNull ImageView ivDefaultCity,
            @NonNull ImageView ivDrag, @NonNull ImageView ivLocationMk,
            @NonNull ImageView ivRemove, @NonNull ImageView ivWeatherIcon,
            @NonNull TextView tvLocationName, @NonNull TextView tvTemp, @NonNull Guideline vGl) {
        this.rootView = rootView;
        this.background = ivBg;
        this.defaultCityIcon = ivDefaultCity;
        this.dragIcon = ivDrag;
        this.locationMarkIcon = ivLocationMk;
        this.removeIcon = ivRemove;
        this.weatherIcon = ivWeatherIcon;
        this.locationName = tvLocationName;
        this.tempText = tvTemp;
        this.guideline = vGl;
    }

    /**
     * Same object as getRoot, typed as MaterialCardView for callers that need card-specific
     * methods.
     */
    @NonNull
    public MaterialCardView getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters during inflation. attachToParent set
        // to true adds the card by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.for_item_view_locations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationItemBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // The lookup order decides the reported id. For example, a layout lacking both iv_drag and
        // tv_temp fails naming iv_drag, because the search stops at the first gap.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_default_city;
            ImageView ivDefaultCity = ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultCity == null) {
                break missingId;
            }

            id = R.id.iv_drag;
            ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
            if (ivDrag == null) {
                break missingId;
            }

            id = R.id.iv_location_mk;
            ImageView ivLocationMk = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationMk == null) {
                break missingId;
            }

            id = R.id.iv_remove;
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.iv_weather_icon;
            ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWeatherIcon == null) {
                break missingId;
            }

            id = R.id.tv_location_name;
            TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationName == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            // A Guideline is a View, so it is found and required the same way as the images and
            // texts. A layout without v_gl cannot be bound.
            id = R.id.v_gl;
            Guideline vGl = ViewBindings.findChildViewById(rootView, id);
            if (vGl == null) {
                break missingId;
            }

            // The root cast runs after all children are found. A root that is not a
            // MaterialCardView throws ClassCastException here.
            return new LocationItemBinding((MaterialCardView) rootView, ivBg, ivDefaultCity,
                    ivDrag, ivLocationMk, ivRemove, ivWeatherIcon, tvLocationName, tvTemp, vGl);
        }
        // Converts the id of the first absent view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
