// Stand-in for: com.github.ybq.android.spinkit.style.DoubleBounce (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.graphics.Rect;
import app.spinner.CompositeDrawable;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** Two discs growing and shrinking in turn. */
public class DoubleBounce extends CompositeDrawable {
  @Override public Sprite[] createChildren() {
    Sprite[] children = new Sprite[2];
    for (int i = 0; i < children.length; i++) {
      children[i] = Loop.circle(2000, i * 0.5f, Loop.BOUNCE);
      children[i].setAlpha(153);
    }
    return children;
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect square = computeChildBounds(bounds);
    for (int i = 0; i < getChildCount(); i++) getChild(i).setDrawBounds(square);
  }
}
