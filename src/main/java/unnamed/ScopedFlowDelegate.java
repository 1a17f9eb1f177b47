/*
 * Delegates to another SharedFlow, but wraps each incoming collector in a SubscribedFlowCollector
 * with null and 0 before handing it to the inner flow's collect.
 */
package unnamed;

public final class ScopedFlowDelegate implements SharedFlow {
    public final SharedFlow flow;

    public ScopedFlowDelegate(SharedFlow flow) {
        this.flow = flow;
    }

    @Override
    public final Object collect(FlowValueCollector collector, ContinuationFrame continuation) {
        // Only collection is wrapped; getReplayCache() passes straight through to the inner flow.
        SubscribedFlowCollector scopedCollector = new SubscribedFlowCollector(collector, null, 0);
        return this.flow.collect(scopedCollector, continuation);
    }

    @Override
    public final ReplayCache getReplayCache() {
        return this.flow.getReplayCache();
    }
}
