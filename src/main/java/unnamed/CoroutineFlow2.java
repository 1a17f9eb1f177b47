package unnamed;

/**
 * The collector a flow's block emits into while it is collected: each value goes on to the
 * downstream collector, and the block sees the collecting coroutine's context.
 */
public final class CoroutineFlow2 extends ContinuationFrame implements ValueTransformer {
    public final ValueTransformer collector;
    public final ObjectCodec collectContext;

    public CoroutineFlow2(ValueTransformer collector, ObjectCodec collectContext) {
        super(null);
        this.collector = collector;
        this.collectContext = collectContext;
    }

    @Override
    public ObjectCodec getContext() {
        return this.collectContext;
    }

    @Override
    public Object transform(Object value, ContinuationImpl continuation) {
        return this.collector.transform(value, continuation);
    }

    // Emits run on the emitting block's own continuation, so this frame is never resumed.
    @Override
    public Object invokeSuspend(Object result) {
        return CoroutineSuspension.COROUTINE_SUSPENDED;
    }
}
