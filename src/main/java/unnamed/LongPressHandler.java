package unnamed;

import android.view.View;

/**
 * Forwards a long-pressed view's touches to a popup: sourceView is the view, forwarding is set
 * once startForwarding accepted, and the two LongPressTasks are the runnables posted on the view.
 */
public abstract class LongPressHandler {
    public View sourceView;
    public boolean forwarding;
    public LongPressTask disallowIntercept;
    public LongPressTask triggerLongPress;

    // Whether the popup took the touches over.
    public abstract boolean startForwarding();

    public final void clearCallbacks() {
        if (this.triggerLongPress != null) {
            this.sourceView.removeCallbacks(this.triggerLongPress);
        }
        if (this.disallowIntercept != null) {
            this.sourceView.removeCallbacks(this.disallowIntercept);
        }
    }
}
