package unnamed;

/**
 * A collector that hands a flow's values on to collector; action, when given, runs first as the
 * collector subscribes.
 */
public final class kh0 implements az {
    public final az collector;
    public final Object action;
    public final int kind;

    public kh0(az collector, Object action, int kind) {
        this.collector = collector;
        this.action = action;
        this.kind = kind;
    }
}
