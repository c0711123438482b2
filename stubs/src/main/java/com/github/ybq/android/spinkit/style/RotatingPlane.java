// Stand-in for: com.github.ybq.android.spinkit.style.RotatingPlane (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import app.spinner.RectDrawable;

/** A square turning over. */
public class RotatingPlane extends RectDrawable {
  @Override public void onBoundsChange(Rect bounds) { setDrawBounds(computeChildBounds(bounds)); }

  @Override public ValueAnimator createAnimator() {
    // The library flips this in 3-D.
    return Loop.of(this, 1200, 0, (s, f) -> { s.setRotate((int) (f * 180)); s.setScaleY(Math.abs(1 - 2 * f) * 0.8f + 0.2f); });
  }
}
