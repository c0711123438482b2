// Stand-in for: com.github.ybq.android.spinkit.style.Wave (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.graphics.Rect;
import app.spinner.CompositeDrawable;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** Five bars stretching in a wave. */
public class Wave extends CompositeDrawable {
  @Override public Sprite[] createChildren() {
    Sprite[] bars = new Sprite[5];
    for (int i = 0; i < bars.length; i++) {
      bars[i] = Loop.rect(1200, 1f - i * 0.1f, (s, f) -> s.setScaleY(0.4f + 0.6f * Loop.pulse(f)));
    }
    return bars;
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect b = computeChildBounds(bounds);
    int slot = b.width() / getChildCount(), w = slot * 3 / 5;
    for (int i = 0; i < getChildCount(); i++) {
      int left = b.left + i * slot + (slot - w) / 2;
      getChild(i).setDrawBounds(left, b.top, left + w, b.bottom);
    }
  }
}
