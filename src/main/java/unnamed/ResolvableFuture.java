package unnamed;

/**
 * A future that its owner completes from outside.
 */
public abstract class ResolvableFuture extends AtomicHolder {
    public final boolean setFailure(Throwable failure) {
        return setException(failure);
    }
}
