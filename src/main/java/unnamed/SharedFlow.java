package unnamed;

/**
 * A shared flow: collect collects it into a collector, getReplayCache gives the values it keeps.
 */
public interface SharedFlow {
    Object collect(FlowValueCollector collector, ContinuationFrame continuation);

    ReplayCache getReplayCache();
}
