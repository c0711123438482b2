/*
 * Stateless check that a latitude/longitude pair lies in range and is not one of the rejected
 * special values.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

/**
 * Validates coordinates.
 */
public final class CoordinateValidator {
    @NotNull
    public static final CoordinateValidator INSTANCE = new CoordinateValidator(0);

    public CoordinateValidator() {
    }

    /**
     * Both bounds are inclusive. (90, 180) passes and (90.5, 0) fails. Exactly (0, 0) fails, but
     * (0, 5) passes.
     */
    public final boolean isValidCoordinate(double lat, double lng) {
        return !(lat > 90.0 || lat < -90.0) && !(lng > 180.0 || lng < -180.0) && !((lat == 0.0 && lng == 0.0) || lat == Double.MIN_VALUE || lng == Double.MIN_VALUE || lat == Double.MAX_VALUE || lng == Double.MAX_VALUE);
    }

    public CoordinateValidator(int unused) {
    }
}
