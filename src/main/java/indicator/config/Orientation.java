/*
 * Two indicator layout directions; IndicatorConfig.getOrientation falls back to HORIZONTAL.
 */
package indicator.config;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
