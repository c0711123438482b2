/*
 * Binds the notification_hourly_chart_big layout. inflateAndAttach inflates it, and bind resolves
 * 11 required descendants in a fixed order: five ImageViews, a RelativeLayout, a LinearLayout and
 * four TextViews. A missing descendant ends bind with a NullPointerException naming the first
 * missing ID. bind only looks views up, so it works on any view tree that has a RelativeLayout
 * root and these IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class NotificationHourlyChartBigBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Field names differ from the IDs: imageBackground is img_bg, headerLayout is ly_header,
     * notificationLayout is notification_linear and weatherText is tv_weather_text.
     */
    @NonNull
    public final ImageView imageBackground;

    @NonNull
    public final ImageView imageChart;

    @NonNull
    public final ImageView imageLine;

    @NonNull
    public final ImageView imageLogo;

    @NonNull
    public final ImageView imageWeatherIcon;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout notificationLayout;

    @NonNull
    public final TextView locationText;

    /**
     * locationText, maxMinTempText and tempText come from tv_location, tv_max_min_temp and
     * tv_temp.
     */
    @NonNull
    public final TextView maxMinTempText;

    @NonNull
    public final TextView tempText;

    @NonNull
    public final TextView weatherText;

    /**
     * Parameters follow bind's lookup order. Nothing is validated here, so a direct call could mix
     * views from different trees.
     */
    public NotificationHourlyChartBigBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imgBg,
            @NonNull ImageView imgChart,
            @NonNull ImageView imgLine,
            @NonNull ImageView imgLogo,
            @NonNull ImageView imgWeatherIcon,
            @NonNull RelativeLayout lyHeader,
            @NonNull LinearLayout notificationLinear,
            @NonNull TextView tvLocation,
            @NonNull TextView tvMaxMinTemp,
            @NonNull TextView tvTemp,
            @NonNull TextView tvWeatherText) {
        this.rootView = rootView;
        this.imageBackground = imgBg;
        this.imageChart = imgChart;
        this.imageLine = imgLine;
        this.imageLogo = imgLogo;
        this.imageWeatherIcon = imgWeatherIcon;
        this.headerLayout = lyHeader;
        this.notificationLayout = notificationLinear;
        this.locationText = tvLocation;
        this.maxMinTempText = tvMaxMinTemp;
        this.tempText = tvTemp;
        this.weatherText = tvWeatherText;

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

    /**
     * Same as inflateAndAttach(inflater, null, false). With no parent, the root's layout params
     * stay unset until it is added somewhere.
     */
    @NonNull
    public static NotificationHourlyChartBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static NotificationHourlyChartBigBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, which bind needs. A parent,
        // if given, only supplies layout params.
        View root = inflater.inflate(R.layout.notification_hourly_chart_big, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationHourlyChartBigBinding bind(@NonNull View rootView) {
        // id tracks the most recent lookup, so the message after the chain can name the absent
        // view. For example, with ly_header missing, the five image lookups pass and id is left at
        // R.id.ly_header.
        int id;
        id = R.id.img_bg;
        ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
        if (imgBg != null) {
            id = R.id.img_chart;
            ImageView imgChart = ViewBindings.findChildViewById(rootView, id);
            if (imgChart != null) {
                id = R.id.img_line;
                ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
                if (imgLine != null) {
                    id = R.id.img_logo;
                    ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
                    if (imgLogo != null) {
                        id = R.id.img_weather_icon;
                        ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
                        if (imgWeatherIcon != null) {
                            id = R.id.ly_header;
                            RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
                            if (lyHeader != null) {
                                id = R.id.notification_linear;
                                // The view under notification_linear must be a LinearLayout
                                // instance. The lookup result is cast to the local's type, so
                                // another class throws ClassCastException instead of the
                                // missing-view error.
                                LinearLayout notificationLinear = ViewBindings.findChildViewById(rootView, id);
                                if (notificationLinear != null) {
                                    id = R.id.tv_location;
                                    TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
                                    if (tvLocation != null) {
                                        id = R.id.tv_max_min_temp;
                                        TextView tvMaxMinTemp = ViewBindings.findChildViewById(rootView, id);
                                        if (tvMaxMinTemp != null) {
                                            id = R.id.tv_temp;
                                            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTemp != null) {
                                                id = R.id.tv_weather_text;
                                                TextView tvWeatherText = ViewBindings.findChildViewById(rootView, id);
                                                if (tvWeatherText != null) {
                                                    // Reached only after all 11 lookups succeed. The
                                                    // root must be a RelativeLayout or this cast throws.
                                                    return new NotificationHourlyChartBigBinding((RelativeLayout) rootView,
                                                            imgBg, imgChart, imgLine, imgLogo, imgWeatherIcon,
                                                            lyHeader, notificationLinear, tvLocation, tvMaxMinTemp,
                                                            tvTemp, tvWeatherText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A failed lookup skips every later one, so only the first missing ID in lookup order is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
