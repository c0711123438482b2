/*
 * Binds an item layout built from a LinearLayout root that holds one image view, four
 * MaterialTextViews and a plain view. A caller either inflates the layout through one of the two
 * inflate overloads or passes an existing root to bind. Each path ends in a single bind call that
 * resolves every child by id in a fixed order. The result is a binding whose fields are all
 * non-null, or a NullPointerException that names the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import live.weather.vitality.local.channel.forecast.R;

/**
 * All seven fields are public and final; callers read the views directly, and there is no setter
 * or re-bind path.
 */
public final class AqiDesItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivDrawableLeaf;

    @NonNull
    public final MaterialTextView tvAir;

    @NonNull
    public final MaterialTextView tvDes;

    @NonNull
    public final MaterialTextView tvInfo;

    @NonNull
    public final MaterialTextView tvLevel;

    @NonNull
    public final View viewLine;

    public AqiDesItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivDrawableLeaf, @NonNull MaterialTextView tvAir,
            @NonNull MaterialTextView tvDes, @NonNull MaterialTextView tvInfo,
            @NonNull MaterialTextView tvLevel, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivDrawableLeaf = ivDrawableLeaf;
        this.tvAir = tvAir;
        this.tvDes = tvDes;
        this.tvInfo = tvInfo;
        this.tvLevel = tvLevel;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AqiDesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attachment, so the returned root is detached and has
        // no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AqiDesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching is handled by the explicit addView so that
        // inflation and attachment stay separate. Passing attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.for_item_aqi_des, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AqiDesItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the constructor's parameter order: leaf image, then tv_air, tv_des,
        // tv_info, tv_level, view_line. Example: if tv_info is absent, the first three lookups
        // succeed, id is left at R.id.tv_info, and the block breaks before tv_level is searched.
        missingId: {
            id = R.id.iv_drawable_leaf;
            AppCompatImageView ivDrawableLeaf = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawableLeaf == null) {
                break missingId;
            }

            id = R.id.tv_air;
            MaterialTextView tvAir = ViewBindings.findChildViewById(rootView, id);
            if (tvAir == null) {
                break missingId;
            }

            id = R.id.tv_des;
            MaterialTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_info;
            MaterialTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_level;
            MaterialTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Typed as plain View, so any widget class with this id satisfies the lookup.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the cast then needs the root
            // itself to be a LinearLayout, or it throws ClassCastException.
            return new AqiDesItemBinding((LinearLayout) rootView, ivDrawableLeaf, tvAir, tvDes,
                    tvInfo, tvLevel, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException with the resource's full name appended, so the missing
        // view can be found in the layout without looking up ids by hand.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
