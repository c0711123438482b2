/*
 * Wraps the for_aqi_des_fragment layout. inflateAndAttach inflates it, adds it to a parent if
 * asked, and hands the root to bind. bind looks up the two required child views and builds the
 * binding. bind can also be called directly on a view inflated elsewhere; either way, a missing
 * child stops construction with an exception naming that child's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.weather.vitality.local.channel.forecast.R;

public final class AqiDesFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout aqiLineDesLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public AqiDesFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llAqiLineDes, @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.aqiLineDesLayout = llAqiLineDes;
        this.recyclerView = viewRecycler;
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

    @NonNull
    public static AqiDesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AqiDesFragmentBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.for_aqi_des_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AqiDesFragmentBinding bind(@NonNull View rootView) {
        // id holds the last ID looked up, so a failed lookup is named in the exception below. For
        // example, if ll_aqi_line_des is found but view_recycler is not, the message names
        // view_recycler.
        int id;
        id = R.id.ll_aqi_line_des;
        LinearLayout llAqiLineDes = ViewBindings.findChildViewById(rootView, id);
        if (llAqiLineDes != null) {
            id = R.id.view_recycler;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler != null) {
                return new AqiDesFragmentBinding((RelativeLayout) rootView, llAqiLineDes,
                        viewRecycler);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
