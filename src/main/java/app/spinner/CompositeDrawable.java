/*
 * Sprite that owns an array of child sprites and relays drawing, animation, bounds and color to
 * them. The constructor builds the children through createChildren, registers itself as each
 * child's callback, then calls onChildrenAttached. draw lets the base sprite draw first and then
 * draws each child. Subclasses supply the children and can change how they are laid out or drawn.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import com.github.ybq.android.spinkit.sprite.Sprite;

import app.animation.AnimatorUtils;

/**
 * 组合动画drawable
 *
 */
public abstract class CompositeDrawable extends Sprite {
    public Sprite[] children;
    public int color;

    /**
     * With this drawable as its callback, a child's invalidate request goes through the composite.
     */
    public final void attachChildren() {
        if (children != null) {
            for (Sprite drawable : children) {
                drawable.setCallback(this);
            }
        }
    }

    /**
     * The steps run in order: children must exist before callbacks are set, and the hook sees them
     * already attached. This runs inside the superclass constructor, before subclass field
     * initializers.
     */
    public CompositeDrawable() {
        children = createChildren();
        attachChildren();
        onChildrenAttached(children);
    }

    public void onChildrenAttached(Sprite... children) {
    }

    public abstract Sprite[] createChildren();

    @Override
    public void drawSelf(Canvas canvas) {

    }

    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    public void drawChildren(Canvas canvas) {
        if (children != null) {
            for (Sprite child : children) {
                // Save and restore around each child keep one child's canvas transforms from
                // leaking into the next.
                int saveCount = canvas.save();
                child.draw(canvas);
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawChildren(canvas);
    }

    @Override
    public void start() {
        super.start();
        AnimatorUtils.startAll(children);
    }

    @Override
    public void stop() {
        super.stop();
        AnimatorUtils.stopAll(children);
    }

    @Override
    public boolean isRunning() {
        // The composite counts as running if any child is, or if its own animator is;
        // createAnimator here returns null.
        return AnimatorUtils.anyRunning(children) || AnimatorUtils.isRunning(animator);
    }


    /**
     * With no children this returns null; an index outside the array throws.
     */
    public Sprite getChild(int i) {
        if (children == null) {
            return null;
        }
        return children[i];
    }

    public int getChildCount() {
        if (children == null) {
            return 0;
        }
        return children.length;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Each child receives the full bounds. Subclasses such as RotatingGroup then set narrower
        // draw bounds.
        for (Sprite child : children) {
            child.setBounds(bounds);
        }
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        for (int i = 0; i < getChildCount(); i++) {
            getChild(i).setColor(color);
        }
    }

    @Override
    public int getColor() {
        return color;
    }
}
