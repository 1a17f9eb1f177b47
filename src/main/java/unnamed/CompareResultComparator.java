/*
 * Maps the result of comparing two RangeCut values onto the three RangeCutOrdering constants:
 * negative gives LESS, positive gives GREATER, zero gives NATURAL. sign() reports 0.
 */
package unnamed;

public final class CompareResultComparator extends RangeCutOrdering
{

    public CompareResultComparator()
    {
        super();
    }

    @Override
    public final RangeCutOrdering combine(final RangeCut rightEndpoint, final RangeCut leftEndpoint)
    {
        final int cmp = rightEndpoint.compareTo(leftEndpoint);
        return (cmp < 0) ? RangeCutOrdering.LESS : ((cmp > 0) ? RangeCutOrdering.GREATER : RangeCutOrdering.NATURAL);
    }

    @Override
    public final int sign()
    {
        return 0;
    }
}
