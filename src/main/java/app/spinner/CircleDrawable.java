/*
 * Shape that fills one circle centered in its draw bounds; it has no animator of its own.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 圆形
 *
 */
public class CircleDrawable extends PaintShapeDrawable {
    public CircleDrawable() {
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (getDrawBounds() == null) {
            return;
        }
        // Half the shorter side keeps the circle inside non-square bounds: bounds of 100x60 give a
        // radius of 30.
        int radius = Math.min(getDrawBounds().width(), getDrawBounds().height()) / 2;
        canvas.drawCircle(getDrawBounds().centerX(), getDrawBounds().centerY(), radius, paint);
    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    public CircleDrawable(int i) {
    }
}
