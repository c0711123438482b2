// Stand-in for: com.github.ybq.android.spinkit.SpinKitView (SpinKit, com.github.ybq:Android-SpinKit, not served here).
// Self-contained: an indeterminate ProgressBar. The tree's app/spinner sprites and app/loader/SpriteFactory
// (the library's sprites) are not in the build yet.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A loading view: indeterminate progress in the chosen colour. */
public class SpinKitView extends ProgressBar {
  private Style style = Style.DOUBLE_BOUNCE;
  private int color = Color.WHITE;

  public SpinKitView(Context context) { this(context, null); }

  public SpinKitView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.progressBarStyle); }

  public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setIndeterminate(true);
  }

  public void setStyle(Style style) { this.style = style; }

  public Style getStyle() { return style; }

  public void setColor(int color) {
    this.color = color;
    setIndeterminateTintList(ColorStateList.valueOf(color));
  }

  public int getColor() { return color; }
}
