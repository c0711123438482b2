/*
 * Binds a row layout with a LinearLayout root to its icon and three text views. inflate builds the
 * row from the layout resource and passes it to bind. bind requires all four children and
 * otherwise throws, naming the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class WeeklyItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView precipText;

    @NonNull
    public final TextView weekDayText;

    @NonNull
    public final TextView weekTempText;

    /**
     * Arguments arrive in bind's lookup order. The three TextViews share a type, so a swapped call
     * would compile but mislabel the fields.
     */
    public WeeklyItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgWeeklyIcon, @NonNull TextView tvPrecip,
            @NonNull TextView tvWeekDay, @NonNull TextView tvWeekTemp) {
        this.rootView = rootView;
        this.icon = imgWeeklyIcon;
        this.precipText = tvPrecip;
        this.weekDayText = tvWeekDay;
        this.weekTempText = tvWeekTemp;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; the addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.notification_black_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyItemBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id left in id.
        int id;
        // The order sets which id is reported. If tv_precip and tv_week_temp were both missing,
        // the message would name tv_precip.
        missingId: {
            id = R.id.img_weekly_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tv_precip;
            TextView tvPrecip = ViewBindings.findChildViewById(rootView, id);
            if (tvPrecip == null) {
                break missingId;
            }

            id = R.id.tv_week_day;
            TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekDay == null) {
                break missingId;
            }

            id = R.id.tv_week_temp;
            TextView tvWeekTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekTemp == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, after all
            // four children were found.
            return new WeeklyItemBinding((LinearLayout) rootView, imgIcon, tvPrecip,
                    tvWeekDay, tvWeekTemp);
        }
        // Reports the first missing view by its resource name rather than its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
