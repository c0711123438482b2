/*
 * Callback with a single no-argument method, run when a splash ends.
 */
package app.main;

public interface SplashEndListener {
    void onEndSplash();
}
