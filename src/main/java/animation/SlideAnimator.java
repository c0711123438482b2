/*
 * Slides two views horizontally through translationX using one AnimatorSet, which slideOut and
 * slideIn replace in turn. createSlideAnimator builds the set for either direction. Both methods
 * share the running flag and the animatorSet field, and listeners clear running when a set ends or
 * is cancelled. A slide-out always finishes in resetViews, which hides the views and puts their
 * translation back to 0. slideIn makes both views VISIBLE and moves them from an offset of their
 * own width back to 0. When sequential is true, only firstView is animated.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideAnimator {

    public View firstView, secondView;
    public AnimatorSet animatorSet;
    public boolean running;
    public long startDelay, duration;
    public boolean sequential;

    public final static String translationXProperty = "translationX";

    public SlideAnimator(View firstView, View secondView, boolean sequentiable, long startDelay, long duration) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.sequential = sequentiable;
        this.startDelay = startDelay;
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    /**
     * Sliding out gives only end values, so it starts from the view's current translationX;
     * sliding in starts from the view's width and returns to 0.
     * Sliding out moves a view right by its own width; for example, a 300 px wide view ends at
     * 300.
     */
    public AnimatorSet createSlideAnimator(View firstView, View secondView, boolean fromLeft) {
        ObjectAnimator firstAnim = fromLeft
                ? ObjectAnimator.ofFloat(firstView, translationXProperty, firstView.getWidth(), 0f)
                : ObjectAnimator.ofFloat(firstView, translationXProperty, firstView.getWidth());
        ObjectAnimator secondAnim = fromLeft
                ? ObjectAnimator.ofFloat(secondView, translationXProperty, secondView.getWidth(), 0f)
                : ObjectAnimator.ofFloat(secondView, translationXProperty, secondView.getWidth());

        // With sequential true the set plays only firstAnim, so secondView stays in place while
        // firstView moves.
        AnimatorSet set = new AnimatorSet();
        if (sequential)
            set.play(firstAnim);
        else
            set.playTogether(firstAnim, secondAnim);

        // The set's duration applies to its child animators, and startDelay is used for slide-out
        // only; for example, duration 250 and startDelay 100 make a slide-out wait 100 ms and then
        // move for 250 ms, while a slide-in starts at once.
        set.setDuration(duration);
        if (!fromLeft) set.setStartDelay(startDelay);
        return set;
    }

    public void slideOut() {
        if (firstView == null || secondView == null) return;

        // Cancelling runs the old set's cancel listener first, so a previous slide-out resets the
        // views to translationX 0 before this one is built.
        if (running) animatorSet.cancel();
        animatorSet = createSlideAnimator(firstView, secondView, false);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                resetViews(firstView, secondView);
                running = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                resetViews(firstView, secondView);
                running = false;
            }
        });

        animatorSet.start();
        running = true;
    }

    /*
    返回动画是否正在执行
     */

    public boolean isRunning() {
        return running;
    }

    public void resetViews(View firstView, View secondView) {
        firstView.setVisibility(View.INVISIBLE);

        // When sequential is true, secondView was not animated out, so it stays visible.
        if (!sequential) {
            secondView.setVisibility(View.INVISIBLE);
        }

        firstView.setTranslationX(0);
        secondView.setTranslationX(0);
    }

    public void onHidden(View firstView, View secondView) {

    }

    public void slideIn() {
        if (firstView == null || secondView == null) return;
        // Ending a slide-out runs resetViews, which hides the views and resets translation;
        // the check below then slides them in again.
        if (running) animatorSet.end();

        // Nothing starts unless at least one view is INVISIBLE; two VISIBLE views, as after an
        // earlier slideIn, are left as they are.
        if (firstView.getVisibility() == View.INVISIBLE || secondView.getVisibility() == View.INVISIBLE) {
            firstView.setVisibility(View.VISIBLE);
            secondView.setVisibility(View.VISIBLE);

            animatorSet = createSlideAnimator(firstView, secondView, true);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    running = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    running = false;
                }
            });

            animatorSet.start();
            running = true;
        }

    }
}
