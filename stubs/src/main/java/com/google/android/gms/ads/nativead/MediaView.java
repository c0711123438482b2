// Stand-in for: com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads SDK, not served here).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a native ad's main image or video goes into (stays empty here). */
public class MediaView extends FrameLayout {
  public MediaView(Context context) { super(context); }

  public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

  public MediaView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
