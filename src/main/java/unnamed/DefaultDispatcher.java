package unnamed;

/**
 * The delay source used when the main thread's dispatcher is not opted in for delays.
 */
public final class DefaultDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
}
