package app.core;

/**
 * Time units in seconds.
 */
public interface TimeUnits {
    int SECOND = 1;
    int MINUTE = 60;
    int HOUR = 60 * MINUTE;
    /**
     * DAY is 86400, so int overflows only past about 24855 days.
     */
    int DAY = 24 * HOUR;
}
