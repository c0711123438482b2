/*
 * Draws the outline of a circle centered in the draw bounds, with a stroke width tied to its size.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 圆环
 *
 */
public class RingDrawable extends PaintShapeDrawable {
    public RingDrawable() {
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (getDrawBounds() == null) {
            return;
        }
        // Each draw switches the shared paint to stroke style, so the ring is drawn as an outline.
        paint.setStyle(Paint.Style.STROKE);
        int radius = Math.min(getDrawBounds().width(), getDrawBounds().height()) / 2;
        // Integer division: bounds of 120x96 give a radius of 48 and a stroke width of 4, and a
        // radius under 12 gives a width of 0.
        paint.setStrokeWidth(radius / 12);
        canvas.drawCircle(getDrawBounds().centerX(), getDrawBounds().centerY(), radius, paint);
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    public RingDrawable(int i) {
    }
}
