package unnamed;

public final class ScopedFlowDelegate implements lm {
    public final lm flow;

    public ScopedFlowDelegate(lm flow) {
        this.flow = flow;
    }

    @Override
    public final Object a(az collector, ContinuationFrame continuation) {
        // Only collection is wrapped in kh0. b() passes straight through to the inner flow.
        kh0 scopedCollector = new kh0(collector, null, 0);
        return this.flow.a(scopedCollector, continuation);
    }

    @Override
    public final wv b() {
        return this.flow.b();
    }
}
