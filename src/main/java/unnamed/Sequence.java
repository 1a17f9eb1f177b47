package unnamed;

import java.util.Iterator;

/**
 * Values produced on demand by each new iterator.
 */
public interface Sequence {
    Iterator iterator();
}
