package unnamed;

/**
 * Completes future on behalf of the code that produces its result.
 */
public final class FutureCompleter {
    public ResolvableFuture future;
}
