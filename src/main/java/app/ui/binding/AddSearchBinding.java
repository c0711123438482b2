/*
 * Holds typed references to the views of the add-search layout: a RelativeLayout root with an app
 * bar, two image buttons, two frame containers, a toolbar and a plain view. The inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind looks up each child
 * by id and constructs the holder only after all of them are found. A missing child makes bind
 * throw with the resource name of the first absent id, so bind never returns a partly filled
 * holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import live.weather.vitality.local.channel.forecast.R;

public final class AddSearchBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView addCityButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final FrameLayout cardView;

    @NonNull
    public final FrameLayout cardMapView;

    /**
     * This is the same object as rootView, because bind passes the root cast to RelativeLayout for
     * both arguments; no separate content view is looked up.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View themeDarkView;

    /**
     * Arguments are stored exactly as given, in the order bind supplies them, so code that builds
     * a holder directly must match this parameter order.
     */
    public AddSearchBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView btnAddCity, @NonNull ImageView btnBack,
            @NonNull FrameLayout cardView, @NonNull FrameLayout cardViewMap,
            @NonNull RelativeLayout lyRoot, @NonNull Toolbar toolbar,
            @NonNull View viewThemeDark) {
        this.rootView = rootView;
        this.appBar = appBarLayout;
        this.addCityButton = btnAddCity;
        this.backButton = btnBack;
        this.cardView = cardView;
        this.cardMapView = cardViewMap;
        this.contentLayout = lyRoot;
        this.toolbar = toolbar;
        this.themeDarkView = viewThemeDark;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AddSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters and attaching happens below. Passing attachToParent as true
        // therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.for_add_search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddSearchBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // Lookups run in a fixed order, and that order decides which id is reported. For example,
        // if both btn_back and toolbar were absent, the message would name btn_back, because the
        // search stops there.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btn_add_city;
            ImageView btnAddCity = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCity == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.card_view;
            FrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.card_view_map;
            FrameLayout cardViewMap = ViewBindings.findChildViewById(rootView, id);
            if (cardViewMap == null) {
                break missingId;
            }

            // No lookup happens here; the root itself is reused as the content layout. The cast
            // throws ClassCastException if the root is not a RelativeLayout, and it runs before
            // the toolbar and view_theme_dark checks.
            RelativeLayout lyRoot = (RelativeLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_theme_dark;
            View themeDark = ViewBindings.findChildViewById(rootView, id);
            if (themeDark == null) {
                break missingId;
            }

            return new AddSearchBinding((RelativeLayout) rootView, appBar, btnAddCity, btnBack, cardView,
                    cardViewMap, lyRoot, toolbar, themeDark);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // for example a name ending in id/btn_add_city.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
