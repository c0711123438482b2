/*
 * Dialog button listener that passes the dialog and the pressed button's index to
 * MainActivity.cancelDialog, with no logic of its own.
 */
package app.main;

import android.content.DialogInterface;

import com.calnomex.dimension.willow.rise.suns.main.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.cancelDialog(dialog, which);
    }

    public DialogClickListener(int i) {}
}
