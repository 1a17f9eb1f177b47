package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A job in a tree of jobs: cancelling it cancels its children and tells its handlers; it
 * completes only after its children, and a child's failure cancels it.
 * State changes hold the job's lock; the handlers sit in a lock-free list, so they can leave it
 * without the lock, and are called outside it.
 */
public abstract class Job implements CoroutineContext {
    public volatile Object state;
    public CancelHandlerImpl parentHandle;

    public Job(boolean active) {
        this.state = new BlockAction(active);
    }

    public final Object getState() {
        return state;
    }

    public final void initParentJob(Job parent) {
        if (parent == null) {
            return;
        }
        CancelHandlerImpl handle = new CancelHandlerImpl(this);
        if (parent.addNode(handle, true) == SuspendMarker.SUSPENDED || !(state instanceof BlockAction)) {
            handle.remove();
            return;
        }
        parentHandle = handle;
    }

    /**
     * Adds node to this job's handlers. A cancelling handler on a cancelling job, and any handler
     * on a completed job, is not added but called at once when invokeImmediately holds; then
     * SUSPENDED is returned.
     */
    public final Object addNode(ResumableBase node, boolean invokeImmediately) {
        node.owner = this;
        Throwable cause;
        synchronized (this) {
            Object s = state;
            if (s instanceof BlockAction) {
                BlockAction b = (BlockAction) s;
                if (b.rootCause == null || !(node instanceof CancellationNode)) {
                    b.list.addLast(node);
                    return node;
                }
                cause = b.rootCause;
            } else {
                cause = s instanceof CompletedWithException ? ((CompletedWithException) s).cause : null;
            }
        }
        if (invokeImmediately) {
            node.resumeWithException(cause);
        }
        return SuspendMarker.SUSPENDED;
    }

    public static CancelHandlerImpl nextCancelHandler(LockFreeListNode from) {
        // The list's head is the only node that is not a handler, so the walk stops there.
        LockFreeListNode node = from.getPrevNode();
        while (node instanceof ResumableBase) {
            if (node instanceof CancelHandlerImpl && !node.isRemoved()) {
                return (CancelHandlerImpl) node;
            }
            node = node.getPrevNode();
        }
        return null;
    }

    public String nameString$kotlinx_coroutines_core() {
        return "Job was cancelled";
    }

    public final String getCancelDescription() {
        return nameString$kotlinx_coroutines_core();
    }

    public void cancel(CancellationException cause) {
        cancelInternal(cause == null ? new JobCancellation(getCancelDescription(), null, this) : cause);
    }

    public void cancelInternal(CancellationException cause) {
        cancelCoroutine(cause);
    }

    /**
     * Starts cancelling with cause: the cancelling handlers (children among them) hear of it, and
     * a failure that is no cancellation goes on to the parent. False once the job is complete.
     */
    public final boolean cancelCoroutine(Throwable cause) {
        BlockAction b;
        synchronized (this) {
            if (!(state instanceof BlockAction)) {
                return false;
            }
            b = (BlockAction) state;
            if (b.rootCause != null) {
                return true;
            }
            b.rootCause = cause;
        }
        notifyCancelling(b, cause);
        return true;
    }

    private void notifyCancelling(BlockAction b, Throwable cause) {
        for (LockFreeListNode node = b.list.getPrevNode(); node instanceof ResumableBase; node = node.getPrevNode()) {
            if (node instanceof CancellationNode && !node.isRemoved()) {
                ((CancellationNode) node).resumeWithException(cause);
            }
        }
        if (!(cause instanceof CancellationException) && parentHandle != null) {
            parentHandle.tryCancel(cause);
        }
    }

    public final boolean onChildCancelled(Throwable cause) {
        return cause instanceof CancellationException || cancelCoroutine(cause);
    }

    public final void onParentCancelled(Job parent) {
        Object s = parent.state;
        Throwable cause = s instanceof BlockAction ? ((BlockAction) s).rootCause : s instanceof CompletedWithException ? ((CompletedWithException) s).cause : null;
        cancelCoroutine(new JobCancellation("Parent job is Cancelling", cause, parent));
    }

    /**
     * The body is done with proposed (a value or CompletedWithException). Returns the final state,
     * or COMPLETING_WAITING_CHILDREN when a child still runs; the last child to finish completes
     * this job then.
     */
    public final Object makeCompletingOnce$kotlinx_coroutines_core(Object proposed) {
        BlockAction b;
        boolean failing = false;
        synchronized (this) {
            if (!(state instanceof BlockAction) || ((BlockAction) state).completing) {
                throw new IllegalStateException("Job " + this + " is already complete or completing");
            }
            b = (BlockAction) state;
            b.completing = true;
            if (proposed instanceof CompletedWithException && b.rootCause == null) {
                b.rootCause = ((CompletedWithException) proposed).cause;
                failing = true;
            }
        }
        if (failing) {
            notifyCancelling(b, b.rootCause);
        }
        for (CancelHandlerImpl child = nextCancelHandler(b.list); child != null; child = nextCancelHandler(child)) {
            if (ArgChecks.registerOn(child.job, false, new ChainedResumeContinuation(this, b, child, proposed), 1) != SuspendMarker.SUSPENDED) {
                return BufferWriteUtil.COMPLETING_WAITING_CHILDREN;
            }
        }
        return makeCompletion(b, proposed);
    }

    /**
     * Moves the job to its final state and calls the completion handlers.
     */
    public final Object makeCompletion(BlockAction b, Object proposed) {
        Object finalState;
        synchronized (this) {
            Throwable cause = b.rootCause;
            finalState = cause != null && !(proposed instanceof CompletedWithException) ? new CompletedWithException(cause, false) : proposed;
            state = finalState;
        }
        Throwable cause = finalState instanceof CompletedWithException ? ((CompletedWithException) finalState).cause : null;
        // With a parent, the failure already went to it when this job started cancelling.
        if (cause != null && !(cause instanceof CancellationException) && parentHandle == null) {
            handleException(cause);
        }
        if (parentHandle != null) {
            parentHandle.remove();
        }
        onCompletionInternal(finalState);
        for (LockFreeListNode node = b.list.getPrevNode(); node instanceof ResumableBase; node = node.getPrevNode()) {
            if (!(node instanceof CancellationNode) && !node.isRemoved()) {
                ((ResumableBase) node).resumeWithException(cause);
            }
        }
        return finalState;
    }

    public void handleException(Throwable cause) {
    }

    public void onCompletionInternal(Object state) {
    }

    public void afterResume(Object state) {
        complete(state);
    }

    public void complete(Object state) {
    }

    @Override
    public final ContextKey getKey() {
        return JobKey.KEY;
    }

    @Override
    public final Object encode(Object initial, FlowCollector operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext getEncoder(ContextKey key) {
        return BufferReadUtil.findElement(this, key);
    }

    @Override
    public final ObjectCodec withContext(ContextKey key) {
        return BufferReadUtil.removeKey(this, key);
    }

    @Override
    public final ObjectCodec withParent(ObjectCodec codec) {
        return codec == EmptyCoroutineContext.INSTANCE ? this : (ObjectCodec) codec.encode(this, MergeOperation.combine);
    }
}
