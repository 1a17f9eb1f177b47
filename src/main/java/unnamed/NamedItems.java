/*
 * Pairs a name with a list, keeping both references exactly as passed to the constructor, with no
 * copying or null checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedItems {
    public static final int defaultFlags = 0;
    public final List items;
    public final String name;

    static {
        final List emptyList = new ArrayList();
        final List unmodifiableList = Collections.unmodifiableList(emptyList);
    }

    public NamedItems(String compoundId, List list) {
        super();
        this.name = compoundId;
        this.items = list;
    }
}
