/*
 * Click listener that calls loadAqiDetail on its fragment, whichever view it is attached to.
 */
package app.aqi;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public RefreshClickListener(AqiMoreFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        target.loadAqiDetail();
    }

    public final AqiMoreFragment target;
}
