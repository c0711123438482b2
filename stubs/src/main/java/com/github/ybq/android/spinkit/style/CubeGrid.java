// Stand-in for: com.github.ybq.android.spinkit.style.CubeGrid (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.graphics.Rect;
import app.spinner.CompositeDrawable;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** Nine squares in a grid shrinking and growing in a diagonal wave. */
public class CubeGrid extends CompositeDrawable {
  @Override public Sprite[] createChildren() {
    Sprite[] cubes = new Sprite[9];
    for (int i = 0; i < cubes.length; i++) {
      cubes[i] = Loop.rect(1300, 1f - ((i % 3) + (i / 3)) * 0.1f, (s, f) -> s.setScale(1 - Loop.pulse(f)));
    }
    return cubes;
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect b = computeChildBounds(bounds);
    int d = b.width() / 3;
    for (int i = 0; i < getChildCount(); i++) {
      int left = b.left + (i % 3) * d, top = b.top + (i / 3) * d;
      getChild(i).setDrawBounds(left, top, left + d, top + d);
    }
  }
}
