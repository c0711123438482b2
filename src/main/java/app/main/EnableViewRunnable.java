/*
 * Runnable that sets the held view enabled when run; it never disables the view.
 */
package app.main;

import android.view.View;

public final class EnableViewRunnable implements Runnable {

    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}
