/*
 * Chains context elements leftward, with element the newest and left the rest. Folds run oldest
 * first, lookups search newest first, and removal rebuilds only the links above the removed key.
 */
package unnamed;

/**
 * A context of two or more elements: the ones in left, and element, whose key none of them has.
 */
public final class CombinedContext implements ObjectCodec {
    public final ObjectCodec left;
    public final ContextElement element;

    public CombinedContext(ObjectCodec left, ContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object encode(Object initial, ContextOperation operation) {
        // Folding left first means operation meets the elements in the order they were added, with
        // element last.
        return operation.invoke(left.encode(initial, operation), element);
    }

    @Override
    public ContextElement getEncoder(ContextKey key) {
        // Checks element first and then searches down left, giving null if no element has the key.
        ContextElement found = element.getEncoder(key);
        return found != null ? found : left.getEncoder(key);
    }

    @Override
    public ObjectCodec withContext(ContextKey key) {
        // When element holds the key, removing it leaves just left.
        if (element.getEncoder(key) != null) {
            return left;
        }
        ObjectCodec rest = left.withContext(key);
        // An unchanged left means the key was not found below, so this context stands as it is.
        if (rest == left) {
            return this;
        }
        // When only element remains, it is returned alone rather than wrapped.
        return rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(rest, element);
    }

    @Override
    public ObjectCodec withParent(ObjectCodec codec) {
        // Adding an empty context changes nothing; otherwise codec's elements are folded onto this
        // one by MergeOperation.combine.
        return codec == EmptyCoroutineContext.INSTANCE ? this : (ObjectCodec) codec.encode(this, MergeOperation.combine);
    }
}
