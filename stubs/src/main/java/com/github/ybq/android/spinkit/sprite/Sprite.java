// Stand-in for: com.github.ybq.android.spinkit.sprite.Sprite (SpinKit, com.github.ybq:Android-SpinKit, not served
// here). The base of the tree's app/spinner sprites, with the members they use (createAnimator,
// drawSelf, computeChildBounds, the animator and alpha fields).
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** An animated drawable: draws itself (drawSelf) moved, scaled and rotated by its animator. */
public abstract class Sprite extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable, Drawable.Callback {
  private static final Rect ZERO_BOUNDS_RECT = new Rect();

  private float scale = 1, scaleX = 1, scaleY = 1, pivotX, pivotY;
  private int animationDelay, rotate, translateX, translateY;
  private float translateXPercentage, translateYPercentage;
  protected ValueAnimator animator;
  protected int alpha = 255;
  protected Rect drawBounds = ZERO_BOUNDS_RECT;

  public abstract int getColor();

  public abstract void setColor(int color);

  /** The sprite's animation (null: it does not move by itself). */
  public abstract ValueAnimator createAnimator();

  public abstract void drawSelf(Canvas canvas);

  @Override public void setAlpha(int alpha) { this.alpha = alpha; }

  @Override public int getAlpha() { return alpha; }

  @Override public int getOpacity() { return PixelFormat.RGBA_8888; }

  @Override public void setColorFilter(ColorFilter colorFilter) {}

  public float getScale() { return scale; }
  public void setScale(float scale) { this.scale = scale; setScaleX(scale); setScaleY(scale); }
  public float getScaleX() { return scaleX; }
  public void setScaleX(float scaleX) { this.scaleX = scaleX; }
  public float getScaleY() { return scaleY; }
  public void setScaleY(float scaleY) { this.scaleY = scaleY; }
  public float getPivotX() { return pivotX; }
  public void setPivotX(float pivotX) { this.pivotX = pivotX; }
  public float getPivotY() { return pivotY; }
  public void setPivotY(float pivotY) { this.pivotY = pivotY; }
  public int getRotate() { return rotate; }
  public void setRotate(int rotate) { this.rotate = rotate; }
  public int getTranslateX() { return translateX; }
  public void setTranslateX(int translateX) { this.translateX = translateX; }
  public int getTranslateY() { return translateY; }
  public void setTranslateY(int translateY) { this.translateY = translateY; }
  public float getTranslateXPercentage() { return translateXPercentage; }
  public void setTranslateXPercentage(float p) { this.translateXPercentage = p; }
  public float getTranslateYPercentage() { return translateYPercentage; }
  public void setTranslateYPercentage(float p) { this.translateYPercentage = p; }
  public int getAnimationDelay() { return animationDelay; }

  public Sprite setAnimationDelay(int animationDelay) {
    this.animationDelay = animationDelay;
    return this;
  }

  public ValueAnimator obtainAnimation() {
    if (animator == null) animator = createAnimator();
    if (animator != null) {
      animator.addUpdateListener(this);
      animator.setStartDelay(Math.max(0, animationDelay));
      if (animationDelay < 0) animator.setCurrentPlayTime(-animationDelay);
    }
    return animator;
  }

  @Override public void start() {
    if (animator != null && animator.isStarted()) return;
    animator = obtainAnimation();
    if (animator == null) return;
    animator.start();
    invalidateSelf();
  }

  @Override public void stop() {
    if (animator != null && animator.isStarted()) {
      animator.removeAllUpdateListeners();
      animator.end();
      reset();
    }
  }

  public void reset() {
    scale = scaleX = scaleY = 1;
    rotate = translateX = translateY = 0;
    translateXPercentage = translateYPercentage = 0;
    alpha = 255;
  }

  @Override public boolean isRunning() { return animator != null && animator.isRunning(); }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    Callback callback = getCallback();
    if (callback != null) callback.invalidateDrawable(this);
  }

  @Override protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    setDrawBounds(bounds);
  }

  public void setDrawBounds(Rect bounds) { setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom); }

  public void setDrawBounds(int left, int top, int right, int bottom) {
    drawBounds = new Rect(left, top, right, bottom);
    setPivotX(drawBounds.centerX());
    setPivotY(drawBounds.centerY());
  }

  public Rect getDrawBounds() { return drawBounds; }

  /** The largest square centred in the rectangle (the library calls it clipSquare). */
  public Rect computeChildBounds(Rect rect) {
    int w = rect.width(), h = rect.height(), min = Math.min(w, h);
    int cx = rect.centerX(), cy = rect.centerY(), r = min / 2;
    return new Rect(cx - r, cy - r, cx + r, cy + r);
  }

  @Override public void invalidateDrawable(Drawable who) { invalidateSelf(); }

  @Override public void scheduleDrawable(Drawable who, Runnable what, long when) {}

  @Override public void unscheduleDrawable(Drawable who, Runnable what) {}

  /**
   * This draw applies only translation, scale and rotation in the plane. The library's Sprite also
   * rotates around the X and Y axes through a Camera driven by its rotateX and rotateY, and this
   * class has no such members.
   */
  @Override public void draw(Canvas canvas) {
    int tx = translateX == 0 ? (int) (getBounds().width() * translateXPercentage) : translateX;
    int ty = translateY == 0 ? (int) (getBounds().height() * translateYPercentage) : translateY;
    canvas.translate(tx, ty);
    canvas.scale(scaleX, scaleY, pivotX, pivotY);
    canvas.rotate(rotate, pivotX, pivotY);
    drawSelf(canvas);
  }
}
