/*
 * Binds the three children of the for_item_theme_appwidget layout, plus its MaterialCardView root,
 * to typed final fields. inflate optionally attaches the root to a parent and calls bind. bind
 * looks up each child by id and either builds the binding or throws naming the first missing id.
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

/**
 * Binding for one theme card; every field is final and set once in the constructor.
 */
public final class ThemeItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final RatioImageView imgPreview;

    @NonNull
    public final ImageView imgSelectedFlag;

    @NonNull
    public final TextView tvBgType;

    /**
     * Parameter order must match the call in bind; the constructor itself performs no null checks.
     */
    public ThemeItemBinding(@NonNull MaterialCardView rootView,
            @NonNull RatioImageView imgPreview, @NonNull ImageView imgSelectedFlag,
            @NonNull TextView tvBgType) {
        this.rootCard = rootView;
        this.imgPreview = imgPreview;
        this.imgSelectedFlag = imgSelectedFlag;
        this.tvBgType = tvBgType;
    }

    /**
     * Same object as getRoot, typed as MaterialCardView.
     */
    @NonNull
    public MaterialCardView getRootCard() {
        return rootCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }

    @NonNull
    public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the card root is returned; a non-null parent only
        // supplies layout params, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.for_item_theme_appwidget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any break jumps to the throw with id holding the lookup that failed.
        missingId: {
            id = R.id.img_preview;
            // A view of another type under this id throws ClassCastException instead of the
            // missing-view error.
            RatioImageView imgPreview = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPreview == null) {
                break missingId;
            }

            id = R.id.img_selected_flag;
            ImageView imgSelectedFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSelectedFlag == null) {
                break missingId;
            }

            id = R.id.tv_bg_type;
            TextView tvBgType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBgType == null) {
                break missingId;
            }

            // rootView must be a MaterialCardView; the cast runs only after all three children are
            // found.
            return new ThemeItemBinding((MaterialCardView) rootView, imgPreview, imgSelectedFlag,
                    tvBgType);
        }
        // For example, a missing tv_bg_type gives a message ending in id/tv_bg_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
