/*
 * Three indicator display modes; IndicatorConfig.getMode falls back to Off.
 */
package indicator.config;

public enum IndicatorMode {
    On,
    Off,
    Auto
}
