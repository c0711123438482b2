/*
 * Wraps the for_item_holder_radar layout, whose RelativeLayout root also serves as the hold
 * background layout. The layout's only required child is a TextView with ID tv_title. inflate
 * creates the layout, and bind casts the root, looks up the title and throws an exception naming
 * tv_title if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class ItemHolderRadarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout holdBgLayout;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView titleText;

    public ItemHolderRadarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlHoldBg, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.holdBgLayout = rlHoldBg;
        this.titleText = tvTitle;
    }

    @NonNull
    public static ItemHolderRadarBinding bind(@NonNull View rootView) {
        // The root view itself is the hold background layout
        RelativeLayout rlHoldBg = (RelativeLayout) rootView;
        // Only tv_title is checked. The root cast above runs first, so a root of another type
        // fails with ClassCastException before the title lookup.
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle != null) {
            // Passing rlHoldBg twice makes root and holdBgLayout the same object, so any change
            // made through one is seen through the other.
            return new ItemHolderRadarBinding(rlHoldBg, rlHoldBg, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_title)));
    }

    @NonNull
    public static ItemHolderRadarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.root;
    }

    @NonNull
    public static ItemHolderRadarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the item's own root. Attaching is left to the
        // addView below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.for_item_holder_radar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
