/*
 * Groups ViewAnimator instances so they start and cancel together, with the running flag making
 * repeated start or cancel calls do nothing. start applies the shared delay, interpolator and
 * batch listener to each animator, then starts the animation of its view. Animators whose weak
 * view reference has cleared skip the view-level steps.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewAnimationBatch {
    public PreferenceUtils listener;

    public boolean running;

    public final ArrayList animators;

    /**
     * -1 marks that no delay was set; start applies only values of zero or more.
     */
    public long startDelay = -1L;

    public Interpolator interpolator;

    public final BatchListener updateListener;

    public ViewAnimationBatch() {
        BatchListener batchListener = new BatchListener(this);
        updateListener = batchListener;
        animators = new ArrayList();
    }

    public final void cancel() {
        if (!running) return;
        ArrayList animators = this.animators;
        int size = animators.size();
        int i = 0;
        while (i < size) {
            ViewAnimator animator = (ViewAnimator) animators.get(i);
            i++;
            animator.cancel();
        }
        running = false;
    }

    public final void start() {
        if (running) return;
        ArrayList animators = this.animators;
        int size = animators.size();
        int i = 0;
        while (i < size) {
            ViewAnimator animator = (ViewAnimator) animators.get(i);
            i++;
            long startDelay = this.startDelay;
            if (startDelay >= 0L) animator.setStartDelay(startDelay);
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                View currentTarget = (View) animator.viewRef.get();
                if (currentTarget != null) {
                    currentTarget.animate().setInterpolator(interpolator);
                }
            }
            // Each animator gets the batch's own updateListener rather than listener itself, and
            // only when a listener is set.
            if (listener != null) animator.setListener(updateListener);
            View view = (View) animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        running = true;
    }

}
