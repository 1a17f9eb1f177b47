package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Crash-report state: set while a crash is being written.
 */
public final class SessionState {
    public final AtomicBoolean handlingCrash = new AtomicBoolean();
}
