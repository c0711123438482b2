// Stand-in for: com.google.android.ump.ConsentForm (Google User Messaging Platform, not served here).
package com.google.android.ump;

/** A consent form. The stand-in has none to show; only the dismissed-listener type is used. */
public interface ConsentForm {
  interface OnConsentFormDismissedListener { void onConsentFormDismissed(FormError formError); }
}
