package unnamed;

/**
 * A future whose stored value other futures may read directly (see AtomicHolder.getFutureValue).
 */
public abstract class ChainedFuture extends AtomicHolder implements GyroSource {
}
