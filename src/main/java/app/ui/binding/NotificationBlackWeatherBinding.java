/*
 * Binds a notification-styled layout whose root is a RelativeLayout. The layout holds two
 * ImageViews, a logo and a weather icon, and four TextViews for location, temperature range,
 * temperature and weather text. Either inflate overload reads the layout and passes the root to
 * bind. bind checks all six children by id before constructing the binding. Any missing child ends
 * the lookup with a NullPointerException carrying the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

/**
 * Every view field is a plain platform ImageView or TextView, with no AppCompat or Material
 * subclass, so any widget of those types in the layout satisfies the lookups.
 */
public final class NotificationBlackWeatherBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgWeatherIcon;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMaxMinTemp;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final TextView tvWeatherText;

    public NotificationBlackWeatherBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgLogo, @NonNull ImageView imgWeatherIcon,
            @NonNull TextView tvLocation, @NonNull TextView tvMaxMinTemp, @NonNull TextView tvTemp,
            @NonNull TextView tvWeatherText) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.imgWeatherIcon = imgWeatherIcon;
        this.tvLocation = tvLocation;
        this.tvMaxMinTemp = tvMaxMinTemp;
        this.tvTemp = tvTemp;
        this.tvWeatherText = tvWeatherText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBlackWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent and no parent-derived layout params; the caller decides
        // where, or whether, to attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationBlackWeatherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unlike the other item layouts here, this resource name has no for_ prefix; bind does not
        // depend on the name, only on the child ids.
        View root = inflater.inflate(R.layout.notification_black_weather, parent, false);
        if (attachToParent) {
            // Attaches only after inflation with attachToRoot false, so the returned root is the
            // layout's own RelativeLayout and not the parent. A null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationBlackWeatherBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups in fixed order: img_logo, img_weather_icon, tv_location, tv_max_min_temp,
        // tv_temp, tv_weather_text. Example: if the layout had no tv_temp, four views would be
        // found, id would equal R.id.tv_temp, and tv_weather_text would not be checked.
        missingId: {
            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.img_weather_icon;
            ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgWeatherIcon == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_max_min_temp;
            TextView tvMaxMinTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxMinTemp == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            // tv_temp and tv_max_min_temp are separate ids, so both must exist even though both
            // hold temperature text.
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_weather_text;
            TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherText == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout; a different root class throws
            // ClassCastException only after every child lookup has passed.
            return new NotificationBlackWeatherBinding((RelativeLayout) rootView, imgLogo,
                    imgWeatherIcon, tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException rather than a custom type, so callers that catch only
        // inflation errors will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
