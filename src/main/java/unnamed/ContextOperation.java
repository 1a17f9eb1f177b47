package unnamed;

/**
 * The step ObjectCodec.encode applies to the accumulated value and each element in turn.
 */
public interface ContextOperation extends FlowCollector {
}
