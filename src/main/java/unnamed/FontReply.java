package unnamed;

import java.util.ArrayList;

/**
 * Takes a provider fetch's result. Kind 0 hands it to one caller's dispatcher (a CameraPrefs
 * made with kind 7); kind 1 hands it to every reply queued under the request key target.
 */
public final class FontReply implements Consumer {
    public final int kind;
    public final Object target;

    public FontReply(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object result) {
        if (this.kind == 0) {
            // A fetch that threw gives no result: that is a font load error.
            ((CameraPrefs) this.target).dispatchTypeface(result == null ? new FontResult(null, -3) : (FontResult) result);
            return;
        }
        ArrayList waiting;
        synchronized (FontRequestTask.lock) {
            waiting = (ArrayList) FontRequestTask.pendingRequests.remove(this.target);
        }
        if (waiting != null) {
            for (Object reply : waiting) {
                ((Consumer) reply).accept(result);
            }
        }
    }
}
