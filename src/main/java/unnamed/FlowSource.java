package unnamed;

/**
 * A cold flow: every collect runs the producer again for the given collector.
 */
public interface FlowSource {
    Object collect(ValueTransformer collector, ContinuationFrame continuation);
}
