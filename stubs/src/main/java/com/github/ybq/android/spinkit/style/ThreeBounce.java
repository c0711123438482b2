// Stand-in for: com.github.ybq.android.spinkit.style.ThreeBounce (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.graphics.Rect;
import app.spinner.CompositeDrawable;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** Three dots in a row growing and shrinking in turn. */
public class ThreeBounce extends CompositeDrawable {
  @Override public Sprite[] createChildren() {
    Sprite[] dots = new Sprite[3];
    for (int i = 0; i < dots.length; i++) dots[i] = Loop.circle(1400, 1f - i * 0.16f, Loop.BOUNCE);
    return dots;
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect b = computeChildBounds(bounds);
    int d = b.width() / 3, top = b.centerY() - d / 2;
    for (int i = 0; i < getChildCount(); i++) getChild(i).setDrawBounds(b.left + i * d, top, b.left + (i + 1) * d, top + d);
  }
}
