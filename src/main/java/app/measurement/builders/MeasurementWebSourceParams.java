/*
 * Creates a WebSourceParams.Builder seeded with the given registration URI; every call returns a
 * separate builder.
 */
package app.measurement.builders;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public final class MeasurementWebSourceParams {

  public static WebSourceParams.Builder webSourceParamsBuilder(Uri registrationUri) {
    return new WebSourceParams.Builder(registrationUri);
  }

}
