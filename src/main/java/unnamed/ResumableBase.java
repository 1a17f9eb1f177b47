package unnamed;

/**
 * A handler in a job's list; the job calls resumeWithException with its cause, null when it
 * completed normally.
 */
public abstract class ResumableBase extends LockFreeListNode {
    public Job owner;

    public final Job getJob() {
        return owner;
    }

    public abstract Object invokeSuspend(Object cause);

    public abstract void resumeWithException(Throwable cause);
}
