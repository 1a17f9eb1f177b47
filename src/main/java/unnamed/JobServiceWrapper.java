package unnamed;

/**
 * Wraps the service that runs measurement upload jobs; providers maps a script module's name to
 * the Callable that makes it (RequireFunction).
 */
public final class JobServiceWrapper {
    public Object service;
    public final java.util.HashMap providers = new java.util.HashMap();
}
