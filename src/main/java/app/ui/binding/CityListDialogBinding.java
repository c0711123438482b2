/*
 * Binds the views of a dialog layout that holds a close button, a list and a title, and gives
 * callers typed references to them. The two inflate methods create the layout and end in bind, or
 * a caller can pass an already inflated root straight to bind. bind finds each required child in a
 * fixed order, then either builds the holder or throws an exception that names the first view it
 * could not find. All fields are final and set once in the constructor, so a binding stays tied to
 * the view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class CityListDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    public CityListDialogBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvTtile) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.recyclerView = recyclerView;
        // The title field receives the view found under the tv_ttile entry. The parameter name
        // follows that entry, not the field.
        this.title = tvTtile;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same object as getRootView, typed as View to meet the ViewBinding contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }



    @NonNull
    public static CityListDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so when a lookup fails and the labeled block is
        // left early, the code after the block can report the exact view that was absent. For
        // example, if btn_close is found but recycler_view is not, the message names
        // recycler_view.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_ttile;
            TextView tvTtile = ViewBindings.findChildViewById(rootView, id);
            if (tvTtile == null) {
                break missingId;
            }

            // This cast runs only after all three children are found, so a layout whose root is
            // not a RelativeLayout fails here with ClassCastException rather than with the
            // missing-view message.
            return new CityListDialogBinding((RelativeLayout) rootView, btnClose, recyclerView,
                    tvTtile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CityListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityListDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build layout params that suit it. Attaching
        // stays false here and is done by hand below, so the root carries those params in both
        // cases. Passing attachToParent as true needs a non-null parent, because addView is called
        // on it.
        View root = inflater.inflate(R.layout.dialog_city_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
