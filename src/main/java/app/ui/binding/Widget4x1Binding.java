/*
 * Binds a wider transparent widget layout with a RelativeLayout root. Beyond refresh and icon
 * images and a progress container with its bar, it exposes three TextClock views and four text
 * views. The inflate overloads build the tree and pass it to bind, which resolves eleven children
 * by id in a fixed order and then exposes the root again as widgetRoot. Binding succeeds only if
 * every child is found. Otherwise the first missing one is reported by resource name in a
 * NullPointerException and nothing is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class Widget4x1Binding implements ViewBinding {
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
    public final TextClock tcDate;

    @NonNull
    public final TextClock tcTime;

    @NonNull
    public final TextClock tcTimeAp;

    @NonNull
    public final TextView tvFeelsLike;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvTempMaxMin;

    @NonNull
    public final RelativeLayout widgetRoot;

    /**
     * When built through bind, rootView and widgetRoot refer to the same view. A direct caller of
     * this constructor may pass different objects, and no argument is checked here.
     */
    public Widget4x1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
            @NonNull ImageView imgIcon, @NonNull FrameLayout lyProgress,
            @NonNull ProgressBar progressBar, @NonNull TextClock tcDate, @NonNull TextClock tcTime,
            @NonNull TextClock tcTimeAp, @NonNull TextView tvFeelsLike, @NonNull TextView tvLocation,
            @NonNull TextView tvTemp, @NonNull TextView tvTempMaxMin,
            @NonNull RelativeLayout widgetRoot) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.imgIcon = imgIcon;
        this.lyProgress = lyProgress;
        this.progressBar = progressBar;
        this.tcDate = tcDate;
        this.tcTime = tcTime;
        this.tcTimeAp = tcTimeAp;
        this.tvFeelsLike = tvFeelsLike;
        this.tvLocation = tvLocation;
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
    public static Widget4x1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Widget4x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout params suited to that
        // container without adding it. Adding is done just below when asked for.
        View root = inflater.inflate(R.layout.widget_layout_4x1_transparent, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Widget4x1Binding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // Before each lookup, id is set so that a break leaves it naming the failed view. For
        // example, with tc_date found but tc_time missing, the message names tc_time and
        // tc_time_ap and the text views are never looked up.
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

            // The views under these ids must be TextClock instances. A view of another type throws
            // ClassCastException from the generic lookup rather than being reported as missing.
            id = R.id.tc_date;
            TextClock tcDate = ViewBindings.findChildViewById(rootView, id);
            if (tcDate == null) {
                break missingId;
            }

            id = R.id.tc_time;
            TextClock tcTime = ViewBindings.findChildViewById(rootView, id);
            if (tcTime == null) {
                break missingId;
            }

            id = R.id.tc_time_ap;
            TextClock tcTimeAp = ViewBindings.findChildViewById(rootView, id);
            if (tcTimeAp == null) {
                break missingId;
            }

            id = R.id.tv_feels_like;
            TextView tvFeelsLike = ViewBindings.findChildViewById(rootView, id);
            if (tvFeelsLike == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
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

            // widgetRoot needs no lookup because it is the root itself. The cast fails with
            // ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout widgetRoot = (RelativeLayout) rootView;

            return new Widget4x1Binding((RelativeLayout) rootView, btnRefresh, imgIcon, lyProgress,
                    progressBar, tcDate, tcTime, tcTimeAp, tvFeelsLike, tvLocation, tvTemp,
                    tvTempMaxMin, widgetRoot);
        }
        // Reached only by a break from the block above, with id holding the view that was not
        // found. getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
