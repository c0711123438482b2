/*
 * Binds one item layout made of an icon and three text views, held in a LinearLayout root, and
 * exposes them as typed final fields. inflate creates the item and passes it to bind; bind looks
 * up the four children in a fixed order and stops at the first one that is missing. If any lookup
 * fails, the resource name of that entry is put into a NullPointerException; otherwise the holder
 * is built around the root. Callers then reach the child views through the fields instead of
 * repeating lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class HourlyForecastItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView unit;

    @NonNull
    public final AppCompatTextView value;

    /**
     * Each parameter maps to the field whose name drops the iv or tv prefix: ivIcon becomes icon,
     * tvTitle becomes title, and so on.
     */
    public HourlyForecastItemBinding2(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUnit,
            @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.icon = ivIcon;
        this.title = tvTitle;
        this.unit = tvUnit;
        this.value = tvValue;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same root object as getRootView, returned as a plain View for the ViewBinding
        // interface.
        return rootView;
    }



    @NonNull
    public static HourlyForecastItemBinding2 bind(@NonNull View rootView) {
        int id;
        // The lookups run icon, title, unit, value. If tv_title and tv_unit were both missing,
        // only tv_title would be reported, because the block is left at the first failure while id
        // still holds that entry.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another type fails with ClassCastException
            // only after all four children are found.
            return new HourlyForecastItemBinding2((LinearLayout) rootView, ivIcon, tvTitle, tvUnit,
                    tvValue);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message is readable without looking up the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HourlyForecastItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root has no layout params from a
        // parent until someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HourlyForecastItemBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself. The manual addView below does that, so with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.for_houly_detail_forecast_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
