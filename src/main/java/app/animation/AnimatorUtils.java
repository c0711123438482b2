/*
 * Static helpers that null-check or batch animator calls: the single-animator methods do nothing
 * on null, and the varargs methods act on each element in order.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import android.graphics.drawable.Animatable;

public class AnimatorUtils {

    public static boolean isRunning(final ValueAnimator animator) {
        return animator != null && animator.isRunning();
    }

    public static boolean anyRunning(final Animatable... animators) {
        // Returns at the first running element; an empty array gives false, and a null element
        // throws.
        for (Animatable anim : animators) {
            if (anim.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isStarted(final ValueAnimator animator) {
        return animator != null && animator.isStarted();
    }

    public static void startIfNotStarted(final Animator animator) {
        // Skips an animator that is already started, including one still waiting out its start
        // delay.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    public static void startAll(final Animatable... animators) {
        for (Animatable anim : animators) {
            anim.start();
        }
    }

    public static void endIfNotRunning(final Animator animator) {
        // Only an animator that is not running is ended, so a running one keeps playing.
        if (animator != null && !animator.isRunning()) {
            animator.end();
        }
    }

    public static void stopAll(final Animatable... animators) {
        for (Animatable anim : animators) {
            anim.stop();
        }
    }

}
