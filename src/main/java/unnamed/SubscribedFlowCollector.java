package unnamed;

/**
 * A collector that hands a flow's values on to collector; action, when given, runs first as the
 * collector subscribes.
 */
public final class SubscribedFlowCollector implements FlowValueCollector {
    public final FlowValueCollector collector;
    public final Object action;
    public final int kind;

    public SubscribedFlowCollector(FlowValueCollector collector, Object action, int kind) {
        this.collector = collector;
        this.action = action;
        this.kind = kind;
    }
}
