/*
 * Offers a static noop() whose body is empty, so a call changes nothing.
 */
package app.measurement.builders;

public final class MeasurementNoopB {

  public static void noop() {
    // Intentionally empty
  }
}
