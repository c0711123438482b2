// Stand-in for: com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** Result of MobileAds.initialize: the status of each mediation adapter (none here). */
public interface InitializationStatus {
  Map<String, AdapterStatus> getAdapterStatusMap();
}
