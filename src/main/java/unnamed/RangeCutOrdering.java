/*
 * Abstract ordering over range cuts: it combines a lower and upper cut and reports a sign. The
 * constants hold a comparator and two signed orderings.
 */
package unnamed;

public abstract class RangeCutOrdering {
    public static final CompareResultComparator NATURAL = new CompareResultComparator();
    public static final SignedOrdering LESS = new SignedOrdering(-1);
    public static final SignedOrdering GREATER = new SignedOrdering(1);

    public abstract RangeCutOrdering combine(RangeCut lower,  RangeCut upper);

    public abstract int sign();
}
