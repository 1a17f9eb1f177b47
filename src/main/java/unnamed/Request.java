package unnamed;

/**
 * A request handed back to its own executor (DispatchRunnable 33).
 */
public final class Request {
    public Object executor;
    // The script runtime (MultiHolder kind 21) that resolves calls made for this request.
    public Object holder;
}
