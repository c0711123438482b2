// Stand-in for: com.github.ybq.android.spinkit.style.Circle (SpinKit, not served here), built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import app.spinner.RotatingGroup;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** Twelve dots round a circle growing and shrinking in turn. */
public class Circle extends RotatingGroup {
  @Override public Sprite[] createChildren() {
    Sprite[] dots = new Sprite[12];
    for (int i = 0; i < dots.length; i++) dots[i] = Loop.circle(1200, 1f - i / 12f, Loop.BOUNCE);
    return dots;
  }
}
