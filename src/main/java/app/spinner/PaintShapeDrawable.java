/*
 * Base sprite that draws one shape with a shared anti-aliased Paint. It keeps the base color and a
 * finalColor whose alpha is scaled by the drawable's alpha. setColor and setAlpha both recompute
 * finalColor, and drawSelf loads it into the paint before calling drawShape.
 */
package app.spinner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * 使用paint绘制形状的指示器
 *
 */
public abstract class PaintShapeDrawable extends Sprite {
    public Paint paint;
    public int color;
    public int finalColor;

    public PaintShapeDrawable(){
        // Computes finalColor before the paint exists; applyAlpha does not touch the paint.
        setColor(Color.WHITE);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(finalColor);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);

    // scales the color's alpha channel by the drawable's alpha
    public final void applyAlpha() {
        int colorAlpha = color >>> 24;
        // Maps alpha 0..255 onto 0..256 so that the >>8 below is exact at full opacity: with color
        // alpha 255 and drawable alpha 128, 255*129>>8 gives 128, and with drawable alpha 255,
        // 255*256>>8 gives 255.
        int alpha = getAlpha() + (getAlpha() >> 7);
        // The shift pair clears the top byte and keeps RGB, and the scaled alpha is placed back in
        // bits 24 to 31.
        finalColor = (color << 8 >>> 8) | ((colorAlpha * alpha) >> 8) << 24;
    }

    @Override
    public final void drawSelf(Canvas canvas) {
        // Set on every draw because setColor and setAlpha only update finalColor.
        paint.setColor(finalColor);
        drawShape(canvas,paint);
    }

    public int getAlphaColor() {
        return finalColor;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        applyAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        applyAlpha();
    }
}
