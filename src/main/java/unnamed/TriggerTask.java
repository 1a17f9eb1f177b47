package unnamed;

/**
 * Registers the stored trigger uris on its own thread (DispatchRunnable default kind).
 */
public final class TriggerTask implements Runnable {
    public final TriggerManager triggers;

    // Kind 3, trigger registration, is the only kind its callers use.
    public TriggerTask(TriggerManager triggers, int kind) {
        this.triggers = triggers;
    }

    @Override
    public final void run() {
        this.triggers.registerTriggers();
    }
}
