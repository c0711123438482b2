/*
 * Composite that spaces its children evenly around a circle. onBoundsChange gives every child the
 * same small square at the top of the child bounds, and drawChildren rotates the canvas about the
 * center by an equal step before drawing each one.
 */
package app.spinner;

import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

/**
 * 旋转动画组件
 *
 */
public abstract class RotatingGroup extends CompositeDrawable {
    public RotatingGroup() {
    }

    @Override
    public void drawChildren(Canvas canvas) {
        for (int i = 0; i < getChildCount(); i++) {
            Sprite child = getChild(i);
            int saveCount = canvas.save();
            // Integer step: with 12 children, child 3 turns 90 degrees; with 7, child 1 turns 51.
            canvas.rotate(i * 360 / getChildCount(), getBounds().centerX(), getBounds().centerY());
            child.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect childBounds = computeChildBounds(bounds);
        // children sit on the top edge, sized by the circumference shared among them
        int radius = (int) (childBounds.width() * Math.PI / 3.6f / getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            Sprite child = getChild(i);
            child.setDrawBounds(childBounds.centerX() - radius, childBounds.top,
                    childBounds.centerX() + radius, childBounds.top + radius * 2);
        }
    }

    public RotatingGroup(int i) {
    }
}
