/*
 * Holds an interval as a lower and an upper RangeCut and validates them once, in the constructor.
 * It rejects a pair whose lower cut orders above the upper, a pair that starts at ABOVE_ALL and a
 * pair that ends at BELOW_ALL. Equality, hashing and the "lower..upper" text all derive from the
 * two cuts.
 */
package unnamed;

import java.io.Serializable;

public final class ValueRange implements Serializable {
    public static final ValueRange ALL = new ValueRange(RangeCut.BELOW_ALL, RangeCut.ABOVE_ALL);

    public final RangeCut lower;
    public final RangeCut upper;

    public ValueRange(RangeCut lower, RangeCut upper) {
        this.lower = lower;
        this.upper = upper;
        // Only a strictly greater lower cut fails the order test, so equal cuts pass. The message
        // is built from the arguments in the same form as toString.
        if (lower.compareTo(upper) > 0 || lower == RangeCut.ABOVE_ALL || upper == RangeCut.BELOW_ALL) {
            StringBuilder sb = new StringBuilder(16);
            lower.describeAsLowerBound(sb);
            sb.append("..");
            upper.describeAsUpperBound(sb);
            throw new IllegalArgumentException("Invalid range: ".concat(sb.toString()));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ValueRange) {
            ValueRange that = (ValueRange) other;
            return this.lower.equals(that.lower) && this.upper.equals(that.upper);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Weighting the lower cut by 31 makes a swapped pair of cuts hash differently in most
        // cases.
        return this.upper.hashCode() + (this.lower.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(16);
        this.lower.describeAsLowerBound(sb);
        sb.append("..");
        this.upper.describeAsUpperBound(sb);
        return sb.toString();
    }
}
