/*
 * Runnable that calls the static MainFragment.clearSelectedLocation each time it is run.
 */
package app.main;

public final class SplashNavigationRunnable implements Runnable {

    public SplashNavigationRunnable() {}

    @Override
    public final void run() {
        MainFragment.clearSelectedLocation();
    }

    public SplashNavigationRunnable(int i) {}
}
