/*
 * Wraps an inflated screen layout whose root is a RelativeLayout and holds final, typed references
 * to seven of its child views. Both inflate overloads turn the layout resource into a view tree
 * and pass it to bind, and callers that already have an inflated view can call bind directly. bind
 * looks up each required child by id in a fixed order and builds the binding only after every
 * lookup succeeds. The first child that cannot be found stops the lookups and is reported by
 * resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class AllergyDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnUpgradeToVip;

    @NonNull
    public final AppBarLayout idAppbarLayout;

    @NonNull
    public final TabLayout idTablayout;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View viewThemeDark;

    /**
     * Stores the views exactly as given, with no checks. Only bind, reached directly or through
     * inflate, ensures that each reference is non-null.
     */
    public AllergyDetailBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnUpgradeToVip,
            @NonNull AppBarLayout idAppbarLayout, @NonNull TabLayout idTablayout,
            @NonNull ImageView imgBg, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager, @NonNull View viewThemeDark) {
        this.rootView = rootView;
        this.btnUpgradeToVip = btnUpgradeToVip;
        this.idAppbarLayout = idAppbarLayout;
        this.idTablayout = idTablayout;
        this.imgBg = imgBg;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.viewThemeDark = viewThemeDark;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllergyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllergyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it. Attach
        // is false here so that attaching is done below with addView, and the returned root is
        // always the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.layout_activity_detail_allergy, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllergyDetailBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // id is set before each lookup, so on a break it still holds the id that failed. For
        // example, if the button is found but id_appbar_layout is not, the message names
        // id_appbar_layout and no later lookup runs.
        missingId: {
            id = R.id.btn_upgrade_to_vip;
            MaterialButton btnUpgradeToVip = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgradeToVip == null) {
                break missingId;
            }

            id = R.id.id_appbar_layout;
            AppBarLayout idAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (idAppbarLayout == null) {
                break missingId;
            }

            id = R.id.id_tablayout;
            TabLayout idTablayout = ViewBindings.findChildViewById(rootView, id);
            if (idTablayout == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_theme_dark;
            View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
            if (viewThemeDark == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type throws
            // ClassCastException here, after all children were found.
            return new AllergyDetailBinding((RelativeLayout) rootView, btnUpgradeToVip,
                    idAppbarLayout, idTablayout, imgBg, toolbar, viewPager, viewThemeDark);
        }
        // Reached only through a break. The numeric id is turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
