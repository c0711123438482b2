/*
 * Fades one view out to invisible and back in with a single ObjectAnimator on alpha, each fade
 * lasting duration milliseconds. fadeOut and fadeIn share the animator and running fields. Each
 * call cancels any running animation before it starts its own, and the listeners clear running
 * when an animation ends or is cancelled. A fade-out ends with the view INVISIBLE even when it is
 * cut short, and fadeIn only acts on a view that is not VISIBLE.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimator {

    public View view;
    public boolean running;
    public long duration;
    public ObjectAnimator animator;

    public FadeAnimator(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    /**
     * 创建淡出动画的 ObjectAnimator
     */
    public ObjectAnimator createFadeOutAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
                .setDuration(duration);
    }

    /**
     * 创建淡入动画的 ObjectAnimator
     */
    public ObjectAnimator createFadeInAnimator(View view) {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                .setDuration(duration);
    }

    /**
     * 执行淡出动画
     */
    public void fadeOut() {
        if (view == null) return;

        // Cancelling a running fade-out fires its cancel listener, which makes the view INVISIBLE
        // before the new fade-out starts again from alpha 1.
        if (running) {
            animator.cancel(); // 取消正在执行的动画
        }

        animator = createFadeOutAnimator(view);
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                makeInvisible(view);
                running = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                makeInvisible(view);
                running = false;
            }
        });

        animator.start();
        running = true;
    }

    /**
     * 隐藏视图
     */
    public void makeInvisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * 空实现，子类可以重写该方法
     */
    public void onHidden(View view) {
    }

    /**
     * 执行淡入动画
     */
    public void fadeIn() {
        if (view == null) return;

        // When a fade-out is in progress, its cancel listener sets the view INVISIBLE, so the
        // check below passes and the fade-in starts from alpha 0.
        if (running) {
            animator.cancel(); // 取消正在执行的动画
        }

        // A view that is already VISIBLE, for example after a finished fadeIn, is left as it is,
        // so a second fadeIn call does not restart the animation.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            if (running) {
                animator.cancel();
            }

            animator = createFadeInAnimator(view);
            animator.addListener(new AnimatorListenerAdapter() {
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

            animator.start();
            running = true;
        }
    }
}
