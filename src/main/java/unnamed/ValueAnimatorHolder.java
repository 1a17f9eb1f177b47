package unnamed;

import android.animation.ValueAnimator;

/**
 * A fading scrollbar's animator and phase (1 fading in, 2 shown, 3 fading out).
 */
public final class ValueAnimatorHolder {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int phase;
}
