/*
 * Binds a dialog layout whose root is a MaterialCardView and exposes its three buttons, check box
 * and two text views as final typed fields. Both inflate overloads end in bind, which resolves
 * each child by id in a fixed order and builds the binding only when all six are found. A missing
 * child ends the lookups at once and surfaces as a NullPointerException carrying that child's
 * resource name, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import live.weather.vitality.local.channel.forecast.R;

public final class DefaultLocationSetDialogBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialButton btnCancle;

    @NonNull
    public final MaterialButton btnMap;

    @NonNull
    public final MaterialButton btnOk;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assigns the references without validation. Use bind or inflate to get references known to be
     * non-null.
     */
    public DefaultLocationSetDialogBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialButton btnCancle, @NonNull MaterialButton btnMap,
            @NonNull MaterialButton btnOk, @NonNull AppCompatCheckBox checkBox,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancle = btnCancle;
        this.btnMap = btnMap;
        this.btnOk = btnOk;
        this.checkBox = checkBox;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DefaultLocationSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefaultLocationSetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root for that
        // container. Attaching, when requested, is left to the next step.
        View root = inflater.inflate(R.layout.for_default_location_set_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefaultLocationSetDialogBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // Each lookup sets id first, and a null result breaks to the throw below with id still
        // naming that view. For example, with btn_cancle present and btn_map absent, the error
        // names btn_map.
        missingId: {
            id = R.id.btn_cancle;
            MaterialButton btnCancle = ViewBindings.findChildViewById(rootView, id);
            if (btnCancle == null) {
                break missingId;
            }

            id = R.id.btn_map;
            MaterialButton btnMap = ViewBindings.findChildViewById(rootView, id);
            if (btnMap == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a MaterialCardView. Any other root type throws
            // ClassCastException.
            return new DefaultLocationSetDialogBinding((MaterialCardView) rootView, btnCancle,
                    btnMap, btnOk, checkBox, tvDesc, tvTitle);
        }
        // Converts the failing numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
