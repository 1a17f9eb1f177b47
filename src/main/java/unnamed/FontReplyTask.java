package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * Runs payload on a background thread and hands its result (null if it threw) to context on
 * owner's thread.
 */
public final class FontReplyTask implements Runnable {
    public Callable payload;
    public Consumer context;
    public Handler owner;

    @Override
    public final void run() {
        Object result;
        try {
            result = this.payload.call();
        } catch (Exception e) {
            result = null;
        }
        this.owner.post(new DelayedTask(this.context, 4, result));
    }
}
