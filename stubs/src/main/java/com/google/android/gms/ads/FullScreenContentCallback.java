// Stand-in for: com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads;

/** Events of a shown full-screen ad (never shown here: no ad ever loads). */
public abstract class FullScreenContentCallback {
  public void onAdClicked() {}

  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError adError) {}

  public void onAdImpression() {}

  public void onAdShowedFullScreenContent() {}
}
