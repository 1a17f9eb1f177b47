/*
 * Finishes an action bar animation for DecorActionBar, choosing the work by the phase given at
 * construction. Phase 0 completes a hide: it resets content translation, sets the container's
 * visibility, ends its transition, clears currentAnimation, finishes a deferred action mode if a
 * callback is waiting, and requests new insets on the overlay. Any other phase only clears
 * currentAnimation and asks the container for a new layout.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionBarHideAnimator extends PreferenceUtils {
    public final DecorActionBar host;
    public final int phase;

    public ActionBarHideAnimator(DecorActionBar host, int phase) {
        super();
        this.phase = phase;
        this.host = host;
    }

    @Override
    public final void onAnimationEnd() {
        int phase = this.phase;
        DecorActionBar host = this.host;
        switch (phase) {
            case 0:
                // Both translations are reset only when content animations are on and a content
                // view exists; otherwise the container keeps whatever translation it had.
                if (host.contentAnimations) {
                    View contentView = host.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0F);
                        host.container.setTranslationY(0.0F);
                    }
                }
                host.container.setVisibility(8);
                host.container.setTransitioning(false);
                host.currentAnimation = null;
                CameraPrefs callback = host.actionModeCallback;
                if (callback != null) {
                    callback.finishActionMode(host.deferredActionMode);
                    host.deferredActionMode = null;
                    host.actionModeCallback = null;
                }
                ActionBarOverlayLayout overlay = host.overlayLayout;
                if (overlay != null) {
                    WeakHashMap previousListener = ViewCompatHelper.animatorMap;
                    WindowInsetsHelper.requestInsets(overlay);
                }
                break;
            default:
                host.currentAnimation = null;
                host.container.requestLayout();
                break;
        }
    }
}
