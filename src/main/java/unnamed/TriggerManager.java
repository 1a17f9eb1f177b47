/*
 * Abstract runtime component for trigger registration: subclasses supply the checks,
 * registerTriggers (which TriggerTask runs) and the handling of pending triggers, while these
 * fields keep the active session, the registration flags and the retry state.
 */
package unnamed;

/**
 * Measurement triggers: holds the one event interceptor the app may install.
 */
public abstract class TriggerManager extends RuntimeComponent {
    public EventInterceptor eventInterceptor;

    public abstract void checkThread();

    public abstract void checkInitialized();

    public TriggerSession session;

    public abstract void registerTriggers();

    public boolean registering;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public RetryTask retryTask;

    public abstract java.util.Collection pendingTriggers();

    public abstract void processPendingTriggers();
}
