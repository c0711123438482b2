/*
 * Binds a transparent widget layout whose RelativeLayout root holds two images, a progress
 * container with its bar, and three text views. The inflate overloads create the view tree and
 * defer to bind, which looks up seven children by id in a fixed order and also exposes the root a
 * second time as widgetRoot. Any missing child stops binding with a NullPointerException naming
 * that child's resource, so a partly built binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class Widget2x1Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView btnRefresh;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final FrameLayout lyProgress;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvFeelsLike;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTempMaxMin;

    @NonNull
    public final RelativeLayout widgetRoot;

    /**
     * When the binding comes from bind, rootView and widgetRoot are the same object. Code that
     * calls this constructor directly may pass different views.
     */
    public Widget2x1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
            @NonNull ImageView imgIcon, @NonNull FrameLayout lyProgress,
            @NonNull ProgressBar progressBar, @NonNull TextView tvFeelsLike,
            @NonNull TextView tvTemp, @NonNull TextView tvTempMaxMin,
            @NonNull RelativeLayout widgetRoot) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.imgIcon = imgIcon;
        this.lyProgress = lyProgress;
        this.progressBar = progressBar;
        this.tvFeelsLike = tvFeelsLike;
        this.tvTemp = tvTemp;
        this.tvTempMaxMin = tvTempMaxMin;
        this.widgetRoot = widgetRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Widget2x1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Widget2x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the inflater only borrows the parent's layout params. The root is
        // added to the parent below only if the caller asks for it.
        View root = inflater.inflate(R.layout.widget_layout_2x1_transparent, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Widget2x1Binding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // Each id is recorded before its lookup so the error can name it. For example, if
        // ly_progress is found but progress_bar is not, the error names progress_bar and the three
        // text views are never looked up.
        missingId: {
            id = R.id.btn_refresh;
            ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.ly_progress;
            FrameLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
            if (lyProgress == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_feels_like;
            TextView tvFeelsLike = ViewBindings.findChildViewById(rootView, id);
            if (tvFeelsLike == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_temp_max_min;
            TextView tvTempMaxMin = ViewBindings.findChildViewById(rootView, id);
            if (tvTempMaxMin == null) {
                break missingId;
            }

            // widgetRoot is the root itself, taken after all lookups succeed. A root that is not a
            // RelativeLayout throws ClassCastException rather than the missing-view error.
            RelativeLayout widgetRoot = (RelativeLayout) rootView;

            return new Widget2x1Binding((RelativeLayout) rootView, btnRefresh, imgIcon, lyProgress,
                    progressBar, tvFeelsLike, tvTemp, tvTempMaxMin, widgetRoot);
        }
        // The numeric id left by the failing lookup is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
