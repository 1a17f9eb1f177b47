/*
 * Ties a job to a parent cancellation node in both directions: tryCancel reports a child's
 * cancellation to the parent through onChildCancelled, while invoke and invokeCancel pass the
 * parent to the job's onParentCancelled and do not use the cause.
 */
package unnamed;

public final class CancelHandlerImpl extends CancellationNode implements CompletionListener {
    public final Job job;

    public CancelHandlerImpl(Job job) {
        this.job = job;
    }

    @Override
    public final boolean tryCancel(Throwable cause) {
        return getParent().onChildCancelled(cause);
    }

    @Override
    public final Object invoke(Object t) {
        invokeCancel((Throwable) t);
        return UnitValue.INSTANCE;
    }

    @Override
    public final void invokeCancel(Throwable cause) {
        job.onParentCancelled(getParent());
    }
}
