/*
 * A continuation that runs body once with receiver, stepping state from 0 to 1 to 2. The first
 * resume invokes body and returns whatever it yields, which may signal suspension. The second
 * resume checks the result and passes it back, and any later resume throws. The constructor
 * rejects any completion whose context is not EmptyCoroutineContext.
 */
package unnamed;

public final class RestrictedSuspendContinuation extends RestrictedContinuationBase {
    public final FlowCollector body;

    public int state;

    public final ResumableTask receiver;

    public RestrictedSuspendContinuation(ResumableTask completion, ResumableTask receiver, FlowCollector body) {
        super(completion);
        this.body = body;
        this.receiver = receiver;
        if (completion.context != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final ObjectCodec getContext() {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        return context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (state) {
            case 0:
                // State advances before body is invoked, so a resume after body suspends lands in
                // case 1.
                state = 1;
                ThemeColors.throwOnFailure(result);
                FlowCollector current = body;
                current.getClass();
                ArgChecks.check(2, current);
                Object value = current.invoke(receiver, this);
                return value;
            case 1:
                state = 2;
                ThemeColors.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
        return result;
    }
}
