/*
 * Contract for a screen to take a back press; returning true means the press was consumed.
 */
package app.base;

public interface BackPressHandler {
    boolean onBackPressed();
}
