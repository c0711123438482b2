/*
 * Creates a WebSourceRegistrationRequest.Builder from a list of WebSourceParams, such as ones
 * built through MeasurementWebSourceParams, and a top-origin URI. Both arguments go unchanged to
 * the builder's constructor.
 */
package app.measurement.builders;

import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class MeasurementWebSourceRequest {

  public static WebSourceRegistrationRequest.Builder webSourceRegistrationBuilder(
      List<WebSourceParams> sourceRegistrationRequest, Uri topOriginUri) {
    return new WebSourceRegistrationRequest.Builder(sourceRegistrationRequest, topOriginUri);
  }

}
