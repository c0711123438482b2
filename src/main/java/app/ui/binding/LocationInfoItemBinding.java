/*
 * Binds a list-item-style layout whose root is a RelativeLayout. The layout holds image views, a
 * delete ImageView, a temperature text view, two plain TextViews and a nested RelativeLayout. The
 * inflate overloads read the layout and pass its root to bind. bind resolves all eight children by
 * id, one after another, and then builds the binding. If any id is absent, bind throws a
 * NullPointerException naming it and no binding is created. getRoot and getRootView expose the
 * same RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

/**
 * Two RelativeLayout fields exist: rootView is the root passed to bind, while lyLocation is a
 * separate descendant found by id, so they are distinct objects.
 */
public final class LocationInfoItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView aivResDrawable;

    @NonNull
    public final ImageView btnDelete;

    /**
     * Name spelled as in the layout id id_app_compat_tempratue_num; renaming the field alone would
     * not change the id that bind looks up.
     */
    @NonNull
    public final AppCompatTextView idAppCompatTempratueNum;

    @NonNull
    public final ImageView imgMyLocation;

    @NonNull
    public final ImageView ivLoc;

    @NonNull
    public final RelativeLayout lyLocation;

    @NonNull
    public final TextView tvAdmin;

    @NonNull
    public final TextView tvLocation;

    public LocationInfoItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView aivResDrawable, @NonNull ImageView btnDelete,
            @NonNull AppCompatTextView idAppCompatTempratueNum, @NonNull ImageView imgMyLocation,
            @NonNull ImageView ivLoc, @NonNull RelativeLayout lyLocation,
            @NonNull TextView tvAdmin, @NonNull TextView tvLocation) {
        this.rootView = rootView;
        this.aivResDrawable = aivResDrawable;
        this.btnDelete = btnDelete;
        this.idAppCompatTempratueNum = idAppCompatTempratueNum;
        this.imgMyLocation = imgMyLocation;
        this.ivLoc = ivLoc;
        this.lyLocation = lyLocation;
        this.tvAdmin = tvAdmin;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attachToRoot false gives the root layout params suited to that
        // parent without adding it; this matters for RecyclerView-style item views that must not
        // be attached by the inflater.
        View root = inflater.inflate(R.layout.for_location_info_item, parent, false);
        if (attachToParent) {
            // Null parent plus attachToParent true reaches addView on null and throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so when the block breaks, id still identifies the
        // failing lookup. Example: if btn_delete is missing, aiv_res_drawable has already been
        // found, id equals R.id.btn_delete, and the remaining six ids are never searched.
        missingId: {
            id = R.id.aiv_res_drawable;
            AppCompatImageView aivResDrawable = ViewBindings.findChildViewById(rootView, id);
            if (aivResDrawable == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.id_app_compat_tempratue_num;
            AppCompatTextView idAppCompatTempratueNum = ViewBindings.findChildViewById(rootView, id);
            if (idAppCompatTempratueNum == null) {
                break missingId;
            }

            id = R.id.img_my_location;
            ImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (imgMyLocation == null) {
                break missingId;
            }

            id = R.id.iv_loc;
            ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
            if (ivLoc == null) {
                break missingId;
            }

            id = R.id.ly_location;
            // Found by id among the descendants, not taken from the root, so the layout needs a
            // child RelativeLayout with id ly_location besides the root.
            RelativeLayout lyLocation = ViewBindings.findChildViewById(rootView, id);
            if (lyLocation == null) {
                break missingId;
            }

            id = R.id.tv_admin;
            TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
            if (tvAdmin == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            // Arguments follow the constructor order exactly; swapping two same-typed arguments
            // such as the ImageViews would compile but bind the wrong views.
            return new LocationInfoItemBinding((RelativeLayout) rootView, aivResDrawable, btnDelete,
                    idAppCompatTempratueNum, imgMyLocation, ivLoc, lyLocation, tvAdmin,
                    tvLocation);
        }
        // Only reached through a break; the successful path returns above, so the exception always
        // reflects a real missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
