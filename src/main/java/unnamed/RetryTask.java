/*
 * Makes the trigger manager process its pending triggers when posted to a main-looper handler;
 * schedule first drops any earlier post, so repeated calls leave one run, due after the latest
 * delay.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the trigger manager's pending registrations again after a delay.
 */
public final class RetryTask implements Runnable {
    public final TriggerManager manager;
    public final Object runtime;
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RetryTask(TriggerManager manager, Object runtime, int kind) {
        this.manager = manager;
        this.runtime = runtime;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        manager.processPendingTriggers();
    }
}
