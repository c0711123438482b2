/*
 * Binds a screen layout whose root is a RelativeLayout. The layout holds an AppBarLayout, an
 * add-place MaterialButton, a FrameLayout for a search fragment, a close image, a point image and
 * four AppCompatTextViews. The two inflate overloads inflate the layout and delegate to bind. bind
 * resolves nine children by id, in constructor order, and takes the container from the root. The
 * returned binding therefore carries eleven references, with rootView and container pointing at
 * the same RelativeLayout. The first id that cannot be found aborts binding with a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import live.weather.vitality.local.channel.forecast.R;

/**
 * Constructed only through bind in normal use. The public constructor trusts its caller to pass
 * non-null views and does no checks of its own.
 */
public final class ZyMapActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout ablLayout;

    @NonNull
    public final MaterialButton btnAddThisPlace;

    /**
     * Same instance as rootView; bind assigns it by casting the root, so the layout carries no
     * separate container id.
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * A FrameLayout intended to host a fragment; it must exist with id fl_to_search_fragment or
     * bind fails before the image views are checked.
     */
    @NonNull
    public final FrameLayout flToSearchFragment;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final ImageView ivPoint;

    @NonNull
    public final AppCompatTextView tvMapLocationChangeName;

    @NonNull
    public final AppCompatTextView tvMapLocationName;

    @NonNull
    public final AppCompatTextView tvMapLocationShowName;

    @NonNull
    public final AppCompatTextView tvShowName;

    public ZyMapActivityBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout ablLayout,
            @NonNull MaterialButton btnAddThisPlace, @NonNull RelativeLayout container,
            @NonNull FrameLayout flToSearchFragment, @NonNull AppCompatImageView ivClose,
            @NonNull ImageView ivPoint, @NonNull AppCompatTextView tvMapLocationChangeName,
            @NonNull AppCompatTextView tvMapLocationName,
            @NonNull AppCompatTextView tvMapLocationShowName,
            @NonNull AppCompatTextView tvShowName) {
        this.rootView = rootView;
        this.ablLayout = ablLayout;
        this.btnAddThisPlace = btnAddThisPlace;
        this.container = container;
        this.flToSearchFragment = flToSearchFragment;
        this.ivClose = ivClose;
        this.ivPoint = ivPoint;
        this.tvMapLocationChangeName = tvMapLocationChangeName;
        this.tvMapLocationName = tvMapLocationName;
        this.tvMapLocationShowName = tvMapLocationShowName;
        this.tvShowName = tvShowName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZyMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the root is returned detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZyMapActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than the
        // parent, which bind needs; attaching happens below only on request.
        View root = inflater.inflate(R.layout.for_zy_map_activity, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent reaches this call and throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZyMapActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every search, so a break carries the failing id out of the
        // block. Example: if iv_close were absent, ablLayout, btnAddThisPlace, container and
        // flToSearchFragment would already be set, id would equal R.id.iv_close, and the four text
        // views would never be searched.
        missingId: {
            id = R.id.abl_layout;
            AppBarLayout ablLayout = ViewBindings.findChildViewById(rootView, id);
            if (ablLayout == null) {
                break missingId;
            }

            id = R.id.btn_add_this_place;
            MaterialButton btnAddThisPlace = ViewBindings.findChildViewById(rootView, id);
            if (btnAddThisPlace == null) {
                break missingId;
            }

            // Cast taken partway through the sequence; a root that is not a RelativeLayout throws
            // ClassCastException here, before fl_to_search_fragment and later ids are checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.fl_to_search_fragment;
            FrameLayout flToSearchFragment = ViewBindings.findChildViewById(rootView, id);
            if (flToSearchFragment == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint == null) {
                break missingId;
            }

            // The four text lookups run in the order change_name, name, show_name, then
            // tv_show_name; all four are required, so any one absent fails the whole bind.
            id = R.id.tv_map_location_change_name;
            AppCompatTextView tvMapLocationChangeName = ViewBindings.findChildViewById(rootView, id);
            if (tvMapLocationChangeName == null) {
                break missingId;
            }

            id = R.id.tv_map_location_name;
            AppCompatTextView tvMapLocationName = ViewBindings.findChildViewById(rootView, id);
            if (tvMapLocationName == null) {
                break missingId;
            }

            id = R.id.tv_map_location_show_name;
            AppCompatTextView tvMapLocationShowName = ViewBindings.findChildViewById(rootView, id);
            if (tvMapLocationShowName == null) {
                break missingId;
            }

            id = R.id.tv_show_name;
            AppCompatTextView tvShowName = ViewBindings.findChildViewById(rootView, id);
            if (tvShowName == null) {
                break missingId;
            }

            // The root is cast a second time and passed alongside container, so two constructor
            // arguments reference the same object.
            return new ZyMapActivityBinding((RelativeLayout) rootView, ablLayout, btnAddThisPlace,
                    container, flToSearchFragment, ivClose, ivPoint, tvMapLocationChangeName,
                    tvMapLocationName, tvMapLocationShowName, tvShowName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message appends the full package:type/entry resource name; an id with no resource
        // entry would make getResourceName throw instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
