/*
 * Creates a WebTriggerParams.Builder seeded with the given registration URI; every call returns a
 * separate builder.
 */
package app.measurement.builders;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public final class MeasurementWebTriggerParams {

  public static WebTriggerParams.Builder webTriggerParamsBuilder(Uri registrationUri) {
    return new WebTriggerParams.Builder(registrationUri);
  }

}
