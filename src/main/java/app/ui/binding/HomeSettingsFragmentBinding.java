/*
 * Binds the views of the for_home_settings_fragment layout to typed final fields, so callers reach
 * each child without their own findViewById calls. The inflate overloads build the view tree, add
 * it to a parent only on request, and pass the root to bind. bind looks up every required child by
 * id in a fixed sequence. It then either hands all of them to the constructor or throws, naming
 * the first id it could not find. The constructor only stores references, and getRoot and
 * getRootLayout return the same root RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import live.weather.vitality.local.channel.forecast.R;

/**
 * Holds one reference per required child of the settings layout, plus the root. Every field is
 * final and set once in the constructor, so a binding stays tied to the view tree it was built
 * from; inflating the layout again needs a new binding.
 */
public final class HomeSettingsFragmentBinding implements ViewBinding {
    /**
     * The layout's root, cast to RelativeLayout in bind; it is the object both getRootLayout and
     * getRoot return.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RelativeLayout llLocationAdvanceBackground;

    /**
     * Typed as a plain View because bind does no cast for this id, so the layout may use any View
     * subclass here; using subclass methods needs the caller's own cast.
     */
    @NonNull
    public final View llLocationAdvanceBackgroundLine;

    @NonNull
    public final RelativeLayout lyDateUnit;

    @NonNull
    public final RelativeLayout lyLocation;

    @NonNull
    public final RelativeLayout lyPrecipUnit;

    @NonNull
    public final RelativeLayout lyPressureUnit;

    @NonNull
    public final RelativeLayout lyRadarUnit;

    @NonNull
    public final FrameLayout lyRefreshHide;

    @NonNull
    public final FrameLayout lySwitchLocationAdvanceBackground;

    @NonNull
    public final FrameLayout lySwitchNotification;

    @NonNull
    public final FrameLayout lySwitchWeatherDaily;

    @NonNull
    public final RelativeLayout lyTempUnit;

    @NonNull
    public final RelativeLayout lyTimeUnit;

    @NonNull
    public final RelativeLayout lyVisibilityUnit;

    @NonNull
    public final RelativeLayout lyWindUnit;

    /**
     * The four switch fields are cast to SwitchMaterial in bind, so the layout must use that class
     * or a subclass for each of these ids, or bind throws ClassCastException.
     */
    @NonNull
    public final SwitchMaterial switchLocationAdvanceBackground;

    @NonNull
    public final SwitchMaterial switchNotification;

    @NonNull
    public final SwitchMaterial switchRefreshHide;

    @NonNull
    public final SwitchMaterial switchWeatherDaily;

    /**
     * Cast to androidx.appcompat Toolbar rather than the platform android.widget.Toolbar, so the
     * layout element must be the appcompat class.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Filled from the view with id tv_dateunit, whose spelling differs from the field name;
     * searches for the id must use the resource spelling.
     */
    @NonNull
    public final TextView tvDateUnit;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationName;

    @NonNull
    public final TextView tvPrecipUnit;

    @NonNull
    public final TextView tvPressureUnit;

    @NonNull
    public final TextView tvRadarUnit;

    @NonNull
    public final TextView tvTempUnit;

    /**
     * Filled from the view with id tv_timeunit, which is spelled differently from this field.
     */
    @NonNull
    public final TextView tvTimeUnit;

    @NonNull
    public final TextView tvTitleDateUnit;

    @NonNull
    public final TextView tvTitlePrecipUnit;

    @NonNull
    public final TextView tvTitlePressureUnit;

    @NonNull
    public final TextView tvTitleRadarUnit;

    @NonNull
    public final TextView tvTitleTempUnit;

    @NonNull
    public final TextView tvTitleTimeUnit;

    @NonNull
    public final TextView tvTitleVisibilityUnit;

    @NonNull
    public final TextView tvTitleWindUnit;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVisibilityUnit;

    @NonNull
    public final TextView tvWidget;

    @NonNull
    public final TextView tvWindUnit;

    /**
     * Held as a plain View with no cast in bind, like llLocationAdvanceBackgroundLine.
     */
    @NonNull
    public final View viewThemeDark;

