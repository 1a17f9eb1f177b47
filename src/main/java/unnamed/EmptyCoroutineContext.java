/*
 * A context with no elements: each lookup misses, removing a key changes nothing, and combining it
 * with another context yields that other context. One shared INSTANCE is used.
 */
package unnamed;

/**
 * The context without elements.
 */
public final class EmptyCoroutineContext implements ObjectCodec {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public Object encode(Object initial, ContextOperation operation) {
        // There are no elements to apply the operation to, so the starting value comes back
        // untouched.
        return initial;
    }

    @Override
    public ContextElement getEncoder(ContextKey key) {
        return null;
    }

    @Override
    public ObjectCodec withContext(ContextKey key) {
        return this;
    }

    @Override
    public ObjectCodec withParent(ObjectCodec codec) {
        // Adding another context to an empty one leaves just the other context.
        return codec;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
