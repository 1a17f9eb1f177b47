package unnamed;

/**
 * Runs a two-argument suspending block once with its receiver; label 0 starts it, label 1 takes
 * its result after it suspended, and either result goes on to completion.
 */
public final class StartContinuation extends Continuation2 {
    public final Object receiver;
    public final FlowCollector block;
    public int label;

    public StartContinuation(Object receiver, Continuation completion, FlowCollector block) {
        super(completion);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0 || ResultUtils.exceptionOrNull(result) != null) {
            return result;
        }
        label = 1;
        return block.invoke(receiver, this);
    }
}