    public HomeSettingsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull RelativeLayout llLocationAdvanceBackground,
            @NonNull View llLocationAdvanceBackgroundLine,
            @NonNull RelativeLayout lyDateUnit, @NonNull RelativeLayout lyLocation,
            @NonNull RelativeLayout lyPrecipUnit, @NonNull RelativeLayout lyPressureUnit,
            @NonNull RelativeLayout lyRadarUnit, @NonNull FrameLayout lyRefreshHide,
            @NonNull FrameLayout lySwitchLocationAdvanceBackground,
            @NonNull FrameLayout lySwitchNotification,
            @NonNull FrameLayout lySwitchWeatherDaily, @NonNull RelativeLayout lyTempUnit,
            @NonNull RelativeLayout lyTimeUnit, @NonNull RelativeLayout lyVisibilityUnit,
            @NonNull RelativeLayout lyWindUnit,
            @NonNull SwitchMaterial switchLocationAdvanceBackground,
            @NonNull SwitchMaterial switchNotification,
            @NonNull SwitchMaterial switchRefreshHide,
            @NonNull SwitchMaterial switchWeatherDaily, @NonNull Toolbar toolbar,
            @NonNull TextView tvDateunit, @NonNull TextView tvLocation,
            @NonNull TextView tvLocationName, @NonNull TextView tvPrecipUnit,
            @NonNull TextView tvPressureUnit, @NonNull TextView tvRadarUnit,
            @NonNull TextView tvTempUnit, @NonNull TextView tvTimeunit,
            @NonNull TextView tvTitleDateUnit, @NonNull TextView tvTitlePrecipUnit,
            @NonNull TextView tvTitlePressureUnit, @NonNull TextView tvTitleRadarUnit,
            @NonNull TextView tvTitleTempUnit, @NonNull TextView tvTitleTimeUnit,
            @NonNull TextView tvTitleVisibilityUnit, @NonNull TextView tvTitleWindUnit,
            @NonNull TextView tvVersion, @NonNull TextView tvVisibilityUnit,
            @NonNull TextView tvWidget, @NonNull TextView tvWindUnit,
            @NonNull View viewThemeDark) {
        // Stores the given references without any further work; the binding shares the view
        // objects with the view hierarchy.
        this.rootLayout = rootView;
        this.appBar = appBarLayout;
        this.llLocationAdvanceBackground = llLocationAdvanceBackground;
        this.llLocationAdvanceBackgroundLine = llLocationAdvanceBackgroundLine;
        this.lyDateUnit = lyDateUnit;
        this.lyLocation = lyLocation;
        this.lyPrecipUnit = lyPrecipUnit;
        this.lyPressureUnit = lyPressureUnit;
        this.lyRadarUnit = lyRadarUnit;
        this.lyRefreshHide = lyRefreshHide;
        this.lySwitchLocationAdvanceBackground = lySwitchLocationAdvanceBackground;
        this.lySwitchNotification = lySwitchNotification;
        this.lySwitchWeatherDaily = lySwitchWeatherDaily;
        this.lyTempUnit = lyTempUnit;
        this.lyTimeUnit = lyTimeUnit;
        this.lyVisibilityUnit = lyVisibilityUnit;
        this.lyWindUnit = lyWindUnit;
        this.switchLocationAdvanceBackground = switchLocationAdvanceBackground;
        this.switchNotification = switchNotification;
        this.switchRefreshHide = switchRefreshHide;
        this.switchWeatherDaily = switchWeatherDaily;
        this.toolbar = toolbar;
        // The parameter spellings tvDateunit and tvTimeunit differ from their field names, so
        // these two assignments are the places where a rename must stay consistent.
        this.tvDateUnit = tvDateunit;
        this.tvLocation = tvLocation;
        this.tvLocationName = tvLocationName;
        this.tvPrecipUnit = tvPrecipUnit;
        this.tvPressureUnit = tvPressureUnit;
        this.tvRadarUnit = tvRadarUnit;
        this.tvTempUnit = tvTempUnit;
        this.tvTimeUnit = tvTimeunit;
        this.tvTitleDateUnit = tvTitleDateUnit;
        this.tvTitlePrecipUnit = tvTitlePrecipUnit;
        this.tvTitlePressureUnit = tvTitlePressureUnit;
        this.tvTitleRadarUnit = tvTitleRadarUnit;
        this.tvTitleTempUnit = tvTitleTempUnit;
        this.tvTitleTimeUnit = tvTitleTimeUnit;
        this.tvTitleVisibilityUnit = tvTitleVisibilityUnit;
        this.tvTitleWindUnit = tvTitleWindUnit;
        this.tvVersion = tvVersion;
        this.tvVisibilityUnit = tvVisibilityUnit;
        this.tvWidget = tvWidget;
        this.tvWindUnit = tvWindUnit;
        this.viewThemeDark = viewThemeDark;
    }

    /**
     * Same object as getRoot, but typed as RelativeLayout so callers can use layout-specific
     * methods without a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Satisfies ViewBinding; fragments return this from onCreateView to show the settings screen.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static HomeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the attach
     * step calls parent.addView directly.
     */
    @NonNull
    public static HomeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent fixed to false, so a non-null parent is used only to build
        // the root's layout params. This lets the method return the layout's own root for bind to
        // read, rather than the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.for_home_settings_fragment, parent, false);
        // Attaching here, after inflation, adds the root as the last child of parent, with the
        // layout params produced from that parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required view fails here with the exception from bind, after the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Accepts a root that was inflated from for_home_settings_fragment by any means. Each of the
     * 42 child lookups returns the first match for its id under rootView, and the root itself must
     * be a RelativeLayout.
     */
    @NonNull
    public static HomeSettingsFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labeled block acts as a single failure exit: any break skips the constructor call
        // and falls through to the throw below, with id still holding the id that failed.
        missingId: {
            // Lookup order decides which id the error reports when several views are missing; only
            // the first missing one in this sequence is named.
            id = R.id.app_bar_layout;
            // Each cast assumes the view found under the id has the declared type; a view of
            // another type throws ClassCastException here instead of the missing-view error.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.ll_location_advance_background;
            RelativeLayout llLocationAdvanceBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLocationAdvanceBackground == null) {
                break missingId;
            }

            id = R.id.ll_location_advance_background_line;
            // No cast for this id, so any View type is accepted.
            View llLocationAdvanceBackgroundLine = ViewBindings.findChildViewById(rootView, id);
            if (llLocationAdvanceBackgroundLine == null) {
                break missingId;
            }

            id = R.id.ly_date_unit;
            RelativeLayout lyDateUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyDateUnit == null) {
                break missingId;
            }

            id = R.id.ly_location;
            RelativeLayout lyLocation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyLocation == null) {
                break missingId;
            }

            id = R.id.ly_precip_unit;
            RelativeLayout lyPrecipUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyPrecipUnit == null) {
                break missingId;
            }

            id = R.id.ly_pressure_unit;
            RelativeLayout lyPressureUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyPressureUnit == null) {
                break missingId;
            }

            id = R.id.ly_radar_unit;
            RelativeLayout lyRadarUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyRadarUnit == null) {
                break missingId;
            }

            id = R.id.ly_refresh_hide;
            FrameLayout lyRefreshHide = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyRefreshHide == null) {
                break missingId;
            }

            id = R.id.ly_switch_location_advance_background;
            FrameLayout lySwitchLocationAdvanceBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (lySwitchLocationAdvanceBackground == null) {
                break missingId;
            }

            id = R.id.ly_switch_notification;
            FrameLayout lySwitchNotification = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (lySwitchNotification == null) {
                break missingId;
            }

            id = R.id.ly_switch_weather_daily;
            FrameLayout lySwitchWeatherDaily = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (lySwitchWeatherDaily == null) {
                break missingId;
            }

            id = R.id.ly_temp_unit;
            RelativeLayout lyTempUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyTempUnit == null) {
                break missingId;
            }

            id = R.id.ly_time_unit;
            RelativeLayout lyTimeUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyTimeUnit == null) {
                break missingId;
            }

            id = R.id.ly_visibility_unit;
            RelativeLayout lyVisibilityUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyVisibilityUnit == null) {
                break missingId;
            }

            id = R.id.ly_wind_unit;
            RelativeLayout lyWindUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lyWindUnit == null) {
                break missingId;
            }

            // A view that exists but is not a SwitchMaterial fails at the cast, not through the
            // null check.
            id = R.id.switch_location_advance_background;
            SwitchMaterial switchLocationAdvanceBackground = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchLocationAdvanceBackground == null) {
                break missingId;
            }

            id = R.id.switch_notification;
            SwitchMaterial switchNotification = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchNotification == null) {
                break missingId;
            }

            id = R.id.switch_refresh_hide;
            SwitchMaterial switchRefreshHide = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchRefreshHide == null) {
                break missingId;
            }

            id = R.id.switch_weather_daily;
            SwitchMaterial switchWeatherDaily = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchWeatherDaily == null) {
                break missingId;
            }

            // Resolves R.id.toolbar, so a toolbar inside a nested included layout with the same id
            // is also found if it comes first in the search.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Uses the resource id tv_dateunit for the tvDateUnit binding.
            id = R.id.tv_dateunit;
            TextView tvDateUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateUnit == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_name;
            TextView tvLocationName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocationName == null) {
                break missingId;
            }

            id = R.id.tv_precip_unit;
            TextView tvPrecipUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrecipUnit == null) {
                break missingId;
            }

            id = R.id.tv_pressure_unit;
            TextView tvPressureUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPressureUnit == null) {
                break missingId;
            }

            id = R.id.tv_radar_unit;
            TextView tvRadarUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRadarUnit == null) {
                break missingId;
            }

            id = R.id.tv_temp_unit;
            TextView tvTempUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTempUnit == null) {
                break missingId;
            }

            // Uses the resource id tv_timeunit for the tvTimeUnit binding.
            id = R.id.tv_timeunit;
            TextView tvTimeUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimeUnit == null) {
                break missingId;
            }

            id = R.id.tv_title_date_unit;
            TextView tvTitleDateUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDateUnit == null) {
                break missingId;
            }

            id = R.id.tv_title_precip_unit;
            TextView tvTitlePrecipUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePrecipUnit == null) {
                break missingId;
            }

            id = R.id.tv_title_pressure_unit;
            TextView tvTitlePressureUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePressureUnit == null) {
                break missingId;
            }

            id = R.id.tv_title_radar_unit;
            TextView tvTitleRadarUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRadarUnit == null) {
                break missingId;
            }

            id = R.id.tv_title_temp_unit;
            TextView tvTitleTempUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTempUnit == null) {
                break missingId;
            }

            id = R.id.tv_title_time_unit;
            TextView tvTitleTimeUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTimeUnit == null) {
                break missingId;
            }

            id = R.id.tv_title_visibility_unit;
            TextView tvTitleVisibilityUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleVisibilityUnit == null) {
                break missingId;
            }

            id = R.id.tv_title_wind_unit;
            TextView tvTitleWindUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWindUnit == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_visibility_unit;
            TextView tvVisibilityUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVisibilityUnit == null) {
                break missingId;
            }

            id = R.id.tv_widget;
            TextView tvWidget = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWidget == null) {
                break missingId;
            }

            id = R.id.tv_wind_unit;
            TextView tvWindUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWindUnit == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 42 children were found and cast.
            id = R.id.view_theme_dark;
            View viewThemeDark = ViewBindings.findChildViewById(rootView, id);
            if (viewThemeDark == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout happens only after every child lookup succeeds,
            // so a root of another type with all children present throws ClassCastException here.
            // Argument order mirrors the constructor signature one for one.
            return new HomeSettingsFragmentBinding((RelativeLayout) rootView, appBar,
                    llLocationAdvanceBackground, llLocationAdvanceBackgroundLine, lyDateUnit,
                    lyLocation, lyPrecipUnit, lyPressureUnit, lyRadarUnit, lyRefreshHide,
                    lySwitchLocationAdvanceBackground, lySwitchNotification, lySwitchWeatherDaily,
                    lyTempUnit, lyTimeUnit, lyVisibilityUnit, lyWindUnit,
                    switchLocationAdvanceBackground, switchNotification, switchRefreshHide,
                    switchWeatherDaily, toolbar, tvDateUnit, tvLocation, tvLocationName,
                    tvPrecipUnit, tvPressureUnit, tvRadarUnit, tvTempUnit, tvTimeUnit,
                    tvTitleDateUnit, tvTitlePrecipUnit, tvTitlePressureUnit, tvTitleRadarUnit,
                    tvTitleTempUnit, tvTitleTimeUnit, tvTitleVisibilityUnit, tvTitleWindUnit,
                    tvVersion, tvVisibilityUnit, tvWidget, tvWindUnit, viewThemeDark);
        }
        // Reached only through a break, so id is the failed lookup. For example, if tv_version is
        // absent, every lookup up to tv_title_wind_unit succeeds, id is set to R.id.tv_version,
        // its lookup returns null, and getResourceName yields a name ending in id/tv_version. An
        // id unknown to these resources throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure as NullPointerException with the resource name appended, so the
        // message reads "Missing required view with ID: " followed by the name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
