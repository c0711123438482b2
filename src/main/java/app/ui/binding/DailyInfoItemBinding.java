/*
 * Binds the for_item_daily_info layout. The inflate methods load it and hand the root to bind,
 * which finds four required descendants and wraps them with the LinearLayout root in a holder that
 * never changes. A missing descendant stops bind with a NullPointerException that names it, and a
 * root that is not a LinearLayout fails the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import live.weather.vitality.local.channel.forecast.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for the for_item_daily_info.xml layout.
 */
public final class DailyInfoItemBinding implements ViewBinding {
    /**
     * The typed root: bind casts the inflated root to LinearLayout, so the layout's top element
     * must be one.
     */
    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final View idViewLine;

    @androidx.annotation.NonNull
    public final AppCompatImageView ivIcon;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvTitle;

    @androidx.annotation.NonNull
    public final AppCompatTextView tvValue;

    /**
     * Assigns the references as given; nothing here checks that they come from one tree.
     */
    public DailyInfoItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                @androidx.annotation.NonNull View idViewLine,
                                @androidx.annotation.NonNull AppCompatImageView ivIcon,
                                @androidx.annotation.NonNull AppCompatTextView tvTitle,
                                @androidx.annotation.NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.idViewLine = idViewLine;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DailyInfoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no container layout parameters are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DailyInfoItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                               @androidx.annotation.Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent supplies layout parameters for the root, and attaching is left to the
        // explicit addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.for_item_daily_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DailyInfoItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Breaking out of this block skips the return and reaches the throw below, with id set to
        // the lookup that failed.
        missingId: {
            // Views are checked in field order; if id_view_line and iv_icon exist but tv_title
            // does not, id is R.id.tv_title when the block is left.
            id = R.id.id_view_line;
            View idViewLine = ViewBindings.findChildViewById(rootView, id);
            if (idViewLine == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new DailyInfoItemBinding((LinearLayout) rootView, idViewLine, ivIcon, tvTitle,
                    tvValue);
        }
        // Turns the failing id into a resource name of the form package:id/entry for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
