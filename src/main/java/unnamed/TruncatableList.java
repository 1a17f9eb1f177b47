/*
 * A random-access List plus truncated(int), which returns another TruncatableList. ObjectArrayList
 * implements it by copying its elements into an array of that length.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface TruncatableList extends List, RandomAccess {
    TruncatableList truncated(int i);
}
