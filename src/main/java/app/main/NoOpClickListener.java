/*
 * Dialog button listener whose click handler does nothing; any effect of the click comes from the
 * dialog itself.
 */
package app.main;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public NoOpClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {}

    public NoOpClickListener(int i) {}
}
