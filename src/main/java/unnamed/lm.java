package unnamed;

/**
 * A shared flow: a collects it into a collector, b gives the values it keeps for new collectors.
 */
public interface lm {
    Object a(az collector, ContinuationFrame continuation);

    wv b();
}
