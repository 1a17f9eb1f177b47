package unnamed;

import java.util.Comparator;
import java.util.SortedSet;

public final class ArgChecks {
    /**
     * True when elements is a sorted set ordered by comparator, so both can be walked together.
     * A sorted set without a comparator counts as natural order.
     */
    public static boolean hasSameComparator(Comparator comparator, Iterable elements) {
        if (!(elements instanceof SortedSet)) {
            return false;
        }
        Comparator other = ((SortedSet) elements).comparator();
        if (other == null) {
            other = Comparators.NATURAL;
        }
        return comparator.equals(other);
    }

    public static Object registerOn(Job job, boolean invokeImmediately, ResumableBase node, int flags) {
        return job.addNode(node, invokeImmediately);
    }

    // A suspending block is called with its receiver and continuation, so only arity 2 fits.
    public static void check(int arity, Object function) {
        if (arity != 2 || !(function instanceof FlowCollector)) {
            throw new ClassCastException(function + " cannot be cast to a function of arity " + arity);
        }
    }

    // A three-argument function is a ThreeArgFunction.
    public static void checkArity(int arity, Object function) {
        if (arity != 3 || !(function instanceof ThreeArgFunction)) {
            throw new ClassCastException(function + " cannot be cast to a function of arity " + arity);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
