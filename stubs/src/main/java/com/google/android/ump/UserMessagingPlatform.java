// Stand-in for: com.google.android.ump.UserMessagingPlatform (Google User Messaging Platform, not served here).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** Entry point: consent is not required here, so no form is ever loaded or shown. */
public final class UserMessagingPlatform {
  private static final ConsentInformation INFO = new ConsentInformation() {
    @Override public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
        OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
      // Called at once, before this returns; the real SDK answers later, after a network request.
      onSuccess.onConsentInfoUpdateSuccess();
    }
    @Override public int getConsentStatus() { return ConsentStatus.NOT_REQUIRED; }
    @Override public boolean canRequestAds() { return true; }
    @Override public boolean isConsentFormAvailable() { return false; }
    @Override public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
      return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
    @Override public void reset() {}
  };

  private UserMessagingPlatform() {}

  public static ConsentInformation getConsentInformation(Context context) { return INFO; }

  /** No form is required: the listener is told at once, with no error. */
  public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }

  /** There are no privacy options to show: the listener is told at once, with no error. */
  public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    listener.onConsentFormDismissed(null);
  }
}
