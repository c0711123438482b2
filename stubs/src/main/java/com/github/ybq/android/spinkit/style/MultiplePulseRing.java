// Stand-in for: com.github.ybq.android.spinkit.style.MultiplePulseRing (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.graphics.Rect;
import app.spinner.CompositeDrawable;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** Three rings growing and fading out in turn. */
public class MultiplePulseRing extends CompositeDrawable {
  @Override public Sprite[] createChildren() {
    Sprite[] children = new Sprite[3];
    for (int i = 0; i < children.length; i++) children[i] = Loop.ring(1000, i * 0.33f, Loop.GROW_FADE);
    return children;
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect square = computeChildBounds(bounds);
    for (int i = 0; i < getChildCount(); i++) getChild(i).setDrawBounds(square);
  }
}
