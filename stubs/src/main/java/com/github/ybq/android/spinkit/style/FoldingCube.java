// Stand-in for: com.github.ybq.android.spinkit.style.FoldingCube (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.graphics.Rect;
import app.spinner.CompositeDrawable;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** Four squares of a diamond appearing and disappearing in turn. */
public class FoldingCube extends CompositeDrawable {
  public FoldingCube() { setRotate(45); }

  @Override public Sprite[] createChildren() {
    Sprite[] cubes = new Sprite[4];
    int[] order = {0, 1, 3, 2};   // clockwise round the 2x2 grid
    // Squares just blink here; the library folds them in 3-D.
    for (int i = 0; i < cubes.length; i++) cubes[order[i]] = Loop.rect(2400, 1f - i * 0.25f, (s, f) -> s.setAlpha(f < 0.5f ? 255 : 0));
    return cubes;
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect b = computeChildBounds(bounds);
    int inset = b.width() / 6;
    b.inset(inset, inset);
    int d = b.width() / 2;
    for (int i = 0; i < getChildCount(); i++) {
      int left = b.left + (i % 2) * d, top = b.top + (i / 2) * d;
      getChild(i).setDrawBounds(left, top, left + d, top + d);
    }
  }
}
