package unnamed;

/**
 * Creates and prepares continuations for a coroutine's first run.
 */
public final class ContinuationIntercepts {
    // No dispatcher sits in this app's contexts, so a continuation resumes on the calling thread.
    public static Continuation intercept(Continuation continuation) {
        return continuation;
    }

    public static Continuation wrapCoroutine(Object receiver, Continuation completion, FlowCollector block) {
        return new StartContinuation(receiver, completion, block);
    }
}
