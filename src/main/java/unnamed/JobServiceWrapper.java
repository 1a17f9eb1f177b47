package unnamed;

/**
 * Wraps the service that runs measurement upload jobs.
 */
public final class JobServiceWrapper {
    public Object service;
}
