package unnamed;

import java.util.Comparator;

/**
 * Shared orderings, picked by kind: 1 orders ranges by their lower cut, 2 by lower and then upper
 * cut, 15 orders sizes by area, any other kind is the elements' natural order.
 */
public final class Comparators implements Comparator {
    public static final Comparators NATURAL = new Comparators(0);
    public static final Comparators BY_LOWER = new Comparators(1);
    public static final Comparators RANGE_ORDER = new Comparators(2);

    public final int kind;

    public Comparators(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 1:
                return ((ValueRange) left).lower.compareTo(((ValueRange) right).lower);
            case 2: {
                ValueRange a = (ValueRange) left;
                ValueRange b = (ValueRange) right;
                return RangeCutOrdering.NATURAL.combine(a.lower, b.lower).combine(a.upper, b.upper).sign();
            }
            case 15: {
                // Sizes by pixel count, smallest first; long products keep large sizes from overflowing.
                android.util.Size a = (android.util.Size) left;
                android.util.Size b = (android.util.Size) right;
                return Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
            }
            default:
                return ((Comparable) left).compareTo(right);
        }
    }
}
