package unnamed;

/**
 * A request handed back to its own executor (DispatchRunnable 33).
 */
public final class Request {
    public Object executor;
}
