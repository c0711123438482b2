// Stand-in for: com.github.ybq.android.spinkit.SpinKitView (SpinKit, com.github.ybq:Android-SpinKit, not served
// here). Built on the tree's SpinKit copies: app/loader/SpriteFactory and the app/spinner sprites.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import app.loader.SpriteFactory;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** A loading view: an indeterminate ProgressBar whose drawable is the style's sprite. */
public class SpinKitView extends ProgressBar {
  private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
  private Style style = Style.ROTATING_PLANE;
  private int color = Color.WHITE;
  private Sprite sprite;

  public SpinKitView(Context context) { this(context, null); }

  public SpinKitView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.progressBarStyle); }

  public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (attrs != null) {
      // The library's layout attributes SpinKit_Style (enum index) and SpinKit_Color, when a layout sets them.
      int s = attrs.getAttributeIntValue(RES_AUTO, "SpinKit_Style", -1);
      if (s >= 0 && s < Style.values().length) style = Style.values()[s];
      color = attrs.getAttributeIntValue(RES_AUTO, "SpinKit_Color", color);
    }
    setIndeterminate(true);
    setStyle(style);
  }

  public void setStyle(Style style) {
    this.style = style;
    Sprite s = SpriteFactory.createSprite(style);
    if (s != null) setIndeterminateDrawable(s);
  }

  public Style getStyle() { return style; }

  public void setIndeterminateDrawable(Sprite d) {
    super.setIndeterminateDrawable(d);
    sprite = d;
    if (sprite.getColor() != color) sprite.setColor(color);
    if (getVisibility() == VISIBLE) sprite.start();
  }

  public Sprite getIndeterminateDrawable() { return sprite; }

  public void setColor(int color) {
    this.color = color;
    if (sprite != null) sprite.setColor(color);
    invalidate();
  }

  public int getColor() { return color; }
}
