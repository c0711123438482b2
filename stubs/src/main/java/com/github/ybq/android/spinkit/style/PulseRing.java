// Stand-in for: com.github.ybq.android.spinkit.style.PulseRing (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import app.spinner.RingDrawable;

/** A ring growing and fading out. */
public class PulseRing extends RingDrawable {
  @Override public void onBoundsChange(Rect bounds) { setDrawBounds(computeChildBounds(bounds)); }

  @Override public ValueAnimator createAnimator() { return Loop.of(this, 1000, 0, Loop.GROW_FADE); }
}
