// Stand-in for: com.github.ybq.android.spinkit.style.RotatingCircle (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import app.spinner.CircleDrawable;

/** A disc flipping over. */
public class RotatingCircle extends CircleDrawable {
  @Override public void onBoundsChange(Rect bounds) { setDrawBounds(computeChildBounds(bounds)); }

  @Override public ValueAnimator createAnimator() {
    // The library flips in 3-D.
    return Loop.of(this, 1200, 0, (s, f) -> s.setScaleX((float) Math.cos(2 * Math.PI * f)));
  }
}
