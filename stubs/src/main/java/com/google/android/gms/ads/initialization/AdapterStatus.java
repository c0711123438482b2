// Stand-in for: com.google.android.gms.ads.initialization.AdapterStatus (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.initialization;

/** State of one mediation adapter (the stand-in has none). */
public interface AdapterStatus {
  enum State { NOT_READY, READY }

  State getInitializationState();

  String getDescription();

  int getLatency();
}
