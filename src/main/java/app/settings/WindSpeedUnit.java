package app.settings;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The wind speed unit setting: -1 unset, 0 km/h, 1 mph, 2 m/s, 3 knots (any other value shows knots).
 */
@IntDef({WindSpeedUnit.unknown, WindSpeedUnit.kmh, WindSpeedUnit.mph, WindSpeedUnit.ms, WindSpeedUnit.knots})
@Retention(RetentionPolicy.SOURCE)
public @interface WindSpeedUnit {
    // These are stored values, and -1 means nothing is chosen yet. With source retention only lint
    // checks them; nothing bounds them at runtime.
    int unknown = -1,
            kmh = 0,
            mph = 1,
            ms = 2,
            knots = 3;
}
