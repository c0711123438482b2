// Stand-in for: com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Container of a native ad: holds the asset views the app registers, and the ad. */
public class NativeAdView extends FrameLayout {
  private View headlineView, bodyView, callToActionView, iconView, advertiserView, imageView;
  private MediaView mediaView;
  private NativeAd nativeAd;

  public NativeAdView(Context context) { super(context); }

  public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

  public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

  public View getHeadlineView() { return headlineView; }
  public void setHeadlineView(View view) { headlineView = view; }
  public View getBodyView() { return bodyView; }
  public void setBodyView(View view) { bodyView = view; }
  public View getCallToActionView() { return callToActionView; }
  public void setCallToActionView(View view) { callToActionView = view; }
  public View getIconView() { return iconView; }
  public void setIconView(View view) { iconView = view; }
  public View getAdvertiserView() { return advertiserView; }
  public void setAdvertiserView(View view) { advertiserView = view; }
  public View getImageView() { return imageView; }
  public void setImageView(View view) { imageView = view; }
  public MediaView getMediaView() { return mediaView; }
  public void setMediaView(MediaView view) { mediaView = view; }

  /**
   * Only keeps the reference in this stub, unlike the SDK, which registers the ad with this view
   * to track its clicks and impressions.
   */
  public void setNativeAd(NativeAd ad) { nativeAd = ad; }

  public void destroy() { nativeAd = null; }
}
