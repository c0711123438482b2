// Stand-in for: com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import java.util.List;

/** A loaded native ad (never produced here: every load fails with "no fill"). */
public abstract class NativeAd {
  public abstract String getHeadline();

  public abstract String getBody();

  public abstract String getCallToAction();

  public abstract Image getIcon();

  public abstract List<Image> getImages();

  public abstract String getAdvertiser();

  public abstract void destroy();

  /** An image asset of the ad. */
  public abstract static class Image {
    public abstract Drawable getDrawable();

    public abstract Uri getUri();

    public abstract double getScale();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
