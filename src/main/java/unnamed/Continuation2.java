package unnamed;

/**
 * A suspending function's state: invokeSuspend re-enters the function, and when it finishes the
 * value (or a ClosedFailure) goes on to completion, the caller that waits for it.
 */
public abstract class Continuation2 implements Continuation {
    public final Continuation completion;

    public Continuation2(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public ObjectCodec getContext() {
        return completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        // Walks up the chain in a loop so deep chains do not grow the stack.
        Continuation2 current = this;
        while (true) {
            Continuation caller = current.completion;
            try {
                result = current.invokeSuspend(result);
                if (result == CoroutineSuspension.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable t) {
                result = new ClosedFailure(t);
            }
            if (!(caller instanceof Continuation2)) {
                caller.resumeWith(result);
                return;
            }
            current = (Continuation2) caller;
        }
    }
}
