/*
 * Binds a LinearLayout layout holding a city and a description text, an image under the
 * iv_res_drawable entry, and four numbered groups that each pair an icon with max, min and week
 * texts. inflate creates the layout and hands the root to bind. bind looks up nineteen children in
 * a fixed order and, once all are found, passes them to the constructor with the root used twice,
 * as rootView and as viewRoot. The first child that cannot be found stops bind with a
 * NullPointerException naming that entry. All fields are final and set only in the constructor, so
 * callers read the child views directly from the fields.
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

public final class WeatherWidgetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * city and description are the single text fields; the numbered groups below repeat the same
     * icon, max, min and week pattern four times.
     */
    @NonNull
    public final TextView city;

    @NonNull
    public final TextView description;

    /**
     * The unnumbered dayIcon is paired with dayTempMax, dayTempMin and dayWeek; dayIcon2 with the
     * fields ending in 2, and so on up to 4.
     */
    @NonNull
    public final ImageView dayIcon;

    @NonNull
    public final ImageView dayIcon2;

    @NonNull
    public final ImageView dayIcon3;

    @NonNull
    public final ImageView dayIcon4;

    /**
     * Filled from the iv_res_drawable entry, separate from the four numbered icons.
     */
    @NonNull
    public final ImageView resDrawable;

    @NonNull
    public final TextView dayTempMax;

    @NonNull
    public final TextView dayTempMax2;

    @NonNull
    public final TextView dayTempMax3;

    @NonNull
    public final TextView dayTempMax4;

    @NonNull
    public final TextView dayTempMin;

    @NonNull
    public final TextView dayTempMin2;

    @NonNull
    public final TextView dayTempMin3;

    @NonNull
    public final TextView dayTempMin4;

    @NonNull
    public final TextView dayWeek;

    @NonNull
    public final TextView dayWeek2;

    @NonNull
    public final TextView dayWeek3;

    @NonNull
    public final TextView dayWeek4;

    /**
     * The same LinearLayout as rootView; bind passes the root for both arguments.
     */
    @NonNull
    public final LinearLayout viewRoot;

    /**
     * Parameter names follow the layout entries, and the constructor renames them: des becomes
     * description, the iv prefix is dropped for the images, and the tv prefix for the texts. The
     * order of arguments here must match the call in bind.
     */
    public WeatherWidgetBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView city,
            @NonNull TextView des,
            @NonNull ImageView ivDayIcon,
            @NonNull ImageView ivDayIcon2,
            @NonNull ImageView ivDayIcon3,
            @NonNull ImageView ivDayIcon4,
            @NonNull ImageView ivResDrawable,
            @NonNull TextView tvDayTempMax,
            @NonNull TextView tvDayTempMax2,
            @NonNull TextView tvDayTempMax3,
            @NonNull TextView tvDayTempMax4,
            @NonNull TextView tvDayTempMin,
            @NonNull TextView tvDayTempMin2,
            @NonNull TextView tvDayTempMin3,
            @NonNull TextView tvDayTempMin4,
            @NonNull TextView tvDayWeek,
            @NonNull TextView tvDayWeek2,
            @NonNull TextView tvDayWeek3,
            @NonNull TextView tvDayWeek4,
            @NonNull LinearLayout viewRoot) {
        this.rootView = rootView;
        this.city = city;
        this.description = des;
        this.dayIcon = ivDayIcon;
        this.dayIcon2 = ivDayIcon2;
        this.dayIcon3 = ivDayIcon3;
        this.dayIcon4 = ivDayIcon4;
        this.resDrawable = ivResDrawable;
        this.dayTempMax = tvDayTempMax;
        this.dayTempMax2 = tvDayTempMax2;
        this.dayTempMax3 = tvDayTempMax3;
        this.dayTempMax4 = tvDayTempMax4;
        this.dayTempMin = tvDayTempMin;
        this.dayTempMin2 = tvDayTempMin2;
        this.dayTempMin3 = tvDayTempMin3;
        this.dayTempMin4 = tvDayTempMin4;
        this.dayWeek = tvDayWeek;
        this.dayWeek2 = tvDayWeek2;
        this.dayWeek3 = tvDayWeek3;
        this.dayWeek4 = tvDayWeek4;
        this.viewRoot = viewRoot;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the root as a View for the ViewBinding interface; it is the same object held in
     * viewRoot.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }



    @NonNull
    public static WeatherWidgetBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run city, des, the four icons, iv_res_drawable, then the max, min and week
        // texts, each set numbered 1 to 4. Only the first gap is reported: if tv_day_temp_max_4
        // and tv_day_week_2 were both missing, the block breaks at tv_day_temp_max_4, and id names
        // that entry.
        missingId: {
            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.des;
            TextView des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }

            id = R.id.iv_day_icon;
            ImageView ivDayIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDayIcon == null) {
                break missingId;
            }

            // The numbered entries carry an underscore before the digit, as in iv_day_icon_2,
            // while the matching locals and fields drop it.
            id = R.id.iv_day_icon_2;
            ImageView ivDayIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDayIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_day_icon_3;
            ImageView ivDayIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (ivDayIcon3 == null) {
                break missingId;
            }

            id = R.id.iv_day_icon_4;
            ImageView ivDayIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (ivDayIcon4 == null) {
                break missingId;
            }

            id = R.id.iv_res_drawable;
            ImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
            if (ivResDrawable == null) {
                break missingId;
            }

            id = R.id.tv_day_temp_max;
            TextView tvDayTempMax = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTempMax == null) {
                break missingId;
            }

            id = R.id.tv_day_temp_max_2;
            TextView tvDayTempMax2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTempMax2 == null) {
                break missingId;
            }

            id = R.id.tv_day_temp_max_3;
            TextView tvDayTempMax3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTempMax3 == null) {
                break missingId;
            }

            id = R.id.tv_day_temp_max_4;
            TextView tvDayTempMax4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTempMax4 == null) {
                break missingId;
            }

            // The min texts are looked up only after all four max texts are found, so a gap among
            // the max entries hides any gap among the min entries.
            id = R.id.tv_day_temp_min;
            TextView tvDayTempMin = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTempMin == null) {
                break missingId;
            }

            id = R.id.tv_day_temp_min_2;
            TextView tvDayTempMin2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTempMin2 == null) {
                break missingId;
            }

            id = R.id.tv_day_temp_min_3;
            TextView tvDayTempMin3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTempMin3 == null) {
                break missingId;
            }

            id = R.id.tv_day_temp_min_4;
            TextView tvDayTempMin4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTempMin4 == null) {
                break missingId;
            }

            // The four week texts come last. Reaching them means every earlier lookup has
            // succeeded.
            id = R.id.tv_day_week;
            TextView tvDayWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvDayWeek == null) {
                break missingId;
            }

            id = R.id.tv_day_week_2;
            TextView tvDayWeek2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayWeek2 == null) {
                break missingId;
            }

            id = R.id.tv_day_week_3;
            TextView tvDayWeek3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayWeek3 == null) {
                break missingId;
            }

            id = R.id.tv_day_week_4;
            TextView tvDayWeek4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayWeek4 == null) {
                break missingId;
            }

            // viewRoot is the root itself rather than a looked-up child, because the child lookups
            // search beneath rootView and would not return it. The cast runs only after all
            // nineteen lookups succeed, so a root of another type fails here with
            // ClassCastException.
            LinearLayout viewRoot = (LinearLayout) rootView;

            // This second cast of the same root cannot fail once the cast for viewRoot has
            // succeeded.
            return new WeatherWidgetBinding((LinearLayout) rootView, city, des, ivDayIcon,
                    ivDayIcon2, ivDayIcon3, ivDayIcon4, ivResDrawable, tvDayTempMax, tvDayTempMax2,
                    tvDayTempMax3, tvDayTempMax4, tvDayTempMin, tvDayTempMin2, tvDayTempMin3,
                    tvDayTempMin4, tvDayWeek, tvDayWeek2, tvDayWeek3, tvDayWeek4, viewRoot);
        }
        // Reached only by a break, with id still set to the entry whose lookup returned null;
        // getResourceName gives its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WeatherWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeatherWidgetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root itself. The addView below does that when
        // attachToParent is true, which then needs a non-null parent. Passing parent still lets
        // the inflater give the root layout params suited to it.
        View root = inflater.inflate(R.layout.layout_widget_material_12, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
