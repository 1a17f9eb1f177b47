package unnamed;

/**
 * Runs one Play services API client and is told when its connection fails.
 */
public abstract class SessionManager {
    public abstract void onConnectionFailed(Frame result, Exception cause);

    public Logger2 binder;

    public abstract void refresh();
}
