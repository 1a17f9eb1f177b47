package unnamed;

/**
 * Stand-in for the datatransport uploader, which sends nothing here (no network). It is the
 * uploader NetworkRetryTask runs for: the store's lock (executor), the event store
 * (foregroundExecutor), the app context and the upload scheduler (a TaggedHolder of kind 18).
 */
public final class SettingsComponents {
    public Object executor;
    public Object foregroundExecutor;
    public Object appContext;
    public Object scheduler;

    // No transport backend is registered here (uploads stay off the network), and the store keeps
    // no events, so an attempt has nothing to send.
    public final void uploadNow(TransportContext context, int attempt) {
    }
}
