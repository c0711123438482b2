/*
 * Binds the for_set_unit_dialog layout, which has a FrameLayout root and an OK TextView. Each of
 * seven units (date, precipitation, pressure, temperature, time, visibility and wind) also has a
 * RelativeLayout, a title TextView and an UnderlineTextView. inflate creates the layout and passes
 * its root to bind, which checks twenty-two child IDs one after another and builds the binding
 * only when every one is present. A missing ID ends binding with an exception naming it, and the
 * IDs after it in the chain are not looked up. The binding keeps only these final references, and
 * getRoot and getRootLayout return the same FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnomex.dimension.willow.rise.suns.views.UnderlineTextView;

import live.weather.vitality.local.channel.forecast.R;

/**
 * The seven units share one pattern of three fields each: a ...UnitLayout, a title...UnitText and
 * a ...UnitText. The constructor and bind both list these views in the same order and must stay in
 * step.
 */
public final class SetUnitDialogBinding implements ViewBinding {

    @NonNull
    public final TextView okButton;

    @NonNull
    public final RelativeLayout dateUnitLayout;

    @NonNull
    public final UnderlineTextView dateUnitText;

    @NonNull
    public final RelativeLayout precipUnitLayout;

    @NonNull
    public final UnderlineTextView precipUnitText;

    @NonNull
    public final RelativeLayout pressureUnitLayout;

    @NonNull
    public final UnderlineTextView pressureUnitText;

