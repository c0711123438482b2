// Stand-in for: com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.Map;

/** SDK entry point: initialisation completes (on the main thread) with no mediation adapters. */
public final class MobileAds {
  private static volatile boolean appMuted;

  private MobileAds() {}

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    InitializationStatus status = new InitializationStatus() {
      @Override public Map<String, AdapterStatus> getAdapterStatusMap() { return Collections.emptyMap(); }
    };
    if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
  }

  public static void initialize(Context context) { initialize(context, null); }

  /**
   * Only stored here; the real SDK mutes ad audio with it.
   */
  public static void setAppMuted(boolean muted) { appMuted = muted; }
}
