/*
 * Creates a WebTriggerRegistrationRequest.Builder from a list of WebTriggerParams, such as ones
 * built through MeasurementWebTriggerParams, and a top-origin URI. Both arguments go unchanged to
 * the builder's constructor.
 */
package app.measurement.builders;

import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class MeasurementWebTriggerRequest {

  public static WebTriggerRegistrationRequest.Builder webTriggerRegistrationBuilder(
      List<WebTriggerParams> triggerRegistrationRequest, Uri topOriginUri) {
    return new WebTriggerRegistrationRequest.Builder(triggerRegistrationRequest, topOriginUri);
  }

}
