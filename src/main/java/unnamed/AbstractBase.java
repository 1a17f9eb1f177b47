package unnamed;

/**
 * Base of the message payloads; memoizedHashCode is 0 until a hash is computed.
 */
public abstract class AbstractBase {
    public int memoizedHashCode;

    public AbstractBase(int memoizedHashCode) {
        this.memoizedHashCode = memoizedHashCode;
    }
}
