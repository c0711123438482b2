package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import live.weather.vitality.local.channel.forecast.R;
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * ViewBinding implementation for the notification_hourly_chart.xml layout.
 */
public final class HourlyChartNotificationBinding implements ViewBinding {
    @annotation.NonNull
    public final RelativeLayout rootView;

    @annotation.NonNull
    public final ImageView imgBg;

    @annotation.NonNull
    public final ImageView imgLogo;

    @annotation.NonNull
    public final ImageView imgWeatherIcon;

    @annotation.NonNull
    public final TextView tvLocation;

    @annotation.NonNull
    public final TextView tvMaxMinTemp;

    @annotation.NonNull
    public final TextView tvTemp;

    @annotation.NonNull
    public final TextView tvWeatherText;

    public HourlyChartNotificationBinding(@annotation.NonNull RelativeLayout rootView,
                                          @annotation.NonNull ImageView imgBg,
                                          @annotation.NonNull ImageView imgLogo,
                                          @annotation.NonNull ImageView imgWeatherIcon,
                                          @annotation.NonNull TextView tvLocation,
                                          @annotation.NonNull TextView tvMaxMinTemp,
                                          @annotation.NonNull TextView tvTemp,
                                          @annotation.NonNull TextView tvWeatherText) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.imgLogo = imgLogo;
        this.imgWeatherIcon = imgWeatherIcon;
        this.tvLocation = tvLocation;
        this.tvMaxMinTemp = tvMaxMinTemp;
        this.tvTemp = tvTemp;
        this.tvWeatherText = tvWeatherText;
    }

    @Override
    @annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @annotation.NonNull
    public static HourlyChartNotificationBinding inflate(@annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @annotation.NonNull
    public static HourlyChartNotificationBinding inflate(@annotation.NonNull LayoutInflater inflater,
                                                         @annotation.Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_hourly_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotation.NonNull
    public static HourlyChartNotificationBinding bind(@annotation.NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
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

            return new HourlyChartNotificationBinding((RelativeLayout) rootView, imgBg, imgLogo,
                    imgWeatherIcon, tvLocation, tvMaxMinTemp, tvTemp, tvWeatherText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @annotation.NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
