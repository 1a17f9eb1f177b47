/*
 * Resumes a delegate continuation while saving and restoring a thread-context state kept per
 * thread in a ThreadLocal. afterResume first restores any snapshot stored by setContext, then
 * enters the delegate's context around resumeWith and leaves it afterwards, with removeContext
 * deciding whether that last restore runs.
 */
package unnamed;

public final class ContextualContinuation extends ContinuationBase {
    public final ThreadLocal contextHolder;
    private volatile boolean threadLocalIsSet;

    public ContextualContinuation(Continuation2 continuation, ObjectCodec objectCodec) {
        super(continuation, objectCodec.getEncoder(EmptyContext.instance) == null ? objectCodec.withParent(EmptyContext.instance) : objectCodec);
        this.contextHolder = new ThreadLocal();
        // Lacking a Base element under ContinuationKey, the thread context is entered and left at
        // once, and the returned state is kept as the snapshot.
        if (!(continuation.getContext().getEncoder(ContinuationKey.KEY) instanceof Base)) {
            Object state = BufferReadUtil.updateThreadContext(objectCodec, null);
            BufferReadUtil.restoreThreadContext(objectCodec, state);
            setContext(objectCodec, state);
        }
    }

    public final boolean removeContext() {
        boolean result = true;
        // False only when a snapshot was set at some point but this thread's slot is empty; the
        // slot is cleared in every case.
        boolean cleared = this.threadLocalIsSet && this.contextHolder.get() == null;
        this.contextHolder.remove();
        if (cleared) {
            result = false;
        }
        return result;
    }

    public final void setContext(ObjectCodec objectCodec, Object value) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new ContextSnapshot(objectCodec, value));
    }

    @Override
    public final void afterResume(Object value) {
        if (this.threadLocalIsSet) {
            ContextSnapshot contextSnapshot = (ContextSnapshot) this.contextHolder.get();
            if (contextSnapshot != null) {
                BufferReadUtil.restoreThreadContext((ObjectCodec) contextSnapshot.context, contextSnapshot.value);
            }
            this.contextHolder.remove();
        }
        Object result = ResultUtil.unwrap(value);
        Continuation continuation = this.delegate;
        ObjectCodec codec = continuation.getContext();
        Object state = BufferReadUtil.updateThreadContext(codec, null);
        ContextualContinuation undispatched = state != BufferReadUtil.NO_STATE ? BufferWriteUtil.prepareContinuation(continuation, codec, state) : null;
        try {
            this.delegate.resumeWith(result);
        } finally {
            // The restore is skipped only when a prepared continuation's removeContext returns
            // false; finally makes it run even if resumeWith throws.
            if (undispatched == null || undispatched.removeContext()) {
                BufferReadUtil.restoreThreadContext(codec, state);
            }
        }
    }
}
