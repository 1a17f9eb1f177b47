/*
 * Static size helper; calling getClass() first makes a null collection throw NullPointerException.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionHelper extends AbstractMessageCollection {
    public static int sizeOf(Collection set) {
        set.getClass();
        return set.size();
    }
}
