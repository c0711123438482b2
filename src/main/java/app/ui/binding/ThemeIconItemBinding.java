/*
 * Binds a MaterialCardView item that holds a RatioImageView preview, an ImageView flag and a
 * TextView, exposing each as a typed final field. inflate creates the card and passes it to bind.
 * bind checks the three children in order, preview, flag, then text, and builds the holder only
 * when all three are present. A missing child produces a NullPointerException whose message
 * carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calnomex.dimension.willow.rise.suns.views.RatioImageView;

import live.weather.vitality.local.channel.forecast.R;

public final class ThemeIconItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final RatioImageView preview;

    @NonNull
    public final ImageView selectedFlag;

    @NonNull
    public final TextView bgType;

    /**
     * The parameters follow the layout entries (imgPreview, imgSelectedFlag, tvBgType), while the
     * fields drop those prefixes.
     */
    public ThemeIconItemBinding(
            @NonNull MaterialCardView rootView,
            @NonNull RatioImageView imgPreview,
            @NonNull ImageView imgSelectedFlag,
            @NonNull TextView tvBgType) {
        this.rootView = rootView;
        this.preview = imgPreview;
        this.selectedFlag = imgSelectedFlag;
        this.bgType = tvBgType;
    }

    @NonNull
    public MaterialCardView getRootView() {
        return rootView;
    }

    /**
     * Gives the card root as a View for the ViewBinding interface; it is the same object
     * getRootView returns.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }



    @NonNull
    public static ThemeIconItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id first, so when the block is left early id names the child that
        // failed. For instance, with img_preview present and img_selected_flag absent, the message
        // reports img_selected_flag and tv_bg_type is never checked.
        missingId: {
            id = R.id.img_preview;
            RatioImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.img_selected_flag;
            ImageView imgSelectedFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectedFlag == null) {
                break missingId;
            }

            id = R.id.tv_bg_type;
            TextView tvBgType = ViewBindings.findChildViewById(rootView, id);
            if (tvBgType == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView only here, so a different root type surfaces as
            // ClassCastException after the children are all found.
            return new ThemeIconItemBinding((MaterialCardView) rootView, imgPreview, imgSelectedFlag,
                    tvBgType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThemeIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the card with no parent and leaves it detached, for callers that add it
        // themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeIconItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The view is added below instead, which
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.for_item_theme_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
