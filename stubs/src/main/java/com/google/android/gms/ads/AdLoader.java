// Stand-in for: com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads. Every load fails, on the main thread, through the AdListener with "no fill". */
public class AdLoader {
  private final AdListener listener;
  private boolean loading;

  private AdLoader(Builder b) { this.listener = b.listener; }

  public void loadAd(AdRequest adRequest) {
    loading = true;
    new Handler(Looper.getMainLooper()).post(() -> {
      loading = false;
      if (listener != null) listener.onAdFailedToLoad(LoadAdError.noFill());
    });
  }

  /**
   * maxNumberOfAds is ignored here; the real loader requests up to that many ads.
   */
  public void loadAds(AdRequest adRequest, int maxNumberOfAds) { loadAd(adRequest); }

  public boolean isLoading() { return loading; }

  public static class Builder {
    private AdListener listener;

    public Builder(Context context, String adUnitId) {}

    /** The listener is kept by the real SDK; here no ad ever arrives to hand it. */
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) { return this; }

    public Builder withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

    public AdLoader build() { return new AdLoader(this); }
  }
}
