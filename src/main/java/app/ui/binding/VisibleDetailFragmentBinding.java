/*
 * Binds the fragment_visible_detail layout. The inflate methods produce the root, and bind finds
 * four required descendants before building the binding: an AppBarLayout, a RecyclerView, a
 * MaterialToolbar and a plain View. A missing one ends bind with a NullPointerException naming its
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import live.weather.vitality.local.channel.forecast.R;

public final class VisibleDetailFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView recyclerViewDaily;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * themeDarkView is view_theme_dark_match_parent. It is typed as plain View, so any view class
     * under that ID binds.
     */
    @NonNull
    public final View themeDarkView;

    /**
     * Parameters follow bind's lookup order and are stored without checks, so only bind guarantees
     * they share one root.
     */
    public VisibleDetailFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerViewDaily,
            @NonNull MaterialToolbar toolbar, @NonNull View viewThemeDarkMatchParent) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerViewDaily = recyclerViewDaily;
        this.toolbar = toolbar;
        this.themeDarkView = viewThemeDarkMatchParent;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VisibleDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static VisibleDetailFragmentBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind. A non-null parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_visible_detail, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisibleDetailFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null, id names that view. For
        // example, if recycler_view_daily is absent, app_bar_layout has passed and the message
        // reports recycler_view_daily.
        int id;
        id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.recycler_view_daily;
            RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDaily != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.view_theme_dark_match_parent;
                    View viewThemeDarkMatchParent = ViewBindings.findChildViewById(rootView, id);
                    if (viewThemeDarkMatchParent != null) {
                        // Only reached when all four lookups succeed. A root that is not a
                        // RelativeLayout throws ClassCastException here.
                        return new VisibleDetailFragmentBinding((RelativeLayout) rootView,
                                appBarLayout, recyclerViewDaily, toolbar, viewThemeDarkMatchParent);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
