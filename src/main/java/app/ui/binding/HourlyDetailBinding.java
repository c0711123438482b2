/*
 * Binds the hourly-detail layout, whose root is a NestedScrollView, to typed fields for its
 * header, weather icon, icon row, list and five text views. inflate builds the tree from the
 * layout resource and passes its root to bind. bind finds each child by id in a fixed order and
 * constructs the holder only once all nine are present. The first child not found stops the search
 * and is reported by resource name in a NullPointerException. The fields are final, so a holder
 * keeps the views it was built with.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import live.weather.vitality.local.channel.forecast.R;

public final class HourlyDetailBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final RelativeLayout header;

    @NonNull
    public final LinearLayout iconContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView dateText;

    @NonNull
    public final MaterialTextView feelTempText;

    @NonNull
    public final MaterialTextView tempText;

    /**
     * Typed as plain TextView, unlike the other text fields. Any TextView under tv_time is
     * accepted here, whereas the other tv_ ids must hold a MaterialTextView.
     */
    @NonNull
    public final TextView timeText;

    @NonNull
    public final MaterialTextView weatherDescText;

    /**
     * Ten views in a fixed order matching bind's call. Several arguments share a type, so swapping
     * two MaterialTextView arguments would compile but wire the wrong views.
     */
    public HourlyDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imgWeatherIcon,
            @NonNull RelativeLayout lyHeader, @NonNull LinearLayout lyIcon,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvFeelTemp,
            @NonNull MaterialTextView tvTemp, @NonNull TextView tvTime,
            @NonNull MaterialTextView tvWeatherDesc) {
        this.rootView = rootView;
        this.weatherIcon = imgWeatherIcon;
        this.header = lyHeader;
        this.iconContainer = lyIcon;
        this.recyclerView = recyclerView;
        this.dateText = tvDate;
        this.feelTempText = tvFeelTemp;
        this.tempText = tvTemp;
        this.timeText = tvTime;
        this.weatherDescText = tvWeatherDesc;
    }

    /**
     * Returns the root typed as NestedScrollView, the same object getRoot returns as a plain View.
     */
    @NonNull
    public NestedScrollView getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HourlyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HourlyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation. Attaching is done by hand
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.for_hourly_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HourlyDetailBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // Each lookup result is cast to its declared type on assignment. A view of the wrong class
        // under one of these ids therefore throws ClassCastException instead of being reported as
        // missing.
        missingId: {
            id = R.id.img_weather_icon;
            ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgWeatherIcon == null) {
                break missingId;
            }

            id = R.id.ly_header;
            RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
            if (lyHeader == null) {
                break missingId;
            }

            id = R.id.ly_icon;
            LinearLayout lyIcon = ViewBindings.findChildViewById(rootView, id);
            if (lyIcon == null) {
                break missingId;
            }

            // The list is only located here; this class does not set an adapter or layout manager.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_date;
            MaterialTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_feel_temp;
            MaterialTextView tvFeelTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvFeelTemp == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            MaterialTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_weather_desc;
            MaterialTextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherDesc == null) {
                break missingId;
            }

            // The root cast runs only after every child has been found. A root of the wrong type
            // therefore fails with ClassCastException here, not with the missing-view message.
            return new HourlyDetailBinding((NestedScrollView) rootView, imgWeatherIcon, lyHeader, lyIcon,
                    recyclerView, tvDate, tvFeelTemp, tvTemp, tvTime,
                    tvWeatherDesc);
        }
        // The id left by the failed lookup becomes a readable resource name; for example, a
        // missing tv_temp produces a message ending in id/tv_temp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
