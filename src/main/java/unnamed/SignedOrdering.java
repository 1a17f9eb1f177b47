package unnamed;

/**
 * A comparison already decided: later cuts are not compared and sign stays result.
 */
public final class SignedOrdering extends RangeCutOrdering {
    public final int result;

    public SignedOrdering(int result) {
        this.result = result;
    }

    @Override
    public final RangeCutOrdering combine(RangeCut lower, RangeCut upper) {
        return this;
    }

    @Override
    public final int sign() {
        return this.result;
    }
}
