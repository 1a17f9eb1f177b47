/*
 * Each call gets the view from the weak reference and works on its ViewPropertyAnimator only if
 * the view still exists, so holding a ViewAnimator never keeps a view alive.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * One view's property animation; the view is held weakly, and a collected view is left alone.
 */
public final class ViewAnimator {
    public final WeakReference viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void cancel() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setStartDelay(long delay) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
    }

    public final void setListener(PreferenceUtils listener) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // withEndAction runs onAnimationEnd only when the animation ends normally; if cancel()
            // stops it, the end action does not run.
            view.animate().withEndAction(listener::onAnimationEnd);
        }
    }
}
