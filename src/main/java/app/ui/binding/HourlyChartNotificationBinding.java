/*
 * Holds typed references to the RelativeLayout root and seven descendant views (three images and
 * four text views) of the notification_hourly_chart layout. Both inflate methods load the layout
 * and pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks
 * the views up in a fixed order and returns a binding only when every one is present. Otherwise it
 * throws a NullPointerException that names the first absent id. The instance never changes after
 * it is constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import live.weather.vitality.local.channel.forecast.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding implementation for the notification_hourly_chart.xml layout.
 */
public final class HourlyChartNotificationBinding implements ViewBinding {
    /**
     * The root, cast to RelativeLayout by bind; passing a root of another type fails there with
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imgBg;

    @androidx.annotation.NonNull
    public final ImageView imgLogo;

    @androidx.annotation.NonNull
    public final ImageView imgWeatherIcon;

    @androidx.annotation.NonNull
    public final TextView tvLocation;

    @androidx.annotation.NonNull
    public final TextView tvMaxMinTemp;

    @androidx.annotation.NonNull
    public final TextView tvTemp;

    @androidx.annotation.NonNull
    public final TextView tvWeatherText;

    /**
     * Assigns the references as given; nothing here checks that they belong to the same tree,
     * which bind ensures by finding them all under one root.
     */
    public HourlyChartNotificationBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                          @androidx.annotation.NonNull ImageView imgBg,
                                          @androidx.annotation.NonNull ImageView imgLogo,
                                          @androidx.annotation.NonNull ImageView imgWeatherIcon,
                                          @androidx.annotation.NonNull TextView tvLocation,
                                          @androidx.annotation.NonNull TextView tvMaxMinTemp,
                                          @androidx.annotation.NonNull TextView tvTemp,
                                          @androidx.annotation.NonNull TextView tvWeatherText) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgLogo = imgLogo;
        this.imgWeatherIcon = imgWeatherIcon;
        this.tvLocation = tvLocation;
        this.tvMaxMinTemp = tvMaxMinTemp;
        this.tvTemp = tvTemp;
        this.tvWeatherText = tvWeatherText;
    }

    /**
     * Returns the root as a plain View to satisfy the ViewBinding interface.
     */
    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static HourlyChartNotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the root's layout parameters
        // from XML are not applied to any container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HourlyChartNotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                         @androidx.annotation.Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent is passed only so the inflater can derive the root's layout parameters; the
        // actual attach happens below.
        View root = inflater.inflate(R.layout.notification_hourly_chart, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HourlyChartNotificationBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Every null lookup breaks out to the throw after the block; only a complete set reaches
        // the return inside it.
        missingId: {
            // The order of these lookups decides which id is reported when more than one view is
            // missing.
            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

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
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_weather_text;
            TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherText == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed.
            return new HourlyChartNotificationBinding((RelativeLayout) rootView, imgBg, imgLogo,
                    imgWeatherIcon, tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
        }
        // id holds the last id tried, which is the one that came back null, for example
        // R.id.tv_temp when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A typed alternative to getRoot that returns the same RelativeLayout.
     */
    @androidx.annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
