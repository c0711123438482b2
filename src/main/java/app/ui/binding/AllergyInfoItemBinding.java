/*
 * Inflates the item layout, or wraps an already inflated one, and holds typed references to its
 * LinearLayout root, a divider-like view and two text views. Both inflate overloads end in bind.
 * bind looks up each required child by id and fails on the first one that is missing. getRoot and
 * getRootView return the same root object, the first typed as View and the second as LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

/**
 * Holds references only; every field is final and assigned once in the constructor, so a binding
 * never points at a different view after bind returns.
 */
public final class AllergyInfoItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View idViewLine;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvValue;

    public AllergyInfoItemBinding(@NonNull LinearLayout rootView, @NonNull View idViewLine,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.idViewLine = idViewLine;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AllergyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout params from a container; callers
        // must attach it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllergyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing parent to the inflater while passing false lets it build the root's layout
        // params from the parent without attaching it. The explicit addView below then attaches
        // only on request. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.for_allergy_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllergyInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block turns every null lookup into a jump to the error path. id always
        // holds the id last tried, so the message names the first missing view and later ids are
        // never searched.
        missingId: {
            id = R.id.id_view_line;
            View idViewLine = ViewBindings.findChildViewById(rootView, id);
            if (idViewLine == null) {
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

            // Succeeds only if the root is really a LinearLayout; any other root type throws
            // ClassCastException here, after all three lookups have passed.
            return new AllergyInfoItemBinding((LinearLayout) rootView, idViewLine, tvTitle,
                    tvValue);
        }
        // getResourceName gives the full package:type/entry form, so a missing title view is
        // reported with its tv_title entry name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }
}
