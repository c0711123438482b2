/*
 * Binds a screen layout whose root is a DrawerLayout holding four FrameLayout containers and a
 * BottomNavigationView. inflate reads the layout and hands its root to bind. bind resolves the
 * FrameLayouts and the navigation view by id and takes the drawer from the root itself. The
 * drawerLayout and rootView fields therefore hold the same object. A missing child id ends in a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Exposes the drawer twice, as rootView and drawerLayout; both hold the same instance, so either
 * can be used to open or close the drawer.
 */
public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout container2;

    @NonNull
    public final FrameLayout container3;

    @NonNull
    public final FrameLayout containerDrawer;

    /**
     * Assigned from the root in bind rather than found by id, so the layout needs no child with a
     * drawer id.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final BottomNavigationView navView;

    public MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout container,
            @NonNull FrameLayout container2, @NonNull FrameLayout container3,
            @NonNull FrameLayout containerDrawer, @NonNull DrawerLayout drawerLayout,
            @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.container = container;
        this.container2 = container2;
        this.container3 = container3;
        this.containerDrawer = containerDrawer;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is passed with a fully qualified R reference, which resolves to the same
        // class as the imported R.
        View root = inflater.inflate(live.weather.vitality.local.channel.forecast.R.layout.for_main_activity,
                parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is container, container2, container3, container_drawer, then nav_view. The
        // first null stops the search, and id keeps that lookup's value for the error message.
        missingId: {
            // The first container id comes from the Material library's R class
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = live.weather.vitality.local.channel.forecast.R.id.container2;
            FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
            if (container2 == null) {
                break missingId;
            }

            id = live.weather.vitality.local.channel.forecast.R.id.container3;
            FrameLayout container3 = ViewBindings.findChildViewById(rootView, id);
            if (container3 == null) {
                break missingId;
            }

            id = live.weather.vitality.local.channel.forecast.R.id.container_drawer;
            FrameLayout containerDrawer = ViewBindings.findChildViewById(rootView, id);
            if (containerDrawer == null) {
                break missingId;
            }

            // The cast runs before nav_view is looked up, so a root that is not a DrawerLayout
            // throws ClassCastException even if nav_view is also missing.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = live.weather.vitality.local.channel.forecast.R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            // rootView is cast again here; together with drawerLayout above, two constructor
            // arguments refer to the same DrawerLayout.
            return new MainActivityBinding((DrawerLayout) rootView, container, container2,
                    container3, containerDrawer, drawerLayout, navView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the integer id into the package:type/entry name; for a missing
        // nav_view the message ends with that entry rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public DrawerLayout getRootView() {
        return rootView;
    }
}
