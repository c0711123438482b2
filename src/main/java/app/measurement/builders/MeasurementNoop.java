/*
 * An empty final class; it declares no members, so only the implicit default constructor exists.
 */
package app.measurement.builders;

public final class MeasurementNoop {
}
