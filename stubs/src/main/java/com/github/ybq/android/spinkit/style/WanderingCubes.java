// Stand-in for: com.github.ybq.android.spinkit.style.WanderingCubes (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.graphics.Rect;
import app.spinner.CompositeDrawable;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** Two small squares chasing each other round a square path. */
public class WanderingCubes extends CompositeDrawable {
  private int path;

  @Override public Sprite[] createChildren() {
    Sprite[] cubes = new Sprite[2];
    for (int i = 0; i < cubes.length; i++) {
      cubes[i] = Loop.rect(1800, i * 0.5f, (s, f) -> {
        int edge = (int) (f * 4);
        float t = f * 4 - edge;
        float x = edge == 0 ? t : edge == 1 ? 1 : edge == 2 ? 1 - t : 0;
        float y = edge == 0 ? 0 : edge == 1 ? t : edge == 2 ? 1 : 1 - t;
        s.setTranslateX((int) (x * path));
        s.setTranslateY((int) (y * path));
        s.setRotate((int) (-360 * f));
      });
    }
    return cubes;
  }

  @Override public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect b = computeChildBounds(bounds);
    int d = b.width() / 4;
    path = b.width() - d;
    for (int i = 0; i < getChildCount(); i++) getChild(i).setDrawBounds(b.left, b.top, b.left + d, b.top + d);
  }
}
