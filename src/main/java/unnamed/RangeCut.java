package unnamed;

import java.io.Serializable;

/**
 * A bound of a range: just below or just above endpoint. A null endpoint is the bound below or
 * above every value (BELOW_ALL, ABOVE_ALL).
 */
public final class RangeCut implements Comparable, Serializable {
    public static final RangeCut BELOW_ALL = new RangeCut(null, false);
    public static final RangeCut ABOVE_ALL = new RangeCut(null, true);

    public final Comparable endpoint;
    public final boolean above;

    public RangeCut(Comparable endpoint, boolean above) {
        this.endpoint = endpoint;
        this.above = above;
    }

    @Override
    public final int compareTo(Object other) {
        RangeCut that = (RangeCut) other;
        if (this == that) {
            return 0;
        }
        if (this.endpoint == null || that.endpoint == null) {
            // An unbounded cut lies beyond every cut on its side.
            if (this.endpoint == null) {
                return this.above ? 1 : -1;
            }
            return that.above ? -1 : 1;
        }
        int result = this.endpoint.compareTo(that.endpoint);
        if (result != 0) {
            return result;
        }
        // At the same endpoint the cut below it comes first.
        return Boolean.compare(this.above, that.above);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof RangeCut && compareTo(other) == 0;
    }

    @Override
    public final int hashCode() {
        return (this.endpoint == null ? 0 : this.endpoint.hashCode()) * 2 + (this.above ? 1 : 0);
    }

    public final void describeAsLowerBound(StringBuilder sb) {
        if (this.endpoint == null) {
            sb.append("(-\u221e");
        } else {
            sb.append(this.above ? '(' : '[').append(this.endpoint);
        }
    }

    public final void describeAsUpperBound(StringBuilder sb) {
        if (this.endpoint == null) {
            sb.append("+\u221e)");
        } else {
            sb.append(this.endpoint).append(this.above ? ']' : ')');
        }
    }
}
