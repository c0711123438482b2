// Stand-in for: com.google.android.gms.ads.LoadAdError (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads;

/** An error loading an ad. */
public final class LoadAdError extends AdError {
  static final String SDK_DOMAIN = "com.google.android.gms.ads";

  public LoadAdError(int code, String message, String domain) { super(code, message, domain); }

  /** The one answer every load gets here: no ad to fill the request with. */
  static LoadAdError noFill() { return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", SDK_DOMAIN); }
}
