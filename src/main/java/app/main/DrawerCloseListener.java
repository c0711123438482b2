/*
 * Callback with a single no-argument method that implementers run to close a drawer.
 */
package app.main;

public interface DrawerCloseListener {
    void onCloseDrawer();
}
