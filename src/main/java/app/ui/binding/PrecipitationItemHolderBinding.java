/*
 * Binds an item-holder layout with a RelativeLayout root that contains a title, an underlined
 * label, two images, a header container and two RecyclerViews. The inflate overloads only produce
 * the view tree and defer to bind. bind resolves seven children by id in a fixed order and uses
 * the root itself as the background container. It builds the binding only when every lookup
 * succeeds, and the first missing child aborts binding with a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class PrecipitationItemHolderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final RelativeLayout llTopTitleMore;

    @NonNull
    public final RecyclerView recyclerViewDaily;

    @NonNull
    public final RecyclerView recyclerViewHourly;

    @NonNull
    public final RelativeLayout rlHoldBg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final UnderlineTextView tvTypeMore;

    @NonNull
    public final ImageView tvTypeStyle;

    /**
     * When the binding is built by bind, rootView and rlHoldBg receive the same object.
     */
    public PrecipitationItemHolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStart,
            @NonNull RelativeLayout llTopTitleMore, @NonNull RecyclerView recyclerViewDaily,
            @NonNull RecyclerView recyclerViewHourly, @NonNull RelativeLayout rlHoldBg,
            @NonNull TextView tvTitle, @NonNull UnderlineTextView tvTypeMore,
            @NonNull ImageView tvTypeStyle) {
        this.rootView = rootView;
        this.ivStart = ivStart;
        this.llTopTitleMore = llTopTitleMore;
        this.recyclerViewDaily = recyclerViewDaily;
        this.recyclerViewHourly = recyclerViewHourly;
        this.rlHoldBg = rlHoldBg;
        this.tvTitle = tvTitle;
        this.tvTypeMore = tvTypeMore;
        this.tvTypeStyle = tvTypeStyle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrecipitationItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrecipitationItemHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done separately below, so the
        // inflated item root is what gets bound.
        View root = inflater.inflate(R.layout.for_item_holder_precipitation, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrecipitationItemHolderBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // Lookups run in declaration order and stop at the first null. For example, if iv_start
        // and ll_top_title_more are found but recycler_view_daily is absent, id holds
        // recycler_view_daily at the break and the hourly list is never looked up.
        missingId: {
            id = R.id.iv_start;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.ll_top_title_more;
            RelativeLayout llTopTitleMore = ViewBindings.findChildViewById(rootView, id);
            if (llTopTitleMore == null) {
                break missingId;
            }

            id = R.id.recycler_view_daily;
            RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDaily == null) {
                break missingId;
            }

            id = R.id.recycler_view_hourly;
            RecyclerView recyclerViewHourly = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHourly == null) {
                break missingId;
            }

            // The background container is the root itself, not a child, so no lookup happens and
            // id is not changed. A root that is not a RelativeLayout throws ClassCastException
            // here instead of taking the missing-view path.
            RelativeLayout rlHoldBg = (RelativeLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type_more;
            UnderlineTextView tvTypeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeMore == null) {
                break missingId;
            }

            // The layout view with this id must be an ImageView, or the implicit cast of the
            // generic lookup result throws ClassCastException instead of being reported as
            // missing.
            id = R.id.tv_type_style;
            ImageView tvTypeStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeStyle == null) {
                break missingId;
            }

            return new PrecipitationItemHolderBinding((RelativeLayout) rootView, ivStart,
                    llTopTitleMore, recyclerViewDaily, recyclerViewHourly, rlHoldBg, tvTitle,
                    tvTypeMore, tvTypeStyle);
        }
        // Only a failed lookup reaches this line. The message carries the resource name of the id
        // that was being resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
