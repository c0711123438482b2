/*
 * Observer that passes each emitted value, cast to Boolean, to HomeViewModel.setAnalyticsEnabled;
 * a non-null value of another type makes the cast throw ClassCastException.
 */
package app.main;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
    public BooleanObserver() {
    }

    public BooleanObserver(int ignored) {
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeViewModel.setAnalyticsEnabled((Boolean) obj);
    }
}
