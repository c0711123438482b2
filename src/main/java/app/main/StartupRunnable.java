/*
 * Runnable that calls the static MainSettingsFragment.sendSettingsEvent when run.
 */
package app.main;

public final class StartupRunnable implements Runnable {

    public StartupRunnable() {}

    @Override public final void run() {
        MainSettingsFragment.sendSettingsEvent();
    }

    public StartupRunnable(int i) {}
}
