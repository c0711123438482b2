/*
 * Binds the for_item_daily_forecast_day_and_night layout: paired day and night icons, temperature
 * rows, description and precipitation texts, plus date, weekday, sunrise and sunset texts. inflate
 * and inflateAndAttach produce the root view and pass it to bind. bind resolves the 18 required
 * children in a fixed order and calls the constructor only when all of them are found. The result
 * exposes each child as a public final field, so callers can read the views from it directly.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

/**
 * Holds nothing but the views found at bind time. The fields are final, so a binding stays tied to
 * one root, and a new root needs a new bind call.
 */
public final class DailyForecastDayAndNightBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Field names differ from the layout IDs. dayIcon is img_day_icon, dayTempLayout is
     * ll_day_temp and dayIconLayout is rl_day_icon. The text fields replace the tv_ prefix, and
     * dayPrecipText and nightPrecipText come from tv_day_precip_value and tv_night_precip_value.
     */
    @NonNull
    public final ImageView dayIcon;

    @NonNull
    public final ImageView nightIcon;

    @NonNull
    public final LinearLayout dayTempLayout;

    @NonNull
    public final LinearLayout nightTempLayout;

    @NonNull
    public final RelativeLayout dayIconLayout;

    @NonNull
    public final RelativeLayout nightIconLayout;

    @NonNull
    public final TextView dateText;

    /**
     * dayText, dayDescText, nightText and nightDescText are typed AppCompatTextView. The views
     * inflated for those IDs must be instances of that class, or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final AppCompatTextView dayText;

    @NonNull
    public final AppCompatTextView dayDescText;

    @NonNull
    public final TextView dayPrecipText;

    @NonNull
    public final TextView dayTempText;

    @NonNull
    public final AppCompatTextView nightText;

    @NonNull
    public final AppCompatTextView nightDescText;

    @NonNull
    public final TextView nightPrecipText;

    @NonNull
    public final TextView nightTempText;

    @NonNull
    public final TextView sunriseText;

    @NonNull
    public final TextView sunsetText;

    @NonNull
    public final TextView weekText;

    public DailyForecastDayAndNightBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView imgDayIcon,
            @NonNull ImageView imgNightIcon,
            @NonNull LinearLayout llDayTemp,
            @NonNull LinearLayout llNightTemp,
            @NonNull RelativeLayout rlDayIcon,
            @NonNull RelativeLayout rlNightIcon,
            @NonNull TextView tvDate,
            @NonNull AppCompatTextView tvDay,
            @NonNull AppCompatTextView tvDayDesc, @NonNull TextView tvDayPrecipValue,
            @NonNull TextView tvDayTemp,
            @NonNull AppCompatTextView tvNight,
            @NonNull AppCompatTextView tvNightDesc, @NonNull TextView tvNightPrecipValue,
            @NonNull TextView tvNightTemp, @NonNull TextView tvSunrise,
            @NonNull TextView tvSunset,
            @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.dayIcon = imgDayIcon;
        this.nightIcon = imgNightIcon;
        this.dayTempLayout = llDayTemp;
        this.nightTempLayout = llNightTemp;
        this.dayIconLayout = rlDayIcon;
        this.nightIconLayout = rlNightIcon;
        this.dateText = tvDate;
        this.dayText = tvDay;
        this.dayDescText = tvDayDesc;
        this.dayPrecipText = tvDayPrecipValue;
        this.dayTempText = tvDayTemp;
        this.nightText = tvNight;
        this.nightDescText = tvNightDesc;
        this.nightPrecipText = tvNightPrecipValue;
        this.nightTempText = tvNightTemp;
        this.sunriseText = tvSunrise;
        this.sunsetText = tvSunset;
        this.weekText = tvWeek;

    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Satisfies ViewBinding with the root that was passed to bind.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent-derived params until
     * it is added to a container.
     */
    @NonNull
    public static DailyForecastDayAndNightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DailyForecastDayAndNightBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent,
        // which bind needs. A non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.for_item_daily_forecast_day_and_night, parent, false);
        // The root is added by hand here. attachToParent true with a null parent throws a
        // NullPointerException at this line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyForecastDayAndNightBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it holds the missing
        // view's ID. Only the first missing view in lookup order is reported, even if later ones
        // are also absent.
        int id;
        id = R.id.img_day_icon;
        // findChildViewById searches the root's descendants. Its generic result is cast to the
        // local's type, so a view of another class under this ID raises ClassCastException rather
        // than the missing-view error.
        ImageView imgDayIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgDayIcon != null) {
            id = R.id.img_night_icon;
            ImageView imgNightIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgNightIcon != null) {
                id = R.id.ll_day_temp;
                LinearLayout llDayTemp = ViewBindings.findChildViewById(rootView, id);
                if (llDayTemp != null) {
                    id = R.id.ll_night_temp;
                    LinearLayout llNightTemp = ViewBindings.findChildViewById(rootView, id);
                    if (llNightTemp != null) {
                        id = R.id.rl_day_icon;
                        RelativeLayout rlDayIcon = ViewBindings.findChildViewById(rootView, id);
                        if (rlDayIcon != null) {
                            id = R.id.rl_night_icon;
                            RelativeLayout rlNightIcon = ViewBindings.findChildViewById(rootView, id);
                            if (rlNightIcon != null) {
                                id = R.id.tv_date;
                                TextView tvDate = ViewBindings.findChildViewById(rootView, id);
                                if (tvDate != null) {
                                    id = R.id.tv_day;
                                    AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
                                    if (tvDay != null) {
                                        id = R.id.tv_day_desc;
                                        AppCompatTextView tvDayDesc = ViewBindings.findChildViewById(rootView, id);
                                        if (tvDayDesc != null) {
                                            id = R.id.tv_day_precip_value;
                                            TextView tvDayPrecipValue = ViewBindings.findChildViewById(rootView, id);
                                            if (tvDayPrecipValue != null) {
                                                id = R.id.tv_day_temp;
                                                TextView tvDayTemp = ViewBindings.findChildViewById(rootView, id);
                                                if (tvDayTemp != null) {
                                                    id = R.id.tv_night;
                                                    AppCompatTextView tvNight = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvNight != null) {
                                                        id = R.id.tv_night_desc;
                                                        AppCompatTextView tvNightDesc = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvNightDesc != null) {
                                                            id = R.id.tv_night_precip_value;
                                                            TextView tvNightPrecipValue = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvNightPrecipValue != null) {
                                                                id = R.id.tv_night_temp;
                                                                TextView tvNightTemp = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvNightTemp != null) {
                                                                    id = R.id.tv_sunrise;
                                                                    TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvSunrise != null) {
                                                                        id = R.id.tv_sunset;
                                                                        TextView tvSunset = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvSunset != null) {
                                                                            id = R.id.tv_week;
                                                                            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvWeek != null) {
                                                                                // Reached only when all 18 lookups succeeded. The
                                                                                // cast requires the layout root itself to be a
                                                                                // RelativeLayout.
                                                                                return new DailyForecastDayAndNightBinding((RelativeLayout) rootView,
                                                                                        imgDayIcon, imgNightIcon, llDayTemp, llNightTemp,
                                                                                        rlDayIcon, rlNightIcon, tvDate, tvDay, tvDayDesc,
                                                                                        tvDayPrecipValue, tvDayTemp, tvNight, tvNightDesc,
                                                                                        tvNightPrecipValue, tvNightTemp, tvSunrise, tvSunset,
                                                                                        tvWeek);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if img_day_icon through tv_day_temp are found but tv_night is not, id still
        // holds R.id.tv_night. getResourceName then turns it into a full resource name ending in
        // id/tv_night.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name, and nothing is
        // returned, so a constructed binding never has a missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
