/*
 * Exercises the immutable sorted set, the immutable list and the range-set builder only through
 * their public methods, so each assertion pins down behaviour that callers rely on. The sorted-set
 * test covers searches, range views, descending views and argument checks. The list test checks
 * that the list and its sublists give correct reads and refuse every change. The range test feeds
 * unordered ranges to the builder and checks that touching ranges merge while overlapping ones are
 * rejected.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.NavigableSet;
import org.junit.Test;

public class ImmutableCollectionsTest {

    /**
     * Callers pass elements already in ascending order, as every call here does. The array and its
     * length go straight into the list the set searches, under natural order.
     */
    private static ImmutableSortedSet set(Object... sorted) {
        return new ImmutableSortedSet(AbstractEntryList.fromArray(sorted.length, sorted), Comparators.NATURAL);
    }

    @Test
    public void sortedSetSearchesAndRangeViewsKeepOrder() {
        ImmutableSortedSet set = set(10, 20, 30, 40);
        assertEquals(Arrays.asList(10, 20), Arrays.asList(set.headSet(30).toArray()));
        assertEquals(Arrays.asList(20, 30, 40), Arrays.asList(set.tailSet(20).toArray()));
        // The lower bound is inclusive and the upper bound exclusive: 15 falls between 10 and 20,
        // so the view starts at 20, and 40 is left out, giving [20, 30].
        assertEquals(Arrays.asList(20, 30), Arrays.asList(set.subSet(15, 40).toArray()));
        // With the inclusive flag false, 20 itself is excluded and the view starts at the next
        // element, 30.
        assertEquals(Arrays.asList(30, 40), Arrays.asList(set.tailSet(20, false).toArray()));
        // ceiling(25) gives the smallest element at or above 25, which is 30; floor(25) gives the
        // largest at or below it, which is 20.
        assertEquals(30, set.ceiling(25));
        assertEquals(20, set.floor(25));
        assertEquals(20, set.lower(30));
        // 40 is the last element, so nothing is higher and the result is null.
        assertNull(set.higher(40));
        assertTrue(set.contains(30));
        assertFalse(set.contains(35));
        // A String checked against Integer elements yields false rather than an exception.
        assertFalse(set.contains("x"));
        // An empty range under natural order is the shared empty set.
        assertSame(ImmutableSortedSet.EMPTY, set.subSet(21, 29));
        NavigableSet descending = set.descendingSet();
        assertEquals(Arrays.asList(40, 30, 20, 10), Arrays.asList(descending.toArray()));
        assertEquals(40, descending.first());
        // Reversing the descending view hands back the original set instance, not a new wrapper.
        assertSame(set, descending.descendingSet());
        assertTrue(set.containsAll(set(20, 40)));
        // containsAll fails as soon as one element is absent; here that element is 25.
        assertFalse(set.containsAll(set(20, 25)));
        assertTrue(set.equals(set(10, 20, 30, 40)));
        try {
            // A range whose lower bound is above its upper bound is rejected.
            set.subSet(30, 20);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void immutableListRefusesChangesAndKeepsItsViews() {
        // The first argument is the count of array slots the list uses; here all five are used.
        List list = AbstractEntryList.fromArray(5, new Object[]{"a", "b", "c", "d", "e"});
        List sub = list.subList(1, 4);
        assertEquals(Arrays.asList("b", "c", "d"), sub);
        assertEquals(Arrays.asList("e", "d", "c", "b", "a"), ((AbstractEntryList) list).reverse());
        // Indexes are relative to the sublist: "d" sits at 3 in the parent list but at 2 in the
        // view that starts at 1.
        assertEquals(2, sub.indexOf("d"));
        // Searching for null, which is absent, returns -1 rather than throwing.
        assertEquals(-1, list.indexOf(null));
        // The hash code follows the java.util.List contract, so it equals that of an
        // ArrayList-backed list with the same elements.
        assertEquals(Arrays.asList("a", "b", "c", "d", "e").hashCode(), list.hashCode());
        assertArrayEquals(new Object[]{"b", "c", "d"}, sub.toArray(new Object[0]));
        // Both the list and its sublist are checked, so the views inherit the refusal of every
        // change.
        for (List target : Arrays.asList(list, sub)) {
            try {
                target.set(0, "x");
                fail();
            } catch (UnsupportedOperationException expected) {
            }
            try {
                target.add("x");
                fail();
            } catch (UnsupportedOperationException expected) {
            }
            try {
                // Even on a fresh iterator, remove reports the list as unmodifiable rather than
                // complaining that next was not called.
                target.listIterator().remove();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
        try {
            // toIndex 6 exceeds the size of 5.
            list.subList(3, 6);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void rangeSetMergesTouchingRangesAndRejectsOverlaps() {
        RangeSetSource source = new RangeSetSource();
        // The ranges are added out of order. [1..3) and [3..5) meet at 3 and merge into [1..5),
        // while the range from 7 to 8 stays separate.
        source.ranges.add(new ValueRange(new RangeCut(3, false), new RangeCut(5, false)));
        source.ranges.add(new ValueRange(new RangeCut(1, false), new RangeCut(3, false)));
        source.ranges.add(new ValueRange(new RangeCut(7, false), new RangeCut(8, true)));
        ImmutableList2 merged = (ImmutableList2) new RangeSetFunction(0).apply(source);
        assertEquals("[[1..5), [7..8]]", Arrays.toString(merged.asSet().toArray()));

        // [4..6) overlaps the merged [1..5), so the builder throws instead of merging.
        source.ranges.add(new ValueRange(new RangeCut(4, false), new RangeCut(6, false)));
        try {
            new RangeSetFunction(0).apply(source);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        RangeSetSource all = new RangeSetSource();
        all.ranges.add(ValueRange.ALL);
        // A set made of the single unbounded range comes back as the shared SINGLETON instance.
        assertSame(ImmutableList2.SINGLETON, new RangeSetFunction(0).apply(all));
    }
}
