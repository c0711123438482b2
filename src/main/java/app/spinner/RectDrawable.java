/*
 * Fills the whole draw bounds as a rectangle with the shared paint, and skips drawing until bounds
 * are set.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 矩形
 *
 */
public class RectDrawable extends PaintShapeDrawable {
    public RectDrawable() {
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        // Draw bounds are null until a layout sets them, and then nothing is drawn.
        if (getDrawBounds() == null) {
            return;
        }
        canvas.drawRect(getDrawBounds(),paint);
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    public RectDrawable(int i) {
    }
}
