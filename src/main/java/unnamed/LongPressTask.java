/*
 * Deferred touch step run against a LongPressHandler's sourceView, chosen by the mode given at
 * construction. The long-press path first clears the handler's pending callbacks. Once forwarding
 * starts, it takes the gesture from both the parent and the view and sets the handler's forwarding
 * flag.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

// Runnable posted by a touch forwarding handler: mode 0 blocks parent interception, any other mode handles a long press
public final class LongPressTask implements Runnable {
    public final int mode;
    public final LongPressHandler target;

    public LongPressTask(LongPressHandler handler, int i) {
        this.mode = i;
        this.target = handler;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                LongPressHandler handler = this.target;
                handler.clearCallbacks();
                View view = handler.sourceView;
                // Disabled or long-clickable views are left alone, so their own long-click
                // handling still runs.
                if (view.isEnabled() && !view.isLongClickable()) {
                    if (handler.startForwarding()) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Send ACTION_CANCEL so the view drops its own touch handling
                        MotionEvent motionEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(motionEvent);
                        // The obtained event goes back to the pool once the view has seen it.
                        motionEvent.recycle();
                        handler.forwarding = true;
                        return;
                    }
                }
            } break;
            case 0: {
                // The parent is null when the view is detached, hence the check.
                ViewParent parent = this.target.sourceView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            } break;
        }
  
    }
}
