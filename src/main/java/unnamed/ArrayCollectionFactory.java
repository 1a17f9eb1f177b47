package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Base of the immutable sets.
 */
public abstract class ArrayCollectionFactory extends ImmutableCollection implements Set {

    /**
     * The first n elements as a set; a repeated element is kept once, at its first place. A null
     * element throws NullPointerException.
     */
    public static ArrayCollectionFactory fromArray(int n, Object[] elements) {
        LinkedHashSet unique = new LinkedHashSet();
        for (int i = 0; i < n; i++) {
            unique.add(Objects.requireNonNull(elements[i]));
        }
        return new EmptyCollection(unique.toArray());
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set set = (Set) object;
        return set.size() == size() && containsAll(set);
    }

    @Override
    public int hashCode() {
        // The Set rule: the sum of the element hashes.
        int hash = 0;
        for (Iterator iterator = iterator(); iterator.hasNext(); ) {
            hash += iterator.next().hashCode();
        }
        return hash;
    }
}
