/*
 * Returns a new, empty DeletionRequest.Builder on each call, for the caller to fill in and build.
 */
package app.measurement.builders;

import android.adservices.measurement.DeletionRequest;

public final class MeasurementDeletionRequest {

  public static DeletionRequest.Builder deletionRequestBuilder() {
    return new DeletionRequest.Builder();
  }

}
