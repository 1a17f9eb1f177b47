/*
 * A singleton context that serves as its own key. Lookup and removal by key are delegated to
 * BufferReadUtil, and encode passes this instance straight to the collector. Merging with another
 * codec folds it in through MergeOperation.combine, except when that codec is
 * EmptyCoroutineContext.INSTANCE.
 */
package unnamed;

public final class EmptyContext implements CoroutineContext, ContextKey
{
    public static final EmptyContext instance;

    static {
        instance = new EmptyContext();
    }

    @Override
    public final Object encode(final Object o, final FlowCollector flowCollector) {
        return flowCollector.invoke(o, this);
    }

    @Override
    public final CoroutineContext getEncoder(final ContextKey contextKey) {
        return BufferReadUtil.findElement(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final ObjectCodec withContext(final ContextKey contextKey) {
        return BufferReadUtil.removeKey(this, contextKey);
    }

    @Override
    public final ObjectCodec withParent(final ObjectCodec liteRuntimeDescriptor) {
        // getClass() throws NullPointerException on a null argument before any merging starts.
        liteRuntimeDescriptor.getClass();
        // Merging with the empty instance leaves this context unchanged.
        if (liteRuntimeDescriptor == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        return (ObjectCodec) liteRuntimeDescriptor.encode(this, MergeOperation.combine);
    }
}
