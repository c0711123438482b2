/*
 * Runnable that calls finishSplash(false) on the MainSplashFragment it was built with.
 */
package app.main;

public final class DrawerToggleRunnable implements Runnable {

    public final MainSplashFragment owner;

    public DrawerToggleRunnable(MainSplashFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.finishSplash(false);
    }
}
