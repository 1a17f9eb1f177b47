package unnamed;

/**
 * A handler that hears of its job's cancellation as soon as it starts, not at completion.
 */
public abstract class CancellationNode extends ResumableBase {
    public final Job getParent() {
        return owner;
    }

    public abstract boolean tryCancel(Throwable cause);

    public abstract void invokeCancel(Throwable cause);

    @Override
    public Object invokeSuspend(Object cause) {
        invokeCancel((Throwable) cause);
        return UnitValue.INSTANCE;
    }

    @Override
    public final void resumeWithException(Throwable cause) {
        invokeCancel(cause);
    }
}
