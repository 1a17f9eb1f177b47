package unnamed;

import android.os.Handler;

/**
 * The sign-in callbacks binder (BinderStub variant 0); queue gets the connection results.
 */
public abstract class EventBus extends BinderStub {
    public FrameSink queue;
    // The client's thread: replies are handed on there, not on the binder thread.
    public Handler handler;

    public EventBus() {
        super(0);
    }
}
