// Stand-in for: com.github.ybq.android.spinkit.style.ChasingDots (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import app.spinner.CompositeDrawable;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** Two dots circling and growing in turn. */
public class ChasingDots extends CompositeDrawable {
  @Override public Sprite[] createChildren() {
    return new Sprite[] {Loop.circle(2000, 0, Loop.BOUNCE), Loop.circle(2000, 0.5f, Loop.BOUNCE)};
  }

  @Override public ValueAnimator createAnimator() {
    return Loop.of(this, 2000, 0, (s, f) -> s.setRotate((int) (f * 360)));
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect b = computeChildBounds(bounds);
    int d = (int) (b.width() * 0.6f);
    getChild(0).setDrawBounds(b.centerX() - d / 2, b.top, b.centerX() + d / 2, b.top + d);
    getChild(1).setDrawBounds(b.centerX() - d / 2, b.bottom - d, b.centerX() + d / 2, b.bottom);
  }
}