    /**
     * This is the view passed to bind, cast to FrameLayout. Unlike the other fields, it is not
     * found by ID.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RelativeLayout tempUnitLayout;

    @NonNull
    public final UnderlineTextView tempUnitText;

    @NonNull
    public final RelativeLayout timeUnitLayout;

    @NonNull
    public final UnderlineTextView timeUnitText;

    @NonNull
    public final TextView titleDateUnitText;

    @NonNull
    public final TextView titlePrecipUnitText;

    @NonNull
    public final TextView titlePressureUnitText;

    @NonNull
    public final TextView titleTempUnitText;

    @NonNull
    public final TextView titleTimeUnitText;

    @NonNull
    public final TextView titleVisibilityUnitText;

    @NonNull
    public final TextView titleWindUnitText;

    @NonNull
    public final RelativeLayout visibilityUnitLayout;

    @NonNull
    public final UnderlineTextView visibilityUnitText;

    @NonNull
    public final RelativeLayout windUnitLayout;

    @NonNull
    public final UnderlineTextView windUnitText;

    /**
     * Parameters run in the alphabetical order of their IDs: btn_ok, the seven ly_ layouts, the
     * five tv_ unit texts from dateunit to timeunit, the seven tv_title_ texts, then
     * tv_visibility_unit and tv_wind_unit. Most parameters share a type, so swapping two of the
     * same type in a call still compiles and silently binds the wrong view.
     */
    public SetUnitDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk, @NonNull RelativeLayout lyDateUnit, @NonNull RelativeLayout lyPrecipUnit, @NonNull RelativeLayout lyPressureUnit, @NonNull RelativeLayout lyTempUnit, @NonNull RelativeLayout lyTimeUnit, @NonNull RelativeLayout lyVisibilityUnit, @NonNull RelativeLayout lyWindUnit, @NonNull UnderlineTextView tvDateunit, @NonNull UnderlineTextView tvPrecipUnit, @NonNull UnderlineTextView tvPressureUnit, @NonNull UnderlineTextView tvTempUnit, @NonNull UnderlineTextView tvTimeunit, @NonNull TextView tvTitleDateUnit, @NonNull TextView tvTitlePrecipUnit, @NonNull TextView tvTitlePressureUnit, @NonNull TextView tvTitleTempUnit, @NonNull TextView tvTitleTimeUnit, @NonNull TextView tvTitleVisibilityUnit, @NonNull TextView tvTitleWindUnit, @NonNull UnderlineTextView tvVisibilityUnit, @NonNull UnderlineTextView tvWindUnit) {
        this.root = rootView;
        this.okButton = btnOk;
        this.dateUnitLayout = lyDateUnit;
        this.precipUnitLayout = lyPrecipUnit;
        this.pressureUnitLayout = lyPressureUnit;
        this.tempUnitLayout = lyTempUnit;
        this.timeUnitLayout = lyTimeUnit;
        this.visibilityUnitLayout = lyVisibilityUnit;
        this.windUnitLayout = lyWindUnit;
        // Unlike the other unit texts, the IDs tv_dateunit and tv_timeunit have no underscore
        // before unit. Their fields are still named dateUnitText and timeUnitText.
        this.dateUnitText = tvDateunit;
        this.precipUnitText = tvPrecipUnit;
        this.pressureUnitText = tvPressureUnit;
        this.tempUnitText = tvTempUnit;
        this.timeUnitText = tvTimeunit;
        this.titleDateUnitText = tvTitleDateUnit;
        this.titlePrecipUnitText = tvTitlePrecipUnit;
        this.titlePressureUnitText = tvTitlePressureUnit;
        this.titleTempUnitText = tvTitleTempUnit;
        this.titleTimeUnitText = tvTitleTimeUnit;
        this.titleVisibilityUnitText = tvTitleVisibilityUnit;
        this.titleWindUnitText = tvTitleWindUnit;
        this.visibilityUnitText = tvVisibilityUnit;
        this.windUnitText = tvWindUnit;
    }

    /**
     * Each lookup is nested in the success of the one before it, twenty-two deep. The binding is
     * returned only from the innermost branch, and every other path falls through to the throw at
     * the end.
     */
    @NonNull
    public static SetUnitDialogBinding bind(@NonNull View rootView) {
        // i is overwritten before every lookup, so it ends up holding the ID of the first lookup
        // that returned null. For example, with btn_ok and all seven ly_ layouts present but
        // tv_dateunit missing, the chain stops at the ninth lookup, i equals R.id.tv_dateunit, and
        // the remaining thirteen IDs are not searched.
        int i = R.id.btn_ok;
        // findChildViewById searches only below rootView, and the cast assumes this ID is a
        // TextView in the layout. A view of an unrelated type throws ClassCastException rather
        // than the missing-view error.
        TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_ok);
        if (btnOk != null) {
            i = R.id.ly_date_unit;
            RelativeLayout lyDateUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ly_date_unit);
            if (lyDateUnit != null) {
                i = R.id.ly_precip_unit;
                RelativeLayout lyPrecipUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ly_precip_unit);
                if (lyPrecipUnit != null) {
                    i = R.id.ly_pressure_unit;
                    RelativeLayout lyPressureUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ly_pressure_unit);
                    if (lyPressureUnit != null) {
                        i = R.id.ly_temp_unit;
                        RelativeLayout lyTempUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ly_temp_unit);
                        if (lyTempUnit != null) {
                            i = R.id.ly_time_unit;
                            RelativeLayout lyTimeUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ly_time_unit);
                            if (lyTimeUnit != null) {
                                i = R.id.ly_visibility_unit;
                                RelativeLayout lyVisibilityUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ly_visibility_unit);
                                if (lyVisibilityUnit != null) {
                                    i = R.id.ly_wind_unit;
                                    RelativeLayout lyWindUnit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ly_wind_unit);
                                    if (lyWindUnit != null) {
                                        i = R.id.tv_dateunit;
                                        // UnderlineTextView is cast directly, so the layout must
                                        // declare these IDs with that class or a subclass. A plain
                                        // TextView under one of these IDs fails the cast.
                                        UnderlineTextView tvDateunit = (UnderlineTextView) ViewBindings.findChildViewById(rootView, R.id.tv_dateunit);
                                        if (tvDateunit != null) {
                                            i = R.id.tv_precip_unit;
                                            UnderlineTextView tvPrecipUnit = (UnderlineTextView) ViewBindings.findChildViewById(rootView, R.id.tv_precip_unit);
                                            if (tvPrecipUnit != null) {
                                                i = R.id.tv_pressure_unit;
                                                UnderlineTextView tvPressureUnit = (UnderlineTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pressure_unit);
                                                if (tvPressureUnit != null) {
                                                    i = R.id.tv_temp_unit;
                                                    UnderlineTextView tvTempUnit = (UnderlineTextView) ViewBindings.findChildViewById(rootView, R.id.tv_temp_unit);
                                                    if (tvTempUnit != null) {
                                                        i = R.id.tv_timeunit;
                                                        UnderlineTextView tvTimeunit = (UnderlineTextView) ViewBindings.findChildViewById(rootView, R.id.tv_timeunit);
                                                        if (tvTimeunit != null) {
                                                            i = R.id.tv_title_date_unit;
                                                            TextView tvTitleDateUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_date_unit);
                                                            if (tvTitleDateUnit != null) {
                                                                i = R.id.tv_title_precip_unit;
                                                                TextView tvTitlePrecipUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_precip_unit);
                                                                if (tvTitlePrecipUnit != null) {
                                                                    i = R.id.tv_title_pressure_unit;
                                                                    TextView tvTitlePressureUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_pressure_unit);
                                                                    if (tvTitlePressureUnit != null) {
                                                                        i = R.id.tv_title_temp_unit;
                                                                        TextView tvTitleTempUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_temp_unit);
                                                                        if (tvTitleTempUnit != null) {
                                                                            i = R.id.tv_title_time_unit;
                                                                            TextView tvTitleTimeUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_time_unit);
                                                                            if (tvTitleTimeUnit != null) {
                                                                                i = R.id.tv_title_visibility_unit;
                                                                                TextView tvTitleVisibilityUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_visibility_unit);
                                                                                if (tvTitleVisibilityUnit != null) {
                                                                                    i = R.id.tv_title_wind_unit;
                                                                                    TextView tvTitleWindUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_wind_unit);
                                                                                    if (tvTitleWindUnit != null) {
                                                                                        i = R.id.tv_visibility_unit;
                                                                                        UnderlineTextView tvVisibilityUnit = (UnderlineTextView) ViewBindings.findChildViewById(rootView, R.id.tv_visibility_unit);
                                                                                        if (tvVisibilityUnit != null) {
                                                                                            i = R.id.tv_wind_unit;
                                                                                            UnderlineTextView tvWindUnit = (UnderlineTextView) ViewBindings.findChildViewById(rootView, R.id.tv_wind_unit);
                                                                                            if (tvWindUnit != null) {
                                                                                                // The FrameLayout cast of the root runs only after
                                                                                                // all twenty-two children are found, so a root of
                                                                                                // another type fails here with ClassCastException.
                                                                                                return new SetUnitDialogBinding((FrameLayout) rootView, btnOk, lyDateUnit, lyPrecipUnit, lyPressureUnit, lyTempUnit, lyTimeUnit, lyVisibilityUnit, lyWindUnit, tvDateunit, tvPrecipUnit, tvPressureUnit, tvTempUnit, tvTimeunit, tvTitleDateUnit, tvTitlePrecipUnit, tvTitlePressureUnit, tvTitleTempUnit, tvTitleTimeUnit, tvTitleVisibilityUnit, tvTitleWindUnit, tvVisibilityUnit, tvWindUnit);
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
                    }
                }
            }
        }
        // getResourceName expands i to the full package:type/entry name. For example, a missing OK
        // button yields a message ending in id/btn_ok.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static SetUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater applies no parent layout params to the root, and the
        // view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        // Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
        return this.root;
    }

    @NonNull
    public static SetUnitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so inflate returns this layout's FrameLayout root, which
        // bind casts. Passing true would return parent instead.
        View view = inflater.inflate(R.layout.for_set_unit_dialog, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and then parent must be non-null or this
            // throws NullPointerException before bind runs.
            parent.addView(view);
        }
        // bind runs after the optional attach, so a layout missing a required child throws even
        // though the view is already in parent.
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
