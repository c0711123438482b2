/*
 * Holds typed, non-null references to a for_item_indices row: its root LinearLayout plus the
 * idViewLine, icon, title and value views. Both inflate overloads end in bind, which resolves each
 * child once and either returns a complete instance or throws, so a half-filled binding never
 * reaches callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class IndexItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View idViewLine;

    @NonNull
    public final ImageView imgSimpleIcon;

    @NonNull
    public final TextView tvTitleItem;

    @NonNull
    public final AppCompatTextView tvValueItem;

    public IndexItemBinding(@NonNull LinearLayout rootView, @NonNull View idViewLine,
            @NonNull ImageView imgSimpleIcon, @NonNull TextView tvTitleItem,
            @NonNull AppCompatTextView tvValueItem) {
        this.rootView = rootView;
        this.idViewLine = idViewLine;
        this.imgSimpleIcon = imgSimpleIcon;
        this.tvTitleItem = tvTitleItem;
        this.tvValueItem = tvValueItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndexItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes get no layout params until the view
        // is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through the addView
        // below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.for_item_indices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndexItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup sets id first and the first miss breaks out, so the exception names the
        // earliest absent view in the order id_view_line, img_simple_icon, tv_title_item,
        // tv_value_item.
        missingId: {
            id = R.id.id_view_line;
            View idViewLine = ViewBindings.findChildViewById(rootView, id);
            if (idViewLine == null) {
                break missingId;
            }

            id = R.id.img_simple_icon;
            ImageView imgSimpleIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgSimpleIcon == null) {
                break missingId;
            }

            id = R.id.tv_title_item;
            TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleItem == null) {
                break missingId;
            }

            id = R.id.tv_value_item;
            AppCompatTextView tvValueItem = ViewBindings.findChildViewById(rootView, id);
            if (tvValueItem == null) {
                break missingId;
            }

            // The bound root must be a LinearLayout; any other root type fails here with
            // ClassCastException instead of the missing-view message.
            return new IndexItemBinding((LinearLayout) rootView, idViewLine, imgSimpleIcon, tvTitleItem,
                    tvValueItem);
        }
        // Reached only by break, so id is the failed lookup; getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
