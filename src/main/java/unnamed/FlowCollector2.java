package unnamed;

/**
 * Takes the values a flow emits.
 */
public interface FlowCollector2 {
}
