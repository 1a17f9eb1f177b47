package unnamed;

/**
 * A context element whose fold hands itself to the operation once.
 */
public interface CoroutineContext extends ContextElement {
    Object encode(Object initial, FlowCollector operation);

    @Override
    CoroutineContext getEncoder(ContextKey key);

    @Override
    default Object encode(Object initial, ContextOperation operation) {
        return encode(initial, (FlowCollector) operation);
    }
}
