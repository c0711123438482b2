// Part of the SpinKit stand-in (com.github.ybq.android.spinkit.style; the library is not served here): the
// endless animations of the styles, built on the tree's app/spinner sprites.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import app.spinner.CircleDrawable;
import app.spinner.RectDrawable;
import app.spinner.RingDrawable;
import com.github.ybq.android.spinkit.sprite.Sprite;

/** Endless animations: a frame function of the loop position f in [0,1), shifted by a phase. */
final class Loop {
  interface Frame { void at(Sprite sprite, float f); }

  private Loop() {}

  static ValueAnimator of(Sprite sprite, long durationMs, float phase, Frame frame) {
    frame.at(sprite, phase % 1f);
    ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
    a.setDuration(durationMs);
    a.setRepeatCount(ValueAnimator.INFINITE);
    // Many of the library's styles ease in and out between keyframes; every loop here moves at a
    // constant rate.
    a.setInterpolator(new LinearInterpolator());
    a.addUpdateListener(an -> frame.at(sprite, (an.getAnimatedFraction() + phase) % 1f));
    return a;
  }

  /** 0 -> 1 -> 0 over one loop. */
  static float pulse(float f) { return f < 0.5f ? f * 2 : 2 - f * 2; }

  /** Grows from nothing and fades out. */
  static final Frame GROW_FADE = (s, f) -> { s.setScale(f); s.setAlpha((int) (255 * (1 - f))); };
  static final Frame BOUNCE = (s, f) -> s.setScale(pulse(f));
  static final Frame FADE = (s, f) -> s.setAlpha((int) (255 * (1 - f)));

  static CircleDrawable circle(long durationMs, float phase, Frame frame) {
    return new CircleDrawable() {
      @Override public ValueAnimator createAnimator() { return of(this, durationMs, phase, frame); }
    };
  }

  static RectDrawable rect(long durationMs, float phase, Frame frame) {
    return new RectDrawable() {
      @Override public ValueAnimator createAnimator() { return of(this, durationMs, phase, frame); }
    };
  }

  static RingDrawable ring(long durationMs, float phase, Frame frame) {
    return new RingDrawable() {
      @Override public ValueAnimator createAnimator() { return of(this, durationMs, phase, frame); }
    };
  }
}
